package app.util;

/**
 * Where the device profile came from: ThisTv is the profile stored for this TV, BuiltIn the
 * bundled entry matching the model, None the empty default.
 */
public enum TvPlatform {
    ThisTv,
    BuiltIn,
    None
}
