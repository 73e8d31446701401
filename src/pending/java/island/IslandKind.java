/*
 * Three kinds of island content, which ModeSwitchMap numbers from 1 to 3.
 */
package island;

public enum IslandKind {
    Photos,
    Video,
    Update;

    IslandKind() {
    }
}
