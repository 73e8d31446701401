/*
 * When run with a Placement, places one item centered inside an outer box, using the stored outer
 * and inner sizes, and returns NoValue.
 */
package app.wallpaper;

import app.core.NoValue;
import app.functions.ArgAction;
import app.layout.PlaceableItem;
import app.layout.Placement;

public final class CenterLayoutBlock implements ArgAction {
    public final PlaceableItem item;
    public final int outerWidth;
    public final int innerWidth;
    public final int outerHeight;
    public final int innerHeight;

    public CenterLayoutBlock(PlaceableItem item, int outerWidth, int innerWidth, int outerHeight, int innerHeight) {
        this.item = item;
        this.outerWidth = outerWidth;
        this.innerWidth = innerWidth;
        this.outerHeight = outerHeight;
        this.innerHeight = innerHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Placement placement = (Placement) obj;
        // Integer division truncates, so an outer width of 101 and an inner width of 50 give x 25;
        // an inner size larger than the outer one gives a negative offset.
        placement.place(this.item, (this.outerWidth - this.innerWidth) / 2, (this.outerHeight - this.innerHeight) / 2, 0.0f);
        return NoValue.INSTANCE;
    }
}
