/*
 * The six pages that IslandContainer.content can build content for.
 */
package island;

public enum IslandPage {
    Greeting,
    Time,
    Date,
    Weather,
    Capacity,
    Block
}
