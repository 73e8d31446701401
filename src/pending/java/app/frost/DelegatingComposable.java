/*
 * A recompose callback that calls one of four composables again with its captured arguments. The
 * choices are DeviceUtils.showDialog (0), WallpaperTiles.tile (1), HomeScreens.savedValueRow (2)
 * and Layouts.item (any other value). Each call passes the captured arguments, the composer, the
 * changed flags with bit 0 ORed in through updateChangedFlags, and the default mask where the
 * callee takes one. Variant 3 swaps the roles of the two int fields, as their comments say.
 */
package app.frost;

import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.device.DeviceUtils;
import app.halo.wallpaper.HomeScreens;
import app.halo.wallpaper.WallpaperEntry;
import app.halo.wallpaper.WallpaperTiles;
import app.wallpaper2.MediaType;
import composable.ComposableLambda;
import core.Unit;
import dialogs.DialogProperties;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import modifier.Modifier;
import widgets.ItemState;
import widgets.Layouts;

public final class DelegatingComposable implements Function2 {
    public final int variant;
    /**
     * The first argument of the target; its type depends on the variant, and variant 3 passes it
     * on without a cast.
     */
    public final Object $target;
    // In variant 3 this is an index; otherwise the changed flags.
    public final int $flags;
    /**
     * The second argument: DialogProperties, MediaType, a Function1 or an ItemState, depending on
     * the variant.
     */
    public final Object $footerState;
    /**
     * The third argument: a ComposableLambda, or a Modifier in variant 1.
     */
    public final Object $footerBackdrop;
    // In variant 3 these are the changed flags; otherwise the default mask.
    public final int $mask;

    /**
     * Always builds variant 3, where flags is an index and mask holds the changed flags.
     */
    public DelegatingComposable(Object target, int flags, ItemState itemState, ComposableLambda content, int mask) {
        this.variant = 3;
        this.$target = target;
        this.$flags = flags;
        this.$footerState = itemState;
        this.$footerBackdrop = content;
        this.$mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                Function0 function0 = (Function0) this.$target;
                DialogProperties dialogProperties = (DialogProperties) this.$footerState;
                ComposableLambda composableLambda = (ComposableLambda) this.$footerBackdrop;
                // ORing in 1 sets the low bit, which callees read as the force bit, as
                // ContentLambda passes flags & 1 to shouldExecute.
                DeviceUtils.showDialog(function0, dialogProperties, composableLambda, composer, ComposeUpdater.updateChangedFlags(this.$flags | 1), this.$mask);
                break;
            case 1:
                WallpaperEntry wallpaperEntry = (WallpaperEntry) this.$target;
                MediaType mediaType = (MediaType) this.$footerState;
                Modifier modifier = (Modifier) this.$footerBackdrop;
                WallpaperTiles.tile(wallpaperEntry, mediaType, modifier, composer, ComposeUpdater.updateChangedFlags(this.$flags | 1), this.$mask);
                break;
            case 2:
                Modifier modifier2 = (Modifier) this.$target;
                Function1 function1 = (Function1) this.$footerState;
                ComposableLambda composableLambda2 = (ComposableLambda) this.$footerBackdrop;
                HomeScreens.savedValueRow(modifier2, function1, composableLambda2, composer, ComposeUpdater.updateChangedFlags(this.$flags | 1), this.$mask);
                break;
            default:
                ItemState itemState = (ItemState) this.$footerState;
                ComposableLambda composableLambda3 = (ComposableLambda) this.$footerBackdrop;
                // The changed flags come from the mask field, and the flags field is passed as the
                // index.
                int iE = ComposeUpdater.updateChangedFlags(this.$mask | 1);
                Layouts.item(this.$target, this.$flags, itemState, composableLambda3, composer, iE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller picks the variant; any value other than 0, 1 or 2 behaves as the Layouts.item
     * case in invoke.
     */
    public DelegatingComposable(Object target, Object footerState, Object footerBackdrop, int flags, int mask, int variant) {
        this.variant = variant;
        this.$target = target;
        this.$footerState = footerState;
        this.$footerBackdrop = footerBackdrop;
        this.$flags = flags;
        this.$mask = mask;
    }
}
