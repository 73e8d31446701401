package app.media;

/**
 * The live home view model, published with the app catalogue so that the phone-link server can
 * edit the home layout through it.
 */
public final class DerivedStateRecord {
    /** The home's SourcesViewModel. */
    public final Object viewModel;

    public DerivedStateRecord(Object viewModel) {
        this.viewModel = viewModel;
    }
}
