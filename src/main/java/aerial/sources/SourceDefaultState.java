/*
 * Three-state enum with the values Default, Guarded and NotDefault.
 */
package aerial.sources;

public enum SourceDefaultState {
    Default,
    Guarded,
    NotDefault
}
