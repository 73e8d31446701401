/*
 * One Function1 whose invoke runs one of many small conversions, chosen by the label fixed at
 * construction. The conversions include integer halving, field selectors for source, catalogue,
 * package and app entries, Compose transition and layer settings, view and bitmap factories, and
 * input-device naming. Each case casts the input to the type it expects, so any other type raises
 * ClassCastException, and most cases reject null through Intrinsics parameter checks. Cases with
 * no value to give return Unit.
 */
package app.animation;

import aerial.sources.InputSourceHelper;
import aerial.sources.PackageCandidate;
import aerial.sources.LogEntry;
import aerial.sources.SourceItem;
import aerial.tiles.AppEntry;
import androidx.compose.runtime.DisposableEffectScope;
import app.family.DesktopShortcut;
import app.font.Palette;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.halo.ui.ReleaseAction;
import kotlin.Pair;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.animation.core.AnimationSpecKt;
import app.orchard.tv.guard.HomeGuardService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.text.StringUtils;
import app.wallpaper.FlipClockView;
import app.wallpaper2.AerialPhoneLink;
import app.wallpaper2.AerialQuality;
import app.wallpaper2.CatalogueEntry;
import app.wallpaper2.WebRouter;

import android.content.ComponentName;
import android.content.Context;
import android.view.InputDevice;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements Function1 {
    /**
     * Picks the case in invoke. Values of 0, values above 28 and negative values fall to the
     * default case, which halves its input.
     */
    public final int label;

    public MappingFunction(final int label) {
        this.label = label;
    }

    @Override
    public final Object invoke(final Object o) {
        final int label = this.label;
        final Unit instance = Unit.INSTANCE;
        final Object o2 = null;
        switch (label) {
            // Integer division truncates toward zero: 7 gives 3 and -7 gives -3. A null input
            // fails on unboxing, the same as in case 28.
            default: {
                return ((Integer)o).intValue() / 2;
            }
            case 28: {
                return ((Integer)o).intValue() / 2;
            }
            case 27: {
                final Pair pair2 = (Pair)o;
                Intrinsics.checkNotNullParameter(pair2, "it");
                return pair2.getSecond();
            }
            case 26: {
                // The new content fades in from alpha 0 over 450 ms with no delay, using
                // Palette.accent as the easing. The old content leaves with no exit animation, at
                // z-index 0 and with no size transform.
                Intrinsics.checkNotNullParameter((AnimatedContentScope)o, "$this$AnimatedContent");
                final EnterTransition enterTransition = EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(450, 0, Palette.accent), 0.0f);
                final ExitTransition none = ExitTransition.Companion.getNone();
                final ContentTransform contentTransform = new ContentTransform(enterTransition, none, 0.0f, null);
                return contentTransform;
            }
            case 25: {
                final Context context = (Context)o;
                Intrinsics.checkNotNullParameter(context, "it");
                return new FlipClockView(context);
            }
            case 24: {
                final File file = (File)o;
                Intrinsics.checkNotNullParameter(file, "it");
                final String path = file.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                return path;
            }
            case 23: {
                // The layout block places nothing and returns Unit.
                Intrinsics.checkNotNullParameter((Placeable.PlacementScope)o, "$this$layout");
                return instance;
            }
            case 22: {
                Intrinsics.checkNotNullParameter((DisposableEffectScope)o, "$this$DisposableEffect");
                return new ReleaseAction(0);
            }
            case 21: {
                final IntSize packedSize = (IntSize)o;
                return instance;
            }
            case 20: {
                // Cases 20 down to 12 read SourceItem fields. This case reads id, the odd cases 13
                // to 19 read label, and the even cases 12 to 18 read kind's ordinal.
                final SourceItem tvSource = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource, "it");
                return tvSource.id;
            }
            case 19: {
                final SourceItem tvSource2 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource2, "it");
                return tvSource2.label;
            }
            case 18: {
                final SourceItem tvSource3 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource3, "it");
                // ordinal() follows the declaration order of kind's enum, so reordering its
                // constants changes what the even cases return.
                return tvSource3.kind.ordinal();
            }
            case 17: {
                final SourceItem tvSource4 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource4, "it");
                return tvSource4.label;
            }
            case 16: {
                final SourceItem tvSource5 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource5, "it");
                return tvSource5.kind.ordinal();
            }
            case 15: {
                final SourceItem tvSource6 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource6, "it");
                return tvSource6.label;
            }
            case 14: {
                final SourceItem tvSource7 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource7, "it");
                return tvSource7.kind.ordinal();
            }
            case 13: {
                final SourceItem tvSource8 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource8, "it");
                return tvSource8.label;
            }
            case 12: {
                final SourceItem tvSource9 = (SourceItem)o;
                Intrinsics.checkNotNullParameter(tvSource9, "it");
                return tvSource9.kind.ordinal();
            }
            case 11: {
                // Builds text in the form "id=order"; for example, 3 gives "3=" followed by
                // InputSourceHelper.queryHdmiOrder(3). Casting to int unboxes the input, so null
                // fails here.
                final int intValue = (int)o;
                final InputSourceHelper instance2 = InputSourceHelper.instance;
                return intValue + "=" + InputSourceHelper.queryHdmiOrder(intValue);
            }
            case 10: {
                final AerialQuality aerialQuality = (AerialQuality)o;
                Intrinsics.checkNotNullParameter(aerialQuality, "it");
                return aerialQuality.level;
            }
            case 9: {
                final CatalogueEntry catalogueEntry = (CatalogueEntry)o;
                Intrinsics.checkNotNullParameter(catalogueEntry, "it");
                return StringUtils.prefix(catalogueEntry.title, 8);
            }
            case 8: {
                final LogEntry sourceEntry = (LogEntry)o;
                Intrinsics.checkNotNullParameter(sourceEntry, "it");
                return sourceEntry.format();
            }
            case 7: {
                // A null string maps to null without calling ComponentName. unflattenFromString
                // itself returns null for text that has no '/'.
                final String s = (String)o;
                Object unflattenFromString = o2;
                if (s != null) {
                    unflattenFromString = ComponentName.unflattenFromString(s);
                }
                return unflattenFromString;
            }
            case 6: {
                final PackageCandidate packageTarget = (PackageCandidate)o;
                Intrinsics.checkNotNullParameter(packageTarget, "it");
                return packageTarget.getPackageName();
            }
            case 5: {
                final DesktopShortcut filmScaleMode = (DesktopShortcut)o;
                Intrinsics.checkNotNullParameter(filmScaleMode, "it");
                return filmScaleMode.key;
            }
            case 4: {
                final AppEntry appEntry = (AppEntry)o;
                Intrinsics.checkNotNullParameter(appEntry, "it");
                return appEntry.packageName;
            }
            case 3: {
                final GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)o;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // Turns on clipping for the graphics layer. Like cases 21 and 23, this case
                // returns Unit.
                graphicsLayerScope.setClip(true);
                return instance;
            }
            case 2: {
                // Turns an input device id into a display name. The result is null when the id has
                // no device or when the device is filtered out.
                final int intValue2 = (int)o;
                final List recheckDelays = HomeGuardService.recheckDelays;
                InputDevice device = InputDevice.getDevice(intValue2);
                Object o3 = o2;
                if (device != null) {
                    final String name = device.getName();
                    final boolean virtual = device.isVirtual();
                    // supportsSource is true only when the device reports every bit of the 1025
                    // mask.
                    final boolean supportsSource = device.supportsSource(1025);
                    final int vendorId = device.getVendorId();
                    final int productId = device.getProductId();
                    final boolean b = device.getKeyboardType() == 2;
                    // Skip virtual, non-gamepad, alphabetic-keyboard and known pseudo devices
                    if (virtual || StringUtils.startsWith(name == null ? "" : name, "virtual", true) || !supportsSource || b || (Intrinsics.areEqual(name, "eventserver-Joystick") && vendorId == 57005 && productId == 48879) || (vendorId == 1 && productId == 1) || (Intrinsics.areEqual(name, "\u5c0f\u7c73\u84dd\u7259\u8bed\u97f3\u9065\u63a7\u5668") && vendorId == 10007 && productId == 12984)) {
                        // Clearing device skips the naming block below, so the case returns null.
                        device = null;
                    }
                    if (device != null) {
                        String name2 = device.getName();
                        // A null or empty name still gives a non-null result, "(no name)".
                        if (name2 == null) {
                            name2 = "";
                        }
                        o3 = name2;
                        if (name2.length() == 0) {
                            o3 = "(no name)";
                        }
                    }
                }
                return o3;
            }
            case 1: {
                final String s2 = (String)o;
                Intrinsics.checkNotNullParameter(s2, "it");
                // Reading WebRouter.avatarStore starts WebRouter's static initialization if it has
                // not yet run. The text is then passed to createQrBitmap together with 8 and 0.
                final AerialPhoneLink avatarStore = WebRouter.avatarStore;
                return AerialPhoneLink.createQrBitmap(8, 0, s2);
            }
        }
    }

    /**
     * Kotlin default-argument constructor. Label 0 lands in invoke's default case, which halves
     * integers.
     */
    public MappingFunction(final DefaultConstructorMarker marker) {
        this.label = 0;
    }
}
