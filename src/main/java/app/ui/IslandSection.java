/*
 * Seven island sections; IslandLayout.sectionLayout takes one to build its modifier.
 */
package app.ui;

public enum IslandSection {
    Greeting,
    Avatar,
    Time,
    Date,
    Weather,
    Capacity,
    Block
}
