/*
 * Three surface styles that IslandDrawer paints differently, plus a shared MaterialSaver.
 */
package island;

import app.fonts.MaterialSaver;

public enum IslandMaterial {
    Frosted,
    Liquid,
    Plain;

    public static final MaterialSaver saver = new MaterialSaver(3);
}
