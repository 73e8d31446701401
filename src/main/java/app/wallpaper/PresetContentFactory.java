/*
 * One callback class whose behaviour is picked by the kind fixed at construction. invoke switches
 * on it and reads its three arguments differently per kind. Kinds 0 and 1 show the same caption
 * inside an animated-visibility scope, choosing its text from the touchscreen setting. Kinds 2 and
 * 3 put a bitmap on screen, and kinds 4 to 7 turn an enum value into a label string that can be
 * null. Kinds 8 to 20 and every other value paint a wallpaper preset onto a native Canvas through
 * WallpaperPainter. The Compose cases open and close replace groups in matched pairs, as the
 * Composer API requires.
 */
package app.wallpaper;

import android.content.res.Configuration;
import android.graphics.Canvas;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.Composer;
import app.family.AppSettings;
import app.family.EffectsMode;
import app.family.FocusStyle;
import app.family.UiSounds;
import app.font.TextStyles;
import app.aerial.uhd.GlassUtils;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.compose.draw.Drawing;
import androidx.compose.ui.layout.ContentScale;
import app.res.DrawableRenderer;
import app.drawing.DrawScopeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import app.update2.DeviceHelper;
import app.wallpaper2.Particle;
import app.wallpaper2.ScreensaverOption;
import app.wallpaper2.WallpaperPainter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PresetContentFactory implements Function3 {
    /**
     * Selects the branch of invoke. Each value from 0 to 20 has its own case, and any other value,
     * negative ones included, falls to the default hills preset.
     */
    public final int kind;

    public PresetContentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.kind;
        int n;
        int resourceId;
        // Starts as null because kinds 5 and 7 can return it without ever assigning it.
        String stringResource = null;
        switch (i) {
            case 0: {
                Composer composer0 = (Composer) p2;
                // Throws if the scope argument is null. p3 is not read in this case.
                Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) p1, "$this$AnimatedVisibility");
                // touchscreen == 1 is the "no touch" configuration
                if (((Configuration) composer0.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).touchscreen == 1) {
                    // Each composition reads the current Configuration through the composition
                    // local, so the choice between the two resources follows whatever touchscreen
                    // value is current.
                    resourceId = 2131493423;
                } else {
                    resourceId = 2131493424;
                }
                stringResource = DrawableRenderer.stringResource(resourceId, composer0);
                TextStyle textStyle = TextStyles.caption;
                // The same fixed modifier chain and caption style are used for both resource
                // choices; only the text differs.
                DeviceHelper.drawMessage(stringResource, a_2.l(a_2.f(GlassUtils.liquidGlass$default(Modifier.Companion, 20, false, null, 62), 40), 20, 10), textStyle, null, 0, false, 0, 0, composer0, 0x180, 0xf8);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer1 = (Composer) p2;
                Intrinsics.checkNotNullParameter((AnimatedVisibilityScope) p1, "$this$AnimatedVisibility");
                // Kind 1 repeats kind 0 step for step, so a change meant for both has to be made
                // in both places.
                if (((Configuration) composer1.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).touchscreen == 1) {
                    resourceId = 2131493423;
                } else {
                    resourceId = 2131493424;
                }
                stringResource = DrawableRenderer.stringResource(resourceId, composer1);
                TextStyle textStyle = TextStyles.caption;
                DeviceHelper.drawMessage(stringResource, a_2.l(a_2.f(GlassUtils.liquidGlass$default(Modifier.Companion, 20, false, null, 62), 40), 20, 10), textStyle, null, 0, false, 0, 0, composer1, 0x180, 0xf8);
                return Unit.INSTANCE;
            }

            case 2: {
                AndroidImageBitmap bitmapHolder = (AndroidImageBitmap) p1;
                Composer composer2 = (Composer) p2;
                // p3 carries the caller's changed flags as a boxed Integer, so a null there would
                // fail on unboxing.
                int changed = (Integer) p3;
                if (bitmapHolder != null) {
                    // Each branch opens a group with its own key. Switching between having and not
                    // having a bitmap therefore replaces the group's contents instead of reusing
                    // them.
                    composer2.startReplaceGroup(1724323755);
                    // Only the lowest bits of the caller's flags (mask 0xe) are forwarded,
                    // combined with the fixed bits 0x61b0.
                    Drawing.Image(bitmapHolder, null, a_2.c, ContentScale.Companion.getCrop(), composer2, changed & 0xe | 0x61b0, 0xe8);
                } else {
                    composer2.startReplaceGroup(1875401870);
                }
                // This single end call closes whichever group was opened above. Removing either
                // start call would leave the groups unbalanced.
                composer2.endReplaceGroup();
                return Unit.INSTANCE;
            }

            case 3: {
                AndroidImageBitmap bitmap = (AndroidImageBitmap) p1;
                Composer composer3 = (Composer) p2;
                // The drawer is rebuilt only when the bitmap differs from the last composition or
                // nothing has been remembered yet. Otherwise the stored one is reused, so the
                // Canvas keeps the same callback object across recompositions with an unchanged
                // bitmap.
                boolean flag = composer3.changed(bitmap);
                Object nextSlot = composer3.rememberedValue();
                if (flag || (nextSlot == Composer.Companion.getEmpty())) {
                    nextSlot = new CanvasDrawer(bitmap, 0);
                    composer3.updateRememberedValue(nextSlot);
                }
                // The remembered slot is cast back to the Function1 that the Canvas draws with.
                androidx.compose.foundation.CanvasKt.Canvas(a_2.c, (Function1) nextSlot, composer3, 6);
                return Unit.INSTANCE;
            }

            case 4: {
                FocusStyle effectDurations = (FocusStyle) p1;
                Composer composer4 = (Composer) p2;
                Intrinsics.checkNotNullParameter(effectDurations, "value");
                // The whole lookup runs inside one replace group, which is closed before
                // returning.
                composer4.startReplaceGroup(-1138041772);
                // Maps the four ordinals 0 to 3 to their resources. An ordinal above 3 throws
                // NoWhenBranchMatchedException rather than falling back to a default label.
                switch (effectDurations.ordinal()) {
                    case 0:
                        resourceId = 2131493666;
                        break;
                    case 1:
                        resourceId = 2131493664;
                        break;
                    case 2:
                        resourceId = 2131493047;
                        break;
                    case 3:
                        resourceId = 2131493045;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                stringResource = DrawableRenderer.stringResource(resourceId, composer4);
                composer4.endReplaceGroup();
                // Returns the resolved string rather than Unit, unlike kinds 0 to 3.
                return stringResource;
            }

            case 5: {
                UiSounds pictureSettings = (UiSounds) p1;
                Composer composer5 = (Composer) p2;
                Intrinsics.checkNotNullParameter(pictureSettings, "value");
                composer5.startReplaceGroup(787987580);
                // Ordinal 0 gets one label and ordinal 4 gets none. Every other ordinal (1, 2, 3
                // or anything past 4) shares the second label.
                switch (pictureSettings.ordinal()) {
                    case 0:
                        resourceId = 2131493711;
                        n = 1341824358;
                        // groupedString receives a group key that differs per branch, passed along
                        // with the resource id and the composer.
                        stringResource = DrawScopeKt.groupedString(composer5, n, resourceId, composer5, false);
                        break;
                    case 4:
                        // no label for this style
                        composer5.startReplaceGroup(-1353170623);
                        // The empty group keeps a group in place for this branch even though it
                        // produces no text. stringResource stays null here.
                        composer5.endReplaceGroup();
                        break;
                    default:
                        n = 1341827011;
                        resourceId = 2131493709;
                        stringResource = DrawScopeKt.groupedString(composer5, n, resourceId, composer5, false);
                        break;
                }
                composer5.endReplaceGroup();
                // May return null, which happens for ordinal 4.
                return stringResource;
            }

            case 6: {
                EffectsMode effectOption = (EffectsMode) p1;
                Composer composer6 = (Composer) p2;
                Intrinsics.checkNotNullParameter(effectOption, "effect");
                composer6.startReplaceGroup(291747352);
                // Only Auto on a device flagged low-end gets the first label. Auto elsewhere and
                // every other mode get the second, so the label can change through
                // AppSettings.isLowEnd alone.
                if (effectOption == EffectsMode.Auto && AppSettings.isLowEnd) {
                    resourceId = 2131493659;
                } else {
                    resourceId = 2131493661;
                }
                stringResource = DrawableRenderer.stringResource(resourceId, composer6);
                composer6.endReplaceGroup();
                return stringResource;
            }

            case 7: {
                ScreensaverOption screensaverOption = (ScreensaverOption) p1;
                Composer composer7 = (Composer) p2;
                Intrinsics.checkNotNullParameter(screensaverOption, "mode");
                composer7.startReplaceGroup(1263327989);
                // Only DesktopResume yields a label. Every other option leaves stringResource null
                // and opens an empty group in its place.
                if (screensaverOption == ScreensaverOption.DesktopResume) {
                    n = -1417544828;
                    resourceId = 2131493617;
                    stringResource = DrawScopeKt.groupedString(composer7, n, resourceId, composer7, false);
                } else {
                    composer7.startReplaceGroup(-994165464);
                    composer7.endReplaceGroup();
                }
                composer7.endReplaceGroup();
                // Callers receive null for any option other than DesktopResume.
                return stringResource;
            }

            case 8: {
                Canvas canvas = (Canvas) p1;
                // From here on, p2 and p3 are boxed Floats, so a null would fail on unboxing. A
                // null Canvas is rejected just below.
                float centerX = (Float) p2;
                float y = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // Sea-wave preset arguments: a three-value array, two fractions, a long, another
                // fraction and a list of four pairs of longs. Kinds 17, 18 and 19 call the same
                // painter with other constants.
                WallpaperPainter.drawSeaWaves(canvas, centerX, y, WallpaperPainter.toIntArray(4286287830L, 4293507017L, 4294957496L), 0.7f, 0.6f, 4294956714L, 0.7f, CollectionsKt.listOf(new Pair[] { new Pair(4290225112L, 4291408601L), new Pair(4287594436L, 4288909256L), new Pair(4285160104L, 4286277294L), new Pair(4282595448L, 4282003302L) }));
                return Unit.INSTANCE;
            }

            case 9: {
                Canvas canvas2 = (Canvas) p1;
                float centerX2 = (Float) p2;
                float y2 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas2, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // Kinds 9 and 10 share drawDunes and differ only in their constant arguments,
                // including the fraction after the first long (0.6 here, 0.55 in kind 10).
                WallpaperPainter.drawDunes(canvas2, centerX2, y2, WallpaperPainter.toIntArray(4280954734L, 4291254906L, 4294946928L), 4294945390L, 0.6f, WallpaperPainter.toIntArray(4285152621L, 4280950600L, 4279372838L), 4294963410L, 4294953110L);
                return Unit.INSTANCE;
            }

            case 10: {
                Canvas canvas3 = (Canvas) p1;
                float centerX3 = (Float) p2;
                float y3 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas3, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawDunes(canvas3, centerX3, y3, WallpaperPainter.toIntArray(4281298902L, 4286099176L, 4292472055L), 4294967295L, 0.55f, WallpaperPainter.toIntArray(4281171906L, 4279589530L, 4278859110L), 4294967290L, 4294967295L);
                return Unit.INSTANCE;
            }

            case 11: {
                Canvas canvas4 = (Canvas) p1;
                float centerX4 = (Float) p2;
                float y4 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas4, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // Kinds 11 to 13 each call drawAurora with one pair followed by a list of four
                // pairs.
                WallpaperPainter.drawAurora(canvas4, centerX4, y4, new Pair(4278852170L, 4279384714L), CollectionsKt.listOf(new Pair[] { new Pair(4280246224L, 4279054202L), new Pair(4281239272L, 4279518888L), new Pair(4282364656L, 4279919812L), new Pair(4286567423L, 4281042396L) }));
                return Unit.INSTANCE;
            }

            case 12: {
                Canvas canvas5 = (Canvas) p1;
                float centerX5 = (Float) p2;
                float y5 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas5, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawAurora(canvas5, centerX5, y5, new Pair(4281995054L, 4286193477L), CollectionsKt.listOf(new Pair[] { new Pair(4290919019L, 4286193482L), new Pair(4293681002L, 4289737551L), new Pair(4294937180L, 4292432714L), new Pair(4294951032L, 4293954130L) }));
                return Unit.INSTANCE;
            }

            case 13: {
                Canvas canvas6 = (Canvas) p1;
                float centerX6 = (Float) p2;
                float y6 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas6, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawAurora(canvas6, centerX6, y6, new Pair(4279372346L, 4280948336L), CollectionsKt.listOf(new Pair[] { new Pair(4284170192L, 4281080453L), new Pair(4287257840L, 4283379896L), new Pair(4290935797L, 4286268888L), new Pair(4294092520L, 4290079448L) }));
                return Unit.INSTANCE;
            }

            case 14: {
                Canvas canvas7 = (Canvas) p1;
                float centerX7 = (Float) p2;
                float y7 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas7, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // Kinds 14 to 16 each pass one long and four Particle objects whose three float
                // fields all lie between 0.05 and 0.95.
                WallpaperPainter.drawParticles(canvas7, centerX7, y7, 4294366944L, CollectionsKt.listOf(new Particle[] { new Particle(0.2f, 0.3f, 0.35f, 4294947783L), new Particle(0.75f, 0.25f, 0.3f, 4291409663L), new Particle(0.55f, 0.85f, 0.4f, 4294955688L), new Particle(0.9f, 0.8f, 0.25f, 4289255679L) }));
                return Unit.INSTANCE;
            }

            case 15: {
                Canvas canvas8 = (Canvas) p1;
                float centerX8 = (Float) p2;
                float y8 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas8, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawParticles(canvas8, centerX8, y8, 4278652969L, CollectionsKt.listOf(new Particle[] { new Particle(0.2f, 0.35f, 0.3f, 4279814043L), new Particle(0.65f, 0.2f, 0.35f, 4284170201L), new Particle(0.5f, 0.9f, 0.4f, 4279136255L), new Particle(0.95f, 0.6f, 0.2f, 4290857944L) }));
                return Unit.INSTANCE;
            }

            case 16: {
                Canvas canvas9 = (Canvas) p1;
                float centerX9 = (Float) p2;
                float y9 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas9, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawParticles(canvas9, centerX9, y9, 4293129450L, CollectionsKt.listOf(new Particle[] { new Particle(0.25f, 0.3f, 0.3f, 4288603832L), new Particle(0.75f, 0.3f, 0.3f, 4290767359L), new Particle(0.5f, 0.85f, 0.4f, 4294111392L), new Particle(0.05f, 0.85f, 0.25f, 4286568136L) }));
                return Unit.INSTANCE;
            }

            case 17: {
                Canvas canvas10 = (Canvas) p1;
                float centerX10 = (Float) p2;
                float y10 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas10, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // Same sea-wave painter as kind 8, with only the constants changed. For example,
                // the two fractions here are 0.35 and 0.62, against 0.7 and 0.6 in kind 8.
                WallpaperPainter.drawSeaWaves(canvas10, centerX10, y10, WallpaperPainter.toIntArray(4279641167L, 4290927467L, 4294286171L), 0.35f, 0.62f, 4294942810L, 0.65f, CollectionsKt.listOf(new Pair[] { new Pair(4286398307L, 4287252322L), new Pair(4283772250L, 4284165973L), new Pair(4281540682L, 4281080896L), new Pair(4279701290L, 4279372576L) }));
                return Unit.INSTANCE;
            }

            case 18: {
                Canvas canvas11 = (Canvas) p1;
                float centerX11 = (Float) p2;
                float y11 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas11, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawSeaWaves(canvas11, centerX11, y11, WallpaperPainter.toIntArray(4289317336L, 4292602083L, 4294176738L), 0.3f, 0.55f, 4294965995L, 0.7f, CollectionsKt.listOf(new Pair[] { new Pair(4289249979L, 4290367686L), new Pair(4286490527L, 4287607719L), new Pair(4283400568L, 4284320637L), new Pair(4280963657L, 4280567357L) }));
                return Unit.INSTANCE;
            }

            case 19: {
                Canvas canvas12 = (Canvas) p1;
                float centerX12 = (Float) p2;
                float y12 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas12, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawSeaWaves(canvas12, centerX12, y12, WallpaperPainter.toIntArray(4278454300L, 4279511130L, 4281290118L), 0.62f, 0.58f, 4286098175L, 0.35f, CollectionsKt.listOf(new Pair[] { new Pair(4280235366L, 4280630384L), new Pair(4279642193L, 4279774037L), new Pair(4279049018L, 4278916915L), new Pair(4278520863L, 4278454551L) }));
                return Unit.INSTANCE;
            }

            case 20: {
                Canvas canvas13 = (Canvas) p1;
                float centerX13 = (Float) p2;
                float y13 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas13, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                // drawHills takes the same arguments as the sea-wave painter plus a final list of
                // four boxed longs. The default branch calls it as well.
                WallpaperPainter.drawHills(canvas13, centerX13, y13, WallpaperPainter.toIntArray(4283400127L, 4289184733L, 4294300576L), 0.8f, 0.45f, 4294960820L, 0.5f, CollectionsKt.listOf(new Pair[] { new Pair(4294165898L, 4293372266L), new Pair(4293832812L, 4292447823L), new Pair(4293106258L, 4291392314L), new Pair(4292117567L, 4289879339L) }), CollectionsKt.listOf(new Long[] { 1939886120L, 2156675358L, 2356687897L, 2573477908L }));
                return Unit.INSTANCE;
            }

            // Reached by any kind outside 0 to 20. The four pairs passed below form a chain: each
            // pair's second value is the next pair's first.
            default: {
                Canvas canvas14 = (Canvas) p1;
                float centerX14 = (Float) p2;
                float y14 = (Float) p3;
                Intrinsics.checkNotNullParameter(canvas14, "$this$GradientPreset");
                List presets = WallpaperPainter.presets;
                WallpaperPainter.drawHills(canvas14, centerX14, y14, WallpaperPainter.toIntArray(4278914862L, 4281020267L, 4285291166L), 0.2f, 0.4f, 4290030335L, 0.3f, CollectionsKt.listOf(new Pair[] { new Pair(4285359016L, 4284108691L), new Pair(4284108691L, 4282793084L), new Pair(4282793084L, 4281674854L), new Pair(4281674854L, 4280622671L) }), CollectionsKt.listOf(new Long[] { 1930037288L, 2148141096L, 2349467688L, 2567571496L }));
                return Unit.INSTANCE;
            }
        }
    }
}
