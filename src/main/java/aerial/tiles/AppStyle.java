package aerial.tiles;

import app.font.IconType;

public final class AppStyle {
    public final boolean keepIcon;
    public final Integer iconPrimary;
    public final Integer iconSecondary;
    public final boolean fillIcon;
    public final boolean frameIcon;
    public final boolean scaleIcon;
    public final boolean shadeIcon;
    public final IconType icon;

    // Each set bit of mask turns the matching flag off or drops the matching argument to null.
    public AppStyle(Integer primary, Integer secondary, IconType icon, int mask) {
        this.keepIcon = (mask & 1) == 0;
        this.iconPrimary = (mask & 2) != 0 ? null : primary;
        this.iconSecondary = (mask & 4) != 0 ? null : secondary;
        this.fillIcon = (mask & 8) == 0;
        this.frameIcon = (mask & 0x10) == 0;
        this.scaleIcon = (mask & 0x20) == 0;
        this.shadeIcon = (mask & 0x40) == 0;
        this.icon = (mask & 0x80) != 0 ? null : icon;
    }
}
