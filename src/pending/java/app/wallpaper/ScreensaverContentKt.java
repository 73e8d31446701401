/*
 * Builds the clock, greeting, date, weather, storage and shortcut rows, and the layered background
 * with its frosted dock, as composable functions that each take a Composer and packed change
 * flags. ClockColumn, CompactClock and ClockAside share formatTime, formatDate, adjustWeight,
 * weatherIcon and WeatherLine, and AppSettings and WindowHooks decide which rows appear.
 * WallpaperLayers stacks an optional shade, the AmbientPicture crossfade, an optional overlay, and
 * then either VideoDock or DockGlass, which cut dock-shaped pieces out of images through
 * cropRegion and cropGlassBitmap. Helper math (smoothStep, shadeFraction, isShadeVisible,
 * dockAlpha) turns scroll, fade, dim and veil progress into alpha values. The composables share
 * one protocol: open a restart group, fold a change flag for each argument into an int, skip when
 * nothing changed, remember derived objects in a fixed call order, and register a restarter built
 * from their inputs.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import anim.AnimSpec;
import anim.AnimationUtils;
import anim.DurationSpec;
import anim.EasingCurve;
import anim.FloatAnimations;
import anim.FloatAnimator;
import anim.InstantSpec;
import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeState;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.CompositionContext;
import app.aerial.media.ContextAction;
import app.aerial.media.EmptyComposeValue;
import app.aerial.media.LifecycleProducer;
import app.aerial.media.MutableState;
import app.aerial.media.RecomposeScope;
import app.device.DeviceUtils;
import app.cec.NetworkStatus;
import app.peltedex.AppSettings;
import app.peltedex.ClockHours;
import app.peltedex.DesktopShortcut;
import app.peltedex.RestrictionManager;
import app.fonts.ConstantLambda;
import app.fonts.FontFamily;
import app.fonts.FontLambda;
import app.fonts.FontStyle;
import app.frost.FrostButton;
import app.frost.FrostEffects;
import app.frost.FrostLambda;
import app.frost.LiquidGlassDefaults;
import app.launcher.BranchedCallback;
import app.launcher.ClickCallback;
import app.launcher.LauncherCallback;
import app.launcher.ShortcutFocusLambda;
import app.launcher.StateSetter;
import app.media.util.MediaUtils;
import app.wallpaper2.BitmapEncoder;
import app.wallpaper2.WallpaperStore;
import arrange.Arrangements;
import arrange.BoxPolicy;
import arrange.ColumnMeasure;
import arrange.ColumnPolicy;
import arrange.RowMeasure;
import arrange.RowPolicy;
import canvas.CanvasKt;
import collections.CollectionUtils;
import coloranim.ColorAnimation;
import coroutines.Coroutines;
import coroutines.Dispatch;
import coroutines.NoBranchMatchedException;
import dock.VideoTintEffect;
import drawscope.DrawArea;
import focus.FocusHandle;
import functions.Callback;
import functions.Callback2;
import functions.Provider;
import geometry.Bounds;
import geometry.PackedOffset;
import graphics.Bitmap2;
import graphics.ColorFilterHolder;
import graphics.ColorOps;
import graphics.DrawPath;
import graphics.GraphicsKt;
import graphics.ImageEncoder;
import graphics.ShapeProvider;
import helpers.ComposeHelpers;
import island.IslandContainer;
import island.IslandPage;
import island.IslandRestarter;
import island.LayerModifier;
import island.StateLambda;
import lambdas.ComposableLambdas;
import lambdas.RestartableLambda;
import layout.MeasureRule;
import layout.Scaling;
import lifecycle.LifecycleLocals;
import locals.Locals;
import maths.MathUtils;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeSetters;
import providers.ConstantProvider;
import ranges.RangeUtils;
import shapes.Shapes;
import strings.StringUtils;
import suspend.ResumeHandle;
import text.Texts;
import textstyle.AnnotatedBuilder;
import textstyle.AnnotatedText;
import textstyle.SpanStyleSpec;
import textstyle.TextStyleSpec;
import theme.Icon;
import theme.IconKt;
import theme.Motion;
import theme.TextStyles;
import theme.ThemeLocals;
import tuples.Duo;
import tuples.Failure;
import tuples.Trio;
import ui.Alignments;
import ui.BoxAlignment;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierElement;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;
import uiutil.UiUtils;
import unit.DpValue;
import unit.PackedSize;
import unit.ScreenDensity;
import unit.TextUnits;
import util.Utils;
import validation.Validation;
import weather.Weather;
import weather.WeatherCondition;
import weather.WindowHooks;

import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Holds only static members: shared size constants, two time formatters and the composables and
 * helpers below. It is never instantiated.
 */
public abstract class ScreensaverContentKt {
    /**
     * Hour pattern with no leading zero and no AM/PM marker. 15:07 prints as 3:07. formatTime
     * picks this pattern when its remembered flag is true.
     */
    public static final DateTimeFormatter twelveHourFormat = DateTimeFormatter.ofPattern("h:mm");
    /**
     * Pattern with no leading zero on the hour. 09:05 prints as 9:05 and 15:07 stays 15:07.
     */
    public static final DateTimeFormatter twentyFourHourFormat = DateTimeFormatter.ofPattern("H:mm");
    /**
     * Black at alpha 72 of 255, about 28% opacity.
     */
    public static final int shadowColor = Color.argb(72, 0, 0, 0);
    /**
     * White at alpha 38 of 255, about 15% opacity.
     */
    public static final int highlightColor = Color.argb(38, 255, 255, 255);
    public static final float topPadding;
    public static final float sidePadding;
    public static final float dateTopSpacing;
    public static final float smallSpacing;
    /**
     * A 4×5 color matrix in row-major order, filled once in the static block and shared by
     * grayscaleFilter and toGrayscale.
     */
    public static final float[] grayscaleMatrix;
    public static final ColorFilterHolder grayscaleFilter;
    public static final float largeSize;
    public static final float clockSize;
    public static final float mediumSize;
    /**
     * Equals clockSize (40). ShortcutRow subtracts its 1-unit row spacing from this value to get
     * each button's 39.
     */
    public static final float padding;

    static {
        // Plain floats with no unit attached. dateTopSpacing (42) also serves as the corner radius
        // DockGlass and VideoDock use when compact dock corners are off.
        topPadding = 26;
        sidePadding = 20;
        dateTopSpacing = 42;
        smallSpacing = 14;
        // Each of R, G and B is multiplied by 0.62 and then raised by 8, and alpha passes through
        // unchanged. A red value of 200 becomes 0.62 × 200 + 8 = 132. No channel feeds into
        // another, so colors are dimmed and lifted rather than averaged into gray.
        grayscaleMatrix = new float[]{0.62F, 0.0F, 0.0F, 0.0F, 8.0F, 0.0F, 0.62F, 0.0F, 0.0F, 8.0F, 0.0F, 0.0F, 0.62F, 0.0F, 8.0F,
                0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
        // The holder carries both the platform filter and the array it was built from, so code
        // that reads the holder's matrix sees the same numbers the filter uses.
        ColorFilterHolder filterHolder = new ColorFilterHolder(new ColorMatrixColorFilter(grayscaleMatrix));
        filterHolder.matrix = grayscaleMatrix;
        grayscaleFilter = filterHolder;
        largeSize = 49;
        clockSize = 40;
        mediumSize = 28;
        // Because padding is bound to clockSize here, changing clockSize also changes the shortcut
        // button width derived in ShortcutRow.
        padding = clockSize;
    }

    /**
     * Returns a new image and leaves the input untouched. It copies the source into a mutable
     * ARGB_8888 bitmap, draws the source again on top through the 0.62/+8 matrix, and passes the
     * result to FrostEffects.finishBitmap. The filtered draw uses the paint's default source-over
     * blending. Opaque pixels therefore end up fully filtered, while translucent ones blend with
     * the unfiltered copy beneath them.
     */
    public static final Bitmap2 toGrayscale(Bitmap2 bitmap2) {
        Bitmap bitmapCopy = ImageEncoder.toBitmap(bitmap2).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        new Canvas(bitmapCopy).drawBitmap(ImageEncoder.toBitmap(bitmap2), 0.0F, 0.0F, paint);
        Bitmap bitmapFinishBitmap = FrostEffects.finishBitmap(bitmapCopy);
        return new Bitmap2(bitmapFinishBitmap);
    }

    /**
     * Returns a state seeded with LocalDateTime.now() on first composition and kept across
     * recompositions. A second remembered callback is built from the lifecycle, that same state
     * and the context, and is passed to ComposeUpdater.observe with the context and lifecycle as
     * keys. The callback is rebuilt only when the context or lifecycle instance changes. Callers
     * read the time through getValue() on the returned state.
     */
    public static final MutableState rememberClockState(Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        androidx.lifecycle.v_2 lifecycle = ((androidx.lifecycle.t_2) composer.consume(LifecycleLocals.OWNER)).g();
        Object objRememberedValue = composer.rememberedValue();
        EmptyComposeValue empty = ComposeConstants.EMPTY;
        // The EMPTY sentinel marks a slot that was never written. Checking for it is what makes
        // the state survive recomposition instead of resetting to the current time on every pass.
        if (objRememberedValue == empty) {
            objRememberedValue = ComposeUpdater.mutableStateOf(LocalDateTime.now());
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        // The non-short-circuit | guarantees that both changedInstance calls run on every pass,
        // whatever the first one returns.
        boolean zChanged = composer.changedInstance(context) | composer.changedInstance(lifecycle);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged || objRememberedValue2 == empty) {
            objRememberedValue2 = new BranchedCallback(lifecycle, mutableState, context, 4);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // Observation is registered on every composition; the remembered callback object only
        // changes when one of its two keys changes.
        ComposeUpdater.observe(context, lifecycle, (Callback) objRememberedValue2, composer);
        return mutableState;
    }

    /**
     * Computes 3t² − 2t³, written as (3 − 2t)·t². On [0, 1] it rises from 0 to 1 with zero slope
     * at both ends. t = 0.25 gives 2.5 × 0.0625 = 0.15625, and t = 0.5 gives 2 × 0.25 = 0.5. This
     * method does no clamping, and dockAlpha clamps its input before calling it.
     */
    public static final float smoothStep(float t) {
        return (3.0F - t * 2.0F) * (t * t);
    }

    /**
     * Formats the hour and minute of now. The pattern flag comes from is24HourFormat and is
     * remembered under three keys: context, the clock-hours setting's ordinal and now. The system
     * setting is therefore re-read whenever any of them changes. A true flag selects
     * twelveHourFormat, so 15:07 renders as 3:07; false renders 15:07.
     */
    public static final String formatTime(LocalDateTime now, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        ClockHours clockHours = AppSettings.getClockHours();
        // The enum is compared by ordinal as an int. A new ClockHours constant also needs a branch
        // in is24HourFormat, or that method throws.
        boolean zChanged = composer.changed(context) | composer.changedInt(clockHours.ordinal()) | composer.changed(now);
        Object objRememberedValue = composer.rememberedValue();
        if (zChanged || objRememberedValue == ComposeConstants.EMPTY) {
            objRememberedValue = is24HourFormat(context, clockHours);
            composer.updateRememberedValue(objRememberedValue);
        }
        return now.format(((Boolean) objRememberedValue).booleanValue() ? twelveHourFormat : twentyFourHourFormat);
    }

    /**
     * Returns the flag formatTime uses to choose h:mm (true) or H:mm (false). Ordinal 0 defers to
     * the system "time_12_24" setting. Ordinal 1 always yields false and ordinal 2 always yields
     * true. Any other ordinal throws NoBranchMatchedException.
     */
    public static final boolean is24HourFormat(Context context, ClockHours hours) {
        int iOrdinal = hours.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    throw new NoBranchMatchedException(0);
                }
                return true;
            }
            return false;
        }
        Object setting;
        try {
            // Any Throwable from the content resolver is caught and wrapped by
            // Utils.createFailure, so a failed lookup never propagates out of this method.
            setting = Settings.System.getString(context.getContentResolver(), "time_12_24");
        } catch (Throwable th) {
            setting = Utils.createFailure(th);
        }
        // A Failure is turned into null before the comparison. A failed lookup and a missing
        // setting both compare unequal to "12" and yield false, and Objects.equals keeps the null
        // case from throwing.
        return Objects.equals(setting instanceof Failure ? null : setting, "12");
    }

    /**
     * Lays out a column that can hold the greeting, the large time, the date with an optional
     * lunar suffix, a weather row or a hint, and storage lines. minimal forces the time, date and
     * available weather on regardless of their home toggles, and drops the greeting and storage
     * rows. Sizes scale with scale, and textColor's luminance decides whether a shadow is added.
     * In defaults, bit 4 marks alignment as omitted (START), 8 marks scale (1.0), 0x20 marks
     * islands (null) and 0x40 marks minimal (false).
     */
    public static final void ClockColumn(ComposeState clockNow, Modifier modifier, HorizontalAlignment alignment, float scale,
            Provider progress, IslandContainer islands, boolean minimal, long textColor, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-34679715);
        // Each argument owns a three-bit slot in these flags. A value of 4 in the slot means the
        // composer saw a different value, and 2 means an equal one. clockNow uses 4/2, modifier
        // 32/16 and alignment 256/128, continuing up to textColor at 8388608/4194304.
        int composerChanged = (composer.changed(clockNow) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16);
        int alignmentDefault = defaults & 4;
        HorizontalAlignment alignment2;
        if (alignmentDefault != 0) {
            // For an omitted argument, both low bits of its slot (0x180) are set instead of
            // comparing the placeholder value. That reads as not changed in the skip test below.
            composerChanged |= 0x180;
            alignment2 = alignment;
        } else if ((changed & 0x180) == 0) {
            alignment2 = alignment;
            composerChanged |= composer.changed(alignment) ? 256 : 128;
        } else {
            alignment2 = alignment;
        }
        int scaleDefault = defaults & 8;
        int composerChanged2;
        if (scaleDefault != 0) {
            composerChanged2 = composerChanged | 0xc00;
        } else {
            composerChanged2 = composerChanged | (composer.changedFloat(scale) ? 2048 : 1024);
        }
        int composerChanged3 = composerChanged2 | (composer.changedInstance(progress) ? 16384 : 8192);
        int islandsDefault = defaults & 0x20;
        int composerChanged4;
        if (islandsDefault != 0) {
            composerChanged4 = composerChanged3 | 0x30000;
        } else {
            composerChanged4 = composerChanged3 | (composer.changed(islands) ? 131072 : 65536);
        }
        int minimalDefault = defaults & 0x40;
        int composerChanged5;
        if (minimalDefault != 0) {
            composerChanged5 = composerChanged4 | 0x180000;
        } else {
            composerChanged5 = composerChanged4 | (composer.changedBoolean(minimal) ? 1048576 : 524288);
        }
        int dirty = composerChanged5 | (composer.changedLong(textColor) ? 8388608 : 4194304);
        IslandContainer islands2;
        // The skip test keeps only the lower flag bit of each slot plus bit 0 (mask 0x492493) and
        // compares the result with 0x492492 = 4793490. Slot values 2 or 3 pass, while 4 (changed)
        // or a set force bit 0 makes the body run. If every slot passes, shouldSkip may return
        // false and the column is left as it was.
        if (composer.shouldSkip(dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.startDefaults();
            String fallbackLocation = null;
            // A set force bit while the composer is not skipping bypasses default resolution. The
            // incoming values are then used as they stand, including a null islands.
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                islands2 = islands;
            } else {
                alignment2 = alignmentDefault != 0 ? Alignments.START : alignment2;
                minimal = minimalDefault != 0 ? false : minimal;
                islands2 = islandsDefault != 0 ? null : islands;
                scale = scaleDefault != 0 ? 1.0F : scale;
            }
            composer.endDefaults();
            int argb = GraphicsKt.toArgb(textColor);
            // Relative luminance with the standard 0.2126/0.7152/0.0722 weights over linearized
            // channels. It is split into partial sums only to keep the expressions short.
            double redPart = UiUtils.toLinear(Color.red(argb)) * 0.2126;
            double greenPart = UiUtils.toLinear(Color.green(argb)) * 0.7152 + redPart;
            ShapeProvider textShadow;
            // Light text colors get a soft dark shadow.
            if (UiUtils.toLinear(Color.blue(argb)) * 0.0722 + greenPart > 0.5) {
                // The shadow is black at 34% alpha. The long packs the float pair (0, 2), the
                // first value in the high 32 bits and the second in the low 32 bits, and 12 is the
                // third argument. Dark text with luminance at or below 0.5 gets null, meaning no
                // shadow, and every row below receives the same value.
                textShadow = new ShapeProvider(ColorOps.withAlpha(ColorOps.BLACK, 0.34F),
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL, 12.0F);
            } else {
                textShadow = null;
            }
            // True only when progress's slot (bits 12–14) holds 4, that is 4 << 12 = 16384. It
            // means a new progress instance arrived, so the layer callback must be rebuilt around
            // it.
            boolean progressChanged = (dirty & 0xe000) == 16384;
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (progressChanged || objRememberedValue == empty) {
                objRememberedValue = new FrostLambda(progress, 4);
                composer.updateRememberedValue(objRememberedValue);
            }
            Callback layerCallback = (Callback) objRememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // layered is the base modifier for the greeting, date, weather, hint and storage rows,
            // so they all share the progress-driven layer callback. The time row is built from a
            // TextOffsetLambda instead and does not use it.
            Modifier layered = androidx.compose.ui.graphics.a_2.a(emptyModifier, layerCallback);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                // Remembered with no key, so the device check runs only on first composition. A
                // later context change does not re-evaluate it.
                objRememberedValue2 = DeviceUtils.isSupportedDevice(context);
                composer.updateRememberedValue(objRememberedValue2);
            }
            boolean supportedDevice = (Boolean) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // Starts null. It is shared by the StateLambda provider behind the draw modifier
                // and the DismissHandler callback handed to basicText, since both are built on
                // this same state object.
                objRememberedValue3 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState textLayoutState = (MutableState) objRememberedValue3;
            int dirtyShifted = dirty >> 3;
            // The column policy receives alignment's slot moved down one position. (dirty & 0x380)
            // >> 3 lands in 0x70, and the other term shifts to bits below 0x70 and is masked away.
            ColumnMeasure columnMeasure = ColumnPolicy.create(Arrangements.TOP, alignment2, composer,
                    (dirtyShifted & 0xe | dirty & 0x380) >> 3 & 0x70);
            long compoundKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into 32 bits by XORing its halves. For example,
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // While the composer is inserting, a new layout node is created; otherwise the node
            // already at this position is reused. The setters below then push the measure policy,
            // the locals, the key hash and the modifier onto that node in this order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, columnMeasure, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the stored value differs, which
            // avoids a node update on every pass.
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materialized, setModifier);
            // Both branches open a group, so the slot layout keeps the same shape whether or not
            // the greeting shows. Empty branches in this function reuse the key -1008241669.
            if (!minimal) {
                composer.startReplaceableGroup(-169446246);
                // The flags move scale's slot (dirty >> 6 & 0x70) and textColor's slot (dirty >>
                // 12 & 0x1c00) to the positions those arguments hold in Greeting. The other
                // Greeting arguments carry no bits and are compared there.
                Greeting((LocalDateTime) clockNow.getValue(), scale, textShadow, textColor,
                        layered.then(islandModifier(islands2, IslandPage.Greeting)), composer,
                        dirty >> 6 & 0x70 | dirty >> 12 & 0x1c00);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1008241669);
                composer.endGroup(false);
            }
            // The time row shows when minimal is true or the home-time setting is on. break
            // timeBlock exits only after emitting an empty group, so both outcomes occupy one
            // group.
            timeBlock: {
                if (!minimal) {
                    if (!AppSettings.getShowHomeTime()) {
                        composer.startReplaceableGroup(-1008241669);
                        composer.endGroup(false);
                        break timeBlock;
                    }
                }
                composer.startReplaceableGroup(-957707577);
                String strFormatTime = formatTime((LocalDateTime) clockNow.getValue(), composer);
                TextStyleSpec clockStyle = TextStyles.clockStyle;
                FontFamily clockFont = ThemeLocals.clockFont;
                FontStyle fontStyle = adjustWeight(FontStyle.LIGHT);
                long spSize = MediaUtils.toSpSize(54);
                MediaUtils.checkSpecified(spSize);
                // Keeps the unit bits of the 54-unit size (mask 0xff00000000) and multiplies its
                // number by scale. At scale 1.5 the time renders at 81, with a line height of 59 ×
                // 1.5 = 88.5 set just below.
                long fontSize = MediaUtils.packFloatPair(spSize & 0xff00000000L, TextUnits.valueOf(spSize) * scale);
                long spSize2 = MediaUtils.toSpSize(59);
                MediaUtils.checkSpecified(spSize2);
                long lineHeight = MediaUtils.packFloatPair(spSize2 & 0xff00000000L, TextUnits.valueOf(spSize2) * scale);
                TextStyleSpec timeStyle = TextStyleSpec.copy(clockStyle, textColor, fontSize, fontStyle, clockFont,
                        MediaUtils.toEmSize(-0.04), textShadow, 0, lineHeight, 16637784);
                long spSize3 = MediaUtils.toSpSize(54);
                MediaUtils.checkSpecified(spSize3);
                long offsetSize = MediaUtils.packFloatPair(spSize3 & 0xff00000000L, TextUnits.valueOf(spSize3) * scale);
                // The time is positioned by TextOffsetLambda, which receives progress, the scaled
                // 54-unit size, a zero shift and 13 × scale.
                TextOffsetLambda textOffsetLambda = new TextOffsetLambda(progress, offsetSize, 0L, 13 * scale);
                Modifier timeModifier = new ModifierElement(textOffsetLambda).then(islandModifier(islands2, IslandPage.Time));
                Modifier drawModifier;
                // Only supported devices add a draw modifier that reads the remembered text layout
                // through a provider. Other devices get the empty modifier, but still inside a
                // group of their own so the group count matches.
                if (supportedDevice) {
                    composer.startReplaceableGroup(-169425684);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (objRememberedValue4 == empty) {
                        objRememberedValue4 = new StateLambda(textLayoutState, 12);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    Provider layoutProvider = (Provider) objRememberedValue4;
                    drawModifier = androidx.compose.ui.draw.a_2.b(emptyModifier, new FontLambda(layoutProvider, 17, progress));
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-169424337);
                    composer.endGroup(false);
                    drawModifier = emptyModifier;
                }
                Modifier timeModifier2 = timeModifier.then(drawModifier);
                Object objRememberedValue5 = composer.rememberedValue();
                if (objRememberedValue5 == empty) {
                    // Remembered once with no key. supportedDevice is itself remembered once, so
                    // the captured value cannot drift from the one used above.
                    objRememberedValue5 = new DismissHandler(supportedDevice, textLayoutState, 0);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Texts.basicText(strFormatTime, timeModifier2, timeStyle, (Callback) objRememberedValue5, 0, false, 0, 0,
                        composer, 3072, 1008);
                composer.endGroup(false);
            }
            // Uses the same gating as the time row, but with the date setting.
            dateBlock: {
                if (!minimal) {
                    if (!AppSettings.getShowHomeDate()) {
                        composer.startReplaceableGroup(-1008241669);
                        composer.endGroup(false);
                        break dateBlock;
                    }
                }
                composer.startReplaceableGroup(-957018819);
                LocalDate localDate = ((LocalDateTime) clockNow.getValue()).toLocalDate();
                String strFormatLunarDate;
                // The lunar string is remembered per LocalDate, so formatLunarDate runs again only
                // when the calendar date compares changed, not on every minute tick.
                if (AppSettings.getShowLunarDate()) {
                    composer.startReplaceableGroup(-956943272);
                    boolean dateChanged = composer.changed(localDate);
                    Object objRememberedValue6 = composer.rememberedValue();
                    if (dateChanged || objRememberedValue6 == empty) {
                        objRememberedValue6 = WallpaperScreenKt.formatLunarDate(localDate);
                        composer.updateRememberedValue(objRememberedValue6);
                    }
                    strFormatLunarDate = (String) objRememberedValue6;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-956903562);
                    composer.endGroup(false);
                    strFormatLunarDate = null;
                }
                String strDate = formatDate((LocalDateTime) clockNow.getValue(), composer);
                if (strFormatLunarDate == null) {
                    composer.startReplaceableGroup(-169412208);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-169411159);
                    // When a lunar string exists, it is formatted through a string resource and
                    // appended after " · ". The date text itself always comes from formatDate.
                    strDate = strDate + " \u00b7 " + Utils.formatStringResource(2131493336, new Object[]{strFormatLunarDate}, composer);
                    composer.endGroup(false);
                }
                TextStyleSpec dateStyle = TextStyles.dateStyle;
                FontFamily dateFont = ThemeLocals.dateFont;
                FontStyle fontStyle2 = adjustWeight(FontStyle.NORMAL);
                long spSize4 = MediaUtils.toSpSize(14);
                MediaUtils.checkSpecified(spSize4);
                // 14 units times scale, in textColor at 88% alpha. At scale 1.5 the date size is
                // 21.
                long dateSize = MediaUtils.packFloatPair(spSize4 & 0xff00000000L, TextUnits.valueOf(spSize4) * scale);
                TextStyleSpec dateStyleCopy = TextStyleSpec.copy(dateStyle, ColorOps.withAlpha(textColor, 0.88F), dateSize,
                        fontStyle2, dateFont, 0L, textShadow, 0, 0L, 16768984);
                Texts.basicText(strDate,
                        androidx.compose.foundation.layout.a_2.p(layered, 0.0F, 4 * scale, 0.0F, 0.0F, 13)
                        .then(islandModifier(islands2, IslandPage.Date)), dateStyleCopy, null, 2, false, 1, 0, composer,
                        1597440, 936);
                composer.endGroup(false);
            }
            // Weather is kept when WindowHooks returns data and either minimal is set or the
            // weather setting is on. Otherwise it becomes null and only an empty group is emitted.
            Weather weather = WindowHooks.getWeather();
            if (weather != null) {
                if (!minimal) {
                    if (!AppSettings.getShowWeather()) {
                        weather = null;
                    }
                }
            } else {
                weather = null;
            }
            if (weather == null) {
                composer.startReplaceableGroup(-956124594);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-956124593);
                Modifier weatherModifier = androidx.compose.foundation.layout.a_2.p(layered, 0.0F, 8 * scale, 0.0F, 0.0F, 13)
                        .then(islandModifier(islands2, IslandPage.Weather));
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowMeasure rowMeasure = RowPolicy.create(Arrangements.START, centerVertically, composer, 48);
                long compoundKey2 = composer.compoundKeyHash;
                int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
                CompositionContext localMap2 = composer.compositionContext();
                Modifier materialized2 = ModifierMaterializer.materialize(composer, weatherModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, rowMeasure, setMeasurePolicy);
                ComposeUpdater.set(composer, localMap2, setLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash2)) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
                }
                ComposeUpdater.set(composer, materialized2, setModifier);
                // The icon is 24 × scale in textColor. dirty >> 18 & 0x70 moves textColor's slot
                // (0x1c00000) into the second slot, which is where drawIcon keeps its color.
                IconKt.drawIcon(weatherIcon(weather), textColor, 24 * scale,
                        androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0F, 0.0F, 6 * scale, 0.0F, 11), 0.0F, false,
                        composer, dirty >> 18 & 0x70, 48);
                String location = WindowHooks.getLocation();
                // fallbackLocation holds null, so a missing or blank location passes null.
                // WeatherLine's listOfNotNull then leaves it out of the joined label.
                String locationText = location != null && !StringUtils.isBlank(location) ? location : fallbackLocation;
                TextStyleSpec weatherStyle = TextStyles.weatherStyle;
                FontFamily dateFont = ThemeLocals.dateFont;
                FontStyle fontStyle3 = adjustWeight(FontStyle.MEDIUM);
                long spSize5 = MediaUtils.toSpSize(17);
                MediaUtils.checkSpecified(spSize5);
                // scale is the fourth parameter in both ClockColumn and WeatherLine, so its slot
                // (dirty & 0x1c00) passes through unshifted. defaults 16 leaves WeatherLine's
                // modifier to its empty default.
                WeatherLine(weather, locationText,
                        TextStyleSpec.copy(weatherStyle, textColor,
                        MediaUtils.packFloatPair(spSize5 & 0xff00000000L, TextUnits.valueOf(spSize5) * scale), fontStyle3,
                        dateFont, 0L, textShadow, 0, 0L, 16768984), scale, null, composer, dirty & 0x1c00, 16);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // In minimal mode with no weather data at all, a hint string replaces the weather row,
            // drawn at 17 × scale in the weather style. Turning the weather setting off does not
            // trigger the hint; only missing data does.
            if (minimal && WindowHooks.getWeather() == null) {
                composer.startReplaceableGroup(-955501679);
                String strHint = Utils.stringResource(2131493681, composer);
                TextStyleSpec weatherStyle2 = TextStyles.weatherStyle;
                long spSize6 = MediaUtils.toSpSize(17);
                MediaUtils.checkSpecified(spSize6);
                TextStyleSpec hintStyle = TextStyleSpec.copy(weatherStyle2, textColor,
                        MediaUtils.packFloatPair(spSize6 & 0xff00000000L, TextUnits.valueOf(spSize6) * scale), null, null, 0L,
                        textShadow, 0, 0L, 16769020);
                Texts.basicText(strHint, androidx.compose.foundation.layout.a_2.p(layered, 0.0F, 8 * scale, 0.0F, 0.0F, 13),
                        hintStyle, null, 0, false, 0, 0, composer, 0, 1016);
            } else {
                composer.startReplaceableGroup(-1008241669);
            }
            composer.endGroup(false);
            if (!minimal) {
                composer.startReplaceableGroup(-169362627);
                // The flags remap three slots into CapacityInfo's order: scale (bits 10–12) moves
                // down to slot 2, textColor (bits 22–24) to slot 3, and alignment (bits 7–9) up to
                // slot 4 via dirty << 6 & 0xe000.
                CapacityInfo(androidx.compose.foundation.layout.a_2.p(layered, 0.0F, 6 * scale, 0.0F, 0.0F, 13)
                        .then(islandModifier(islands2, IslandPage.Capacity)), textShadow, scale, textColor, alignment2,
                        composer, dirtyShifted & 0x380 | dirty >> 12 & 0x1c00 | dirty << 6 & 0xe000, 0);
            } else {
                composer.startReplaceableGroup(-1008241669);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            islands2 = islands;
        }
        // The restarter captures the resolved alignment, scale, islands and minimal together with
        // the raw changed and defaults. A restart therefore re-enters with the same inputs and
        // resolves defaults again.
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new ClockLambda(clockNow, modifier, alignment2, scale, progress, islands2,
                    minimal, textColor, changed, defaults);
        }
    }

    /**
     * Returns the page's modifier from islands, or the empty modifier when islands is null or has
     * none for that page. Callers can then chain .then(...) without null checks.
     */
    public static final Modifier islandModifier(IslandContainer islands, IslandPage islandPage) {
        if (islands != null) {
            Modifier content = islands.content(islandPage);
            if (content != null) {
                return content;
            }
        }
        return EmptyModifier.INSTANCE;
    }

    /**
     * Shows a row with an optional round image from AppSettings.pinHashCache and an optional
     * greeting line. The text is the custom greeting or one of four string resources chosen by
     * hour: 5–11, 12–16, 17–21, and everything else. At 04:30 none of the first three ranges
     * match, so the fourth resource is used. With the greeting setting off and no cached bitmap,
     * nothing is emitted and the function returns after ending its restart group.
     */
    public static final void Greeting(LocalDateTime localDateTime, float scale, ShapeProvider textShadow, long textColor,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(220810197);
        int composerChanged;
        // A zero in the caller's bits for this slot means the caller has no knowledge of the
        // argument, so it is compared here. Otherwise the caller's bits are used as given.
        if ((changed & 6) == 0) {
            composerChanged = (composer.changedInstance(localDateTime) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changedFloat(scale) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changed(textShadow) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changedLong(textColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            composerChanged |= composer.changed(modifier) ? 16384 : 8192;
        }
        RecomposeScope scopeEndRestartGroup;
        GreetingRestarter restarter;
        // Same skip rule over five slots: mask 0x2493 must equal 0x2492 = 9362.
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x2493) != 9362)) {
            // The bitmap is read once and drives both the early return and the image, so both
            // decisions see the same value.
            Bitmap bitmap = (Bitmap) AppSettings.pinHashCache.getValue();
            // The early return still ends the restart group, which keeps the composer's group
            // stack balanced. The restarter is built with 0 as its last argument on this path and
            // with 1 on the normal path.
            if (!AppSettings.getShowHomeGreeting() && bitmap == null) {
                scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    restarter = new GreetingRestarter(localDateTime, scale, textShadow, textColor, modifier, changed, 0);
                    scopeEndRestartGroup.updateBlock = restarter;
                    return;
                }
                return;
            }
            String strGreeting;
            // The custom branch opens and closes its group before reading settings. Both branches
            // therefore add exactly one group.
            if (AppSettings.getUseCustomGreeting()) {
                composer.startReplaceableGroup(1745211939);
                composer.endGroup(false);
                strGreeting = AppSettings.getCustomGreeting();
            } else {
                composer.startReplaceableGroup(1745212825);
                int hour = localDateTime.getHour();
                // Hours 0–4 and 22–23 fall through all three range checks to the last resource.
                // Each boundary hour (5, 12, 17, 22) starts its new range.
                strGreeting = Utils.stringResource(5 <= hour && hour < 12 ? 2131493236
                        : 12 <= hour && hour < 17 ? 2131493234 : 17 <= hour && hour < 22 ? 2131493235 : 2131493237, composer);
                composer.endGroup(false);
            }
            Modifier modifierHeight = androidx.compose.foundation.layout.a_2.u(modifier, 0.0F, 330 * scale, 1);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // Items are spaced 8 × scale apart and centered vertically.
            RowMeasure rowMeasure = RowPolicy.create(Arrangements.spacedBy(8 * scale), centerVertically, composer, 48);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifierHeight);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasure, NodeSetters.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            if (bitmap != null) {
                composer.startReplaceableGroup(1330664060);
                // The Bitmap2 wrapper is rebuilt only when the cached bitmap changes, not on every
                // recomposition.
                boolean zChanged = composer.changed(bitmap);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == ComposeConstants.EMPTY) {
                    objRememberedValue = new Bitmap2(bitmap);
                    composer.updateRememberedValue(objRememberedValue);
                }
                // Drawn with Shapes.ROUND and Scaling.CROP, sized from 24 × scale. Its description
                // text comes from a string resource.
                CanvasKt.drawImage((Bitmap2) objRememberedValue, Utils.stringResource(2131493404, composer),
                        androidx.compose.ui.graphics.a_2.b(androidx.compose.foundation.layout.a_2.r(EmptyModifier.INSTANCE, 24 * scale),
                        Shapes.ROUND, 518143), Scaling.CROP, composer, 24576, 232);
            } else {
                composer.startReplaceableGroup(1276687697);
            }
            composer.endGroup(false);
            if (AppSettings.getShowHomeGreeting()) {
                composer.startReplaceableGroup(1330926072);
                TextStyleSpec hourStyle = TextStyles.hourStyle;
                FontFamily weatherFont = ThemeLocals.weatherFont;
                FontStyle fontStyle = adjustWeight(FontStyle.MEDIUM);
                long spSize = MediaUtils.toSpSize(13);
                MediaUtils.checkSpecified(spSize);
                long greetingSize = MediaUtils.packFloatPair(0xff00000000L & spSize, TextUnits.valueOf(spSize) * scale);
                // A custom greeting gets a zero-valued spacing, while a built-in greeting gets
                // 0.22 em.
                long letterSpacing = AppSettings.getUseCustomGreeting() ? MediaUtils.packFloatPair(8589934592L, 0)
                        : MediaUtils.toEmSize(0.22);
                Texts.basicText(strGreeting, null, TextStyleSpec.copy(hourStyle, ColorOps.withAlpha(textColor, 0.78F),
                        greetingSize, fontStyle, weatherFont, letterSpacing, textShadow, 0, 0L, 16768856), null, 2, false,
                        1, 0, composer, 1597440, 938);
            } else {
                composer.startReplaceableGroup(1276687697);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The normal exit registers the restarter even when the body was skipped, so a later
        // restart can still run this function.
        scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup == null) {
            return;
        }
        restarter = new GreetingRestarter(localDateTime, scale, textShadow, textColor, modifier, changed, 1);
        scopeEndRestartGroup.updateBlock = restarter;
    }

    /**
     * Lays out a compact column. The first row holds the greeting, shown only with showDetails and
     * when a pin bitmap or a custom greeting exists; Greeting then applies its own checks. Next
     * comes a row with the time, date, lunar date and weather. Storage info sits at the bottom.
     * The time size is capped at 22, and animateShift controls whether rememberTimeShift
     * recomputes the offset.
     */
    public static final void CompactClock(ComposeState clockNow, Modifier modifier, Provider progress, boolean animateShift,
            boolean showDetails, float scale, long textColor, Composer composer, int changed) {
        composer.startRestartGroup(-126205498);
        int composerChanged = changed | (composer.changed(clockNow) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(progress) ? 256 : 128) | (composer.changedBoolean(animateShift) ? 2048 : 1024)
                | (composer.changedFloat(scale) ? 1048576 : 524288) | (composer.changedLong(textColor) ? 8388608 : 4194304);
        // Uses the same skip rule as ClockColumn: mask 0x492493 against 4793490.
        if (composer.shouldSkip(composerChanged & 1, (0x492493 & composerChanged) != 4793490)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            LocalDateTime now = (LocalDateTime) clockNow.getValue();
            int changedShifted = composerChanged >> 9;
            // composerChanged >> 9 & 0xe moves animateShift's slot (bits 10–12) into slot 0, where
            // rememberTimeShift keeps its animate argument.
            long timeShift = rememberTimeShift(animateShift, now, composer, changedShifted & 0xe);
            int argb = GraphicsKt.toArgb(textColor);
            double redPart = UiUtils.toLinear(Color.red(argb)) * 0.2126;
            double greenPart = UiUtils.toLinear(Color.green(argb)) * 0.7152 + redPart;
            ShapeProvider textShadow;
            // Light text colors get a soft dark shadow.
            if (UiUtils.toLinear(Color.blue(argb)) * 0.0722 + greenPart > 0.5) {
                // Uses a two-argument ShapeProvider with black at 50% alpha, unlike ClockColumn's
                // three-argument shadow.
                textShadow = new ShapeProvider(2, ColorOps.withAlpha(ColorOps.BLACK, 0.5F));
            } else {
                textShadow = null;
            }
            // Example: a base size of 16 at scale 1.5 gives 24, which is cut to 22. At scale 1 it
            // stays 16. The packed unit word is the fixed 1 << 32 rather than bits copied from the
            // source size.
            float scaledSize = TextUnits.valueOf(TextStyles.weatherStyle.spanStyle.fontSize) * scale;
            long timeFontSize = MediaUtils.packFloatPair(4294967296L, scaledSize > 22.0F ? 22.0F : scaledSize);
            ColumnMeasure columnMeasure = ColumnPolicy.create(Arrangements.TOP, Alignments.START, composer, 0);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, columnMeasure, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materialized, setModifier);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            float spacing = 8 * scale;
            RowMeasure rowMeasure = RowPolicy.create(Arrangements.spacedBy(spacing), centerVertically, composer, 48);
            long compoundKey2 = composer.compoundKeyHash;
            int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
            CompositionContext localMap2 = composer.compositionContext();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier materialized2 = ModifierMaterializer.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasure, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap2, setLocalMap);
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash2)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized2, setModifier);
            if (showDetails) {
                if ((Bitmap) AppSettings.pinHashCache.getValue() != null || AppSettings.getUseCustomGreeting()) {
                    composer.startReplaceableGroup(76280931);
                    LocalDateTime greetingTime = (LocalDateTime) clockNow.getValue();
                    // Greeting is never larger than scale 1 here: 1.4 becomes 1.0, while 0.8 stays
                    // 0.8.
                    float greetingScale = scale > 1.0F ? 1.0F : scale;
                    // Greeting's flags carry only textColor, moved from bits 22–24 down to slot 3
                    // (>> 12 & 0x1c00).
                    Greeting(greetingTime, greetingScale, textShadow, textColor,
                            androidx.compose.foundation.layout.a_2.u(emptyModifier, 0.0F, 120 * scale, 1), composer,
                            composerChanged >> 12 & 0x1c00);
                } else {
                    composer.startReplaceableGroup(18839202);
                }
            } else {
                composer.startReplaceableGroup(18839202);
            }
            composer.endGroup(false);
            boolean showHomeTime = AppSettings.getShowHomeTime();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            // The info row is emitted when the time shows, when the date shows with details, or
            // when weather is enabled and present. Example: with time off, showDetails false and
            // weather on and available, break weatherCheck falls into the row. With weather off it
            // emits an empty group and leaves infoBlock.
            infoBlock: {
                weatherCheck: {
                    if (!showHomeTime && (!showDetails || !AppSettings.getShowHomeDate())) {
                        if (AppSettings.getShowWeather()) {
                            if (WindowHooks.getWeather() != null) {
                                break weatherCheck;
                            }
                        }
                        composer.startReplaceableGroup(18839202);
                        composer.endGroup(false);
                        break infoBlock;
                    }
                }
                composer.startReplaceableGroup(-136075860);
                Modifier heightModifier = androidx.compose.foundation.layout.a_2.g(emptyModifier, mediumSize);
                RowMeasure rowMeasure2 = RowPolicy.create(Arrangements.START, centerVertically, composer, 48);
                long compoundKey3 = composer.compoundKeyHash;
                int keyHash3 = (int) (compoundKey3 ^ compoundKey3 >>> 32);
                CompositionContext localMap3 = composer.compositionContext();
                Modifier materialized3 = ModifierMaterializer.materialize(composer, heightModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, rowMeasure2, setMeasurePolicy);
                ComposeUpdater.set(composer, localMap3, setLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash3)) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHash);
                }
                ComposeUpdater.set(composer, materialized3, setModifier);
                if (AppSettings.getShowHomeTime()) {
                    composer.startReplaceableGroup(-2116541852);
                    String strFormatTime = formatTime((LocalDateTime) clockNow.getValue(), composer);
                    TextStyleSpec timeStyle = TextStyleSpec.copy(TextStyles.timeStyle, textColor, timeFontSize,
                            adjustWeight(FontStyle.NORMAL), null, 0L, textShadow, 0, 0L, 16769016);
                    // TextOffsetLambda gets 24.2% of the font size, so a size of 22 gives 5.324,
                    // plus the shift from rememberTimeShift.
                    float offsetSize = TextUnits.valueOf(timeFontSize) * 0.242F;
                    TextOffsetLambda textOffsetLambda = new TextOffsetLambda(progress, timeFontSize, timeShift, offsetSize);
                    Texts.basicText(strFormatTime, new ModifierElement(textOffsetLambda), timeStyle, null, 0, false, 0, 0,
                            composer, 0, 1016);
                } else {
                    composer.startReplaceableGroup(2120569772);
                }
                composer.endGroup(false);
                if (showDetails && AppSettings.getShowHomeDate()) {
                    composer.startReplaceableGroup(-2116187832);
                    String strDate = formatDate((LocalDateTime) clockNow.getValue(), composer);
                    TextStyleSpec dateStyle = TextStyles.dateStyle;
                    FontStyle fontStyle = adjustWeight(FontStyle.NORMAL);
                    long dateFontSize = dateStyle.spanStyle.fontSize;
                    MediaUtils.checkSpecified(dateFontSize);
                    TextStyleSpec dateStyleCopy = TextStyleSpec.copy(dateStyle, textColor,
                            MediaUtils.packFloatPair(dateFontSize & 0xff00000000L, TextUnits.valueOf(dateFontSize) * scale),
                            fontStyle, null, 0L, textShadow, 0, 0L, 16769016);
                    // The date is offset by spacing only when the time precedes it. Otherwise it
                    // starts flush.
                    Texts.basicText(strDate,
                            androidx.compose.foundation.layout.a_2.p(emptyModifier, AppSettings.getShowHomeTime() ? spacing : 0,
                            0.0F, 0.0F, 0.0F, 14), dateStyleCopy, null, 0, false, 0, 0, composer, 0, 1016);
                } else {
                    composer.startReplaceableGroup(2120569772);
                }
                composer.endGroup(false);
                // The lunar date requires details, the date setting and the lunar setting all to
                // be on.
                if (showDetails && AppSettings.getShowHomeDate() && AppSettings.getShowLunarDate()) {
                    composer.startReplaceableGroup(-2115826279);
                    LocalDate localDate = ((LocalDateTime) clockNow.getValue()).toLocalDate();
                    boolean dateChanged = composer.changed(localDate);
                    Object objRememberedValue = composer.rememberedValue();
                    if (dateChanged || objRememberedValue == empty) {
                        objRememberedValue = WallpaperScreenKt.formatLunarDate(localDate);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    String strLunar = (String) objRememberedValue;
                    // formatLunarDate may return null. In that case nothing is drawn, but the
                    // group is still opened and closed.
                    if (strLunar != null) {
                        composer.startReplaceableGroup(-2115674999);
                        String strLunarText = Utils.formatStringResource(2131493336, new Object[]{strLunar}, composer);
                        TextStyleSpec dateStyle = TextStyles.dateStyle;
                        FontStyle fontStyle = adjustWeight(FontStyle.NORMAL);
                        long dateFontSize = dateStyle.spanStyle.fontSize;
                        MediaUtils.checkSpecified(dateFontSize);
                        TextStyleSpec lunarStyle = TextStyleSpec.copy(dateStyle, textColor,
                                MediaUtils.packFloatPair(dateFontSize & 0xff00000000L, TextUnits.valueOf(dateFontSize) * scale),
                                fontStyle, null, 0L, textShadow, 0, 0L, 16769016);
                        Modifier lunarModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, spacing, 0.0F, 0.0F, 0.0F, 14);
                        // The three FrostLambda uses in this function (variants 1, 2 and 3) share
                        // the same progress-changed test, 256 = 4 << 6, yet each has its own
                        // remembered slot.
                        boolean progressChanged = (composerChanged & 0x380) == 256;
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (progressChanged || objRememberedValue2 == empty) {
                            objRememberedValue2 = new FrostLambda(progress, 1);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        Texts.basicText(strLunarText,
                                androidx.compose.ui.graphics.a_2.a(lunarModifier, (Callback) objRememberedValue2), lunarStyle,
                                null, 0, false, 0, 0, composer, 0, 1016);
                    } else {
                        composer.startReplaceableGroup(2120569772);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(2120569772);
                }
                composer.endGroup(false);
                Weather weather = WindowHooks.getWeather();
                if (weather == null || !AppSettings.getShowWeather()) {
                    weather = null;
                }
                if (weather == null) {
                    composer.startReplaceableGroup(-2115161764);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-2115161763);
                    boolean progressChanged = (composerChanged & 0x380) == 256;
                    Object objRememberedValue = composer.rememberedValue();
                    if (progressChanged || objRememberedValue == empty) {
                        objRememberedValue = new FrostLambda(progress, 2);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Modifier weatherModifier = androidx.compose.ui.graphics.a_2.a(emptyModifier, (Callback) objRememberedValue);
                    Icon icon = weatherIcon(weather);
                    float iconSize = 18 * scale;
                    // The leading value is 0 when nothing precedes the icon (no time and no date
                    // shown) and 16 × scale otherwise. The trailing value is 6 × scale. The same
                    // layer modifier also wraps the weather line.
                    IconKt.drawIcon(icon, textColor, iconSize,
                            androidx.compose.foundation.layout.a_2.p(weatherModifier,
                            !AppSettings.getShowHomeTime() && (!showDetails || !AppSettings.getShowHomeDate()) ? 0 : 16 * scale,
                            0.0F, 6 * scale, 0.0F, 10), 0.0F, false, composer, composerChanged >> 18 & 0x70, 48);
                    String location = WindowHooks.getLocation();
                    // Locations longer than 12 characters are dropped. A name of exactly 12
                    // characters still shows.
                    String shortLocation = location == null || location.length() > 12 ? null : location;
                    TextStyleSpec weatherNameStyle = TextStyles.weatherNameStyle;
                    FontStyle fontStyle = adjustWeight(FontStyle.MEDIUM);
                    long nameFontSize = weatherNameStyle.spanStyle.fontSize;
                    MediaUtils.checkSpecified(nameFontSize);
                    // composerChanged >> 9 & 0x1c00 moves scale's slot (bits 19–21) into slot 3,
                    // where WeatherLine expects scale.
                    WeatherLine(weather, shortLocation,
                            TextStyleSpec.copy(weatherNameStyle, textColor,
                            MediaUtils.packFloatPair(nameFontSize & 0xff00000000L, TextUnits.valueOf(nameFontSize) * scale),
                            fontStyle, null, 0L, textShadow, 0, 0L, 16769016), scale, weatherModifier, composer,
                            changedShifted & 0x1c00, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.startReplaceableGroup(1639360523);
            boolean progressChanged = (composerChanged & 0x380) == 256;
            Object objRememberedValue = composer.rememberedValue();
            if (progressChanged || objRememberedValue == empty) {
                objRememberedValue = new FrostLambda(progress, 3);
                composer.updateRememberedValue(objRememberedValue);
            }
            // Flags >> 12 & 0x1f80 move scale (bits 19–21) and textColor (bits 22–24) into
            // CapacityInfo's slots 2 and 3. defaults 16 sets alignment to START.
            CapacityInfo(androidx.compose.ui.graphics.a_2.a(emptyModifier, (Callback) objRememberedValue), textShadow, scale,
                    textColor, null, composer, composerChanged >> 12 & 0x1f80, 16);
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new CompactClockRestarter(clockNow, modifier, progress, animateShift,
                    showDetails, scale, textColor, changed);
        }
    }

    /**
     * Shows two storage lines when the device-capacity setting is on. The first formats the first
     * two numbers of a Trio, and the second formats the third, or a string resource when the third
     * is null. The Trio comes from ComposeUpdater.produce seeded with null, so nothing is drawn
     * until a value has been produced. defaults bit 0x10 marks alignment as omitted, and it
     * resolves to START.
     */
    public static final void CapacityInfo(Modifier modifier, ShapeProvider textShadow, float scale, long textColor,
            HorizontalAlignment alignment, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1141833506);
        int composerChanged;
        if ((changed & 6) == 0) {
            composerChanged = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changed(textShadow) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changedFloat(scale) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changedLong(textColor) ? 2048 : 1024;
        }
        int alignmentDefault = defaults & 0x10;
        HorizontalAlignment alignment2;
        if (alignmentDefault != 0) {
            composerChanged |= 0x6000;
            alignment2 = alignment;
        } else if ((changed & 0x6000) == 0) {
            alignment2 = alignment;
            composerChanged |= composer.changed(alignment) ? 16384 : 8192;
        } else {
            alignment2 = alignment;
        }
        RecomposeScope scopeEndRestartGroup;
        CapacityRestarter restarter;
        // Five slots checked: mask 0x2493 against 9362.
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else if (alignmentDefault != 0) {
                alignment2 = Alignments.START;
            }
            composer.endDefaults();
            // The early return still closes the restart group and registers restarter variant 0.
            if (!AppSettings.getShowDeviceCapacity()) {
                scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    restarter = new CapacityRestarter(modifier, textShadow, scale, textColor, alignment2, changed, defaults, 0);
                    scopeEndRestartGroup.updateBlock = restarter;
                    return;
                }
                return;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            androidx.lifecycle.v_2 lifecycle = ((androidx.lifecycle.t_2) composer.consume(LifecycleLocals.OWNER)).g();
            boolean zChanged = composer.changedInstance(lifecycle) | composer.changedInstance(context);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == ComposeConstants.EMPTY) {
                objRememberedValue = new LifecycleProducer(lifecycle, context, null, 10);
                composer.updateRememberedValue(objRememberedValue);
            }
            // The producer is rebuilt when the lifecycle or the context instance changes. Reading
            // getValue() here makes this scope recompose when the produced value arrives.
            Trio capacity = (Trio) ComposeUpdater.produce(null, context, lifecycle, (Callback2) objRememberedValue, composer, 6)
                    .getValue();
            if (capacity == null) {
                composer.startReplaceableGroup(-219861177);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-219861176);
                long usedBytes = ((Number) capacity.first).longValue();
                long totalBytes = ((Number) capacity.second).longValue();
                // The third value is cast to Long, so it must be a Long or null. Any other Number
                // subtype would throw ClassCastException.
                Number freeBytes = (Long) capacity.third;
                TextStyleSpec dateStyle = TextStyles.dateStyle;
                FontStyle fontStyle = adjustWeight(FontStyle.NORMAL);
                long spSize = MediaUtils.toSpSize(12);
                MediaUtils.checkSpecified(spSize);
                long capacitySize = MediaUtils.packFloatPair(spSize & 0xff00000000L, TextUnits.valueOf(spSize) * scale);
                String strFree = null;
                TextStyleSpec capacityStyle = TextStyleSpec.copy(dateStyle, textColor, capacitySize, fontStyle, null, 0L,
                        textShadow, 0, 0L, 16769016);
                // Moves alignment's slot (bits 13–15) down into slot 1 for the column policy: >> 6
                // gives 0x380, then >> 3 gives 0x70. The modifier term shifts out of range and is
                // masked away.
                ColumnMeasure columnMeasure = ColumnPolicy.create(Arrangements.TOP, alignment2, composer,
                        (composerChanged >> 6 & 0x380 | composerChanged & 0xe) >> 3 & 0x70);
                long compoundKey = composer.compoundKeyHash;
                int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                CompositionContext localMap = composer.compositionContext();
                Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
                NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, columnMeasure, NodeSetters.SET_MEASURE_POLICY);
                ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
                NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
                String strUsed = Formatter.formatShortFileSize(context, usedBytes);
                String strTotal = Formatter.formatShortFileSize(context, totalBytes);
                Texts.basicText(Utils.formatStringResource(2131493233, new Object[]{strUsed, strTotal}, composer), null,
                        capacityStyle, null, 2, false, 1, 0, composer, 1597440, 938);
                if (freeBytes != null) {
                    strFree = Formatter.formatShortFileSize(context, freeBytes.longValue());
                }
                // Free space falls back to a string resource, fetched inside its own group. Both
                // paths open exactly one group.
                if (strFree == null) {
                    strFree = ComposeHelpers.stringInGroup(composer, -42211279, 2131493239, composer, false);
                } else {
                    composer.startReplaceableGroup(-42213139);
                    composer.endGroup(false);
                }
                Texts.basicText(Utils.formatStringResource(2131493223, new Object[]{strFree}, composer), null,
                        capacityStyle, null, 2, false, 1, 0, composer, 1597440, 938);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup == null) {
            return;
        }
        restarter = new CapacityRestarter(modifier, textShadow, scale, textColor, alignment2, changed, defaults, 1);
        scopeEndRestartGroup.updateBlock = restarter;
    }

    /**
     * Stacks the background inside one full-size box: an optional shade canvas, a "picture" box
     * with AmbientPicture, an optional overlay canvas, and a "plate" box with the dock. The dock
     * is VideoDock when the mode is not "auto", WallpaperStore reports aerial mode and the plate
     * style is 1. Otherwise it is DockGlass, with its image chosen from glassImage, artwork and
     * wallpaper. pendingArtwork, when non-null, replaces artwork for the picture layer. Eighteen
     * arguments need two flag ints: the first ten slots in composerChanged and the rest in
     * composerChanged2.
     */
    public static final void WallpaperLayers(Bitmap2 wallpaper, Bitmap2 artwork, Bounds dockBounds, Provider scroll,
            float scrollRange, Provider fadeProgress, boolean showShade, Provider dimProgress, Provider veilProgress,
            Bitmap2 glassImage, Bitmap2 overlayImage, Provider overlayAlpha, Provider overlayScale, Provider dockAlpha,
            String mode, boolean useGlass, Bitmap2 pendingArtwork, Callback onTintChanged, Composer composer, int changed) {
        composer.startRestartGroup(2107103593);
        int composerChanged = changed | (composer.changedInstance(wallpaper) ? 4 : 2) | (composer.changedInstance(artwork) ? 32 : 16);
        composerChanged |= composer.changed(dockBounds) ? 256 : 128;
        composerChanged |= composer.changedInstance(scroll) ? 2048 : 1024;
        composerChanged |= composer.changedFloat(scrollRange) ? 16384 : 8192;
        composerChanged |= composer.changedInstance(fadeProgress) ? 131072 : 65536;
        composerChanged |= composer.changedBoolean(showShade) ? 1048576 : 524288;
        composerChanged |= (composer.changedInstance(dimProgress) ? 8388608 : 4194304)
                | (composer.changedInstance(veilProgress) ? 67108864 : 33554432)
                | (composer.changedInstance(glassImage) ? 536870912 : 268435456);
        int composerChanged2 = (composer.changedInstance(overlayImage) ? 4 : 2) | (composer.changedInstance(overlayAlpha) ? 32 : 16)
                | (composer.changedInstance(overlayScale) ? 256 : 128) | (composer.changedInstance(dockAlpha) ? 2048 : 1024)
                | (composer.changed(mode) ? 16384 : 8192) | (composer.changedBoolean(useGlass) ? 131072 : 65536)
                | (composer.changedInstance(pendingArtwork) ? 1048576 : 524288)
                | (composer.changedInstance(onTintChanged) ? 8388608 : 4194304);
        // The body runs when either int has a changed slot: the first is checked against 306783378
        // (0x12492492) and the second against 4793490.
        if (composer.shouldSkip(composerChanged & 1,
                (composerChanged & 0x12492493) != 306783378 || (0x492493 & composerChanged2) != 4793490)) {
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            // The placeholder image is wrapped once and kept for the life of this call site. The
            // shade lambda receives it.
            if (objRememberedValue == empty) {
                Bitmap placeholder = (Bitmap) BitmapEncoder.placeholder.getValue();
                Bitmap2 placeholderImage = new Bitmap2(placeholder);
                composer.updateRememberedValue(placeholderImage);
                objRememberedValue = placeholderImage;
            }
            Bitmap2 placeholderImage = (Bitmap2) objRememberedValue;
            BoxAlignment center = Alignments.CENTER;
            MeasureRule boxMeasure = BoxPolicy.create(center, false);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            Modifier materialized = ModifierMaterializer.materialize(composer, fillMaxSize);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, boxMeasure, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materialized, setModifier);
            if (showShade) {
                composer.startReplaceableGroup(600910488);
                Modifier shadeModifier = UiUtils.layoutId(fillMaxSize, "shade");
                // The shade is rebuilt when the fade, dim, scroll or scroll-range slot reports
                // changed (131072, 8388608, 2048, 16384), or when the placeholder instance
                // changes.
                boolean zChanged = (composerChanged & 0x70000) == 131072 | (composerChanged & 0x1c00000) == 8388608
                        | (composerChanged & 0x1c00) == 2048 | (composerChanged & 0xe000) == 16384
                        | composer.changedInstance(placeholderImage);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged || objRememberedValue2 == empty) {
                    ShadeLambda shadeLambda = new ShadeLambda(dimProgress, fadeProgress, scroll, scrollRange, placeholderImage);
                    composer.updateRememberedValue(shadeLambda);
                    objRememberedValue2 = shadeLambda;
                }
                CanvasKt.drawCanvas(shadeModifier, (Callback) objRememberedValue2, composer, 0);
            } else {
                composer.startReplaceableGroup(1433720691);
            }
            composer.endGroup(false);
            Modifier pictureModifier = UiUtils.layoutId(fillMaxSize, "picture");
            MeasureRule boxMeasure2 = BoxPolicy.create(center, false);
            long compoundKey2 = composer.compoundKeyHash;
            int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
            CompositionContext localMap2 = composer.compositionContext();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, pictureModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxMeasure2, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap2, setLocalMap);
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash2)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized2, setModifier);
            // This group is keyed by mode, so the remembered values inside AmbientPicture belong
            // to the current mode value.
            composer.startGroup(-289008276, mode);
            int changed2Shifted = composerChanged2 >> 3;
            int changedShifted = composerChanged << 3;
            int dimChanged = composerChanged & 0x1c00000;
            // Artwork and glass are chosen here, so their slots are left empty and AmbientPicture
            // compares them itself. scroll, scrollRange and fadeProgress shift up one slot (<< 3)
            // because AmbientPicture takes mode before them. mode moves from slot 4 of the second
            // int to slot 3.
            AmbientPicture(wallpaper, pendingArtwork == null ? artwork : pendingArtwork, useGlass ? glassImage : null, mode,
                    scroll, scrollRange, fadeProgress, dimProgress, veilProgress, composer,
                    composerChanged & 0xe | changed2Shifted & 0x1c00 | changedShifted & 0xe000 | changedShifted & 0x70000
                    | changedShifted & 0x380000 | dimChanged | composerChanged & 0xe000000);
            composer.endGroup(false);
            composer.endGroup(true);
            if (overlayImage != null) {
                composer.startReplaceableGroup(600940064);
                // The overlay callback is rebuilt when overlayAlpha (32) or overlayScale (256) is
                // flagged changed, or when the overlay image instance changes.
                boolean zChanged = (composerChanged2 & 0x70) == 32 | composer.changedInstance(overlayImage)
                        | (composerChanged2 & 0x380) == 256;
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChanged || objRememberedValue2 == empty) {
                    objRememberedValue2 = new BranchedCallback(overlayAlpha, overlayImage, overlayScale, 5);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                CanvasKt.drawCanvas(fillMaxSize, (Callback) objRememberedValue2, composer, 6);
            } else {
                composer.startReplaceableGroup(1433720691);
            }
            composer.endGroup(false);
            Modifier plateModifier = UiUtils.layoutId(fillMaxSize, "plate");
            MeasureRule boxMeasure3 = BoxPolicy.create(center, false);
            long compoundKey3 = composer.compoundKeyHash;
            int keyHash3 = (int) (compoundKey3 ^ compoundKey3 >>> 32);
            CompositionContext localMap3 = composer.compositionContext();
            Modifier materialized3 = ModifierMaterializer.materialize(composer, plateModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxMeasure3, setMeasurePolicy);
            ComposeUpdater.set(composer, localMap3, setLocalMap);
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash3)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized3, setModifier);
            boolean aerialVideo;
            // True only when mode is anything other than "auto" and WallpaperStore reports aerial
            // mode. A null mode also passes the first test.
            if (!Objects.equals(mode, "auto") && WallpaperStore.isAerialMode()) {
                aerialVideo = true;
            } else {
                aerialVideo = false;
            }
            plateBlock: {
                if (aerialVideo) {
                    if (AppSettings.getPlateStyle() == 1) {
                        composer.startReplaceableGroup(-334553215);
                        // True when dimProgress's slot holds 4 (8388608 = 4 << 21). The tint
                        // source is then rebuilt from dim, artwork and pendingArtwork.
                        boolean dimChangedFlag = dimChanged == 8388608;
                        boolean zChanged = composer.changedInstance(artwork) | dimChangedFlag
                                | composer.changedInstance(pendingArtwork);
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged || objRememberedValue2 == empty) {
                            objRememberedValue2 = new ContextAction(dimProgress, artwork, pendingArtwork, 8);
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        // VideoDock's slots are assembled from both ints. dockBounds, scroll and
                        // scrollRange move down two slots (>> 6 & 0x3fe), dockAlpha stays in slot
                        // 3 of the second int, and veil moves from slot 8 to slot 4. mode moves
                        // from slot 4 of the second int to slot 5, and onTintChanged from slot 7
                        // to slot 6.
                        VideoDock(dockBounds, scroll, scrollRange, dockAlpha, veilProgress, mode, onTintChanged,
                                (Provider) objRememberedValue2, composer,
                                composerChanged >> 6 & 0x3fe | composerChanged2 & 0x1c00 | composerChanged >> 12 & 0xe000
                                | composerChanged2 << 3 & 0x70000 | changed2Shifted & 0x380000);
                        composer.endGroup(false);
                        break plateBlock;
                    }
                }
                Bitmap2 dockImage = artwork;
                composer.startReplaceableGroup(-333972027);
                boolean playing;
                if (aerialVideo) {
                    if ((Boolean) WallpaperStore.playing.getValue()) {
                        playing = true;
                    } else {
                        playing = false;
                    }
                } else {
                    playing = false;
                }
                boolean useGlassImage;
                // Worked cases. When not playing with no artwork, the dock image is wallpaper and
                // secondImage is glassImage. When playing with artwork and glassImage, the dock
                // image is glassImage and secondImage is null. When playing with glassImage null,
                // the choice falls back to artwork, or to wallpaper if artwork is null.
                if (playing && (artwork == null ? wallpaper : dockImage) != null) {
                    useGlassImage = true;
                } else {
                    useGlassImage = false;
                }
                Bitmap2 secondImage;
                if (!playing) {
                    secondImage = glassImage;
                } else {
                    secondImage = null;
                }
                if (useGlassImage) {
                    if (glassImage != null) {
                        dockImage = glassImage;
                    } else if (artwork == null) {
                        dockImage = wallpaper;
                    }
                } else if (artwork == null) {
                    dockImage = wallpaper;
                }
                // dockBounds, scroll, scrollRange and fadeProgress move up two slots (<< 6 &
                // 0x1ffe000), and dim and veil move up one slot. dockAlpha moves from slot 3 of
                // the second int into slot 0 of DockGlass's second int (>> 9 & 0xe).
                DockGlass(dockImage, secondImage, secondImage != null, playing, dockBounds, scroll, scrollRange, fadeProgress,
                        dimProgress, veilProgress, dockAlpha, useGlassImage, composer,
                        composerChanged << 6 & 0x1ffe000 | changedShifted & 0xe000000 | changedShifted & 0x70000000,
                        composerChanged2 >> 9 & 0xe);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new WallpaperLayersRestarter(wallpaper, artwork, dockBounds, scroll, scrollRange,
                    fadeProgress, showShade, dimProgress, veilProgress, glassImage, overlayImage, overlayAlpha, overlayScale,
                    dockAlpha, mode, useGlass, pendingArtwork, onTintChanged, changed);
        }
    }

    /**
     * Draws a full-size frosted backdrop. LiquidGlassDefaults.glassState yields two images and a
     * progress provider. Each image gets a darkened copy, remembered per image, and a
     * LauncherCallback built from frost, progress, both copies and veil paints the canvas.
     */
    public static final void FrostedBackdrop(Bitmap2 bitmap2, Provider frost, Provider veil, Composer composer, int changed) {
        composer.startRestartGroup(137938390);
        int composerChanged = changed | (composer.changedInstance(bitmap2) ? 4 : 2) | (composer.changedInstance(frost) ? 32 : 16)
                | (composer.changedInstance(veil) ? 256 : 128);
        boolean falseFlag = false;
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x93) != 146)) {
            // The triple's first two entries are treated as possibly-null images and the third as
            // the progress provider.
            Trio glassState = LiquidGlassDefaults.glassState(bitmap2, composer);
            Bitmap2 firstImage = (Bitmap2) glassState.first;
            Bitmap2 secondImage = (Bitmap2) glassState.second;
            Provider progress = (Provider) glassState.third;
            boolean zChanged = composer.changed(firstImage);
            Object objRememberedValue = composer.rememberedValue();
            Bitmap2 darkened = null;
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            // The darkened copy is recomputed only when the first image changes. A null image
            // stores null, so the draw callback receives null for that layer.
            if (zChanged || objRememberedValue == empty) {
                if (firstImage != null) {
                    objRememberedValue = toAlphaCopy(firstImage);
                } else {
                    objRememberedValue = null;
                }
                composer.updateRememberedValue(objRememberedValue);
            }
            Bitmap2 firstDarkened = (Bitmap2) objRememberedValue;
            boolean zChanged2 = composer.changed(secondImage);
            Object objRememberedValue2 = composer.rememberedValue();
            // Same rule for the second image. darkened stays null unless a copy is made, so a null
            // input stores null.
            if (zChanged2 || objRememberedValue2 == empty) {
                if (secondImage != null) {
                    darkened = toAlphaCopy(secondImage);
                }
                composer.updateRememberedValue(darkened);
                objRememberedValue2 = darkened;
            }
            Bitmap2 secondDarkened = (Bitmap2) objRememberedValue2;
            boolean frostChanged = (composerChanged & 0x70) == 32 ? true : falseFlag;
            // The draw callback is rebuilt when glass progress, frost, veil, or either darkened
            // image changes.
            boolean zChanged3 = composer.changed(progress) | frostChanged | composer.changedInstance(firstDarkened)
                    | composer.changedInstance(secondDarkened) | (composerChanged & 0x380) == 256;
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                LauncherCallback launcherCallback = new LauncherCallback(frost, progress, firstDarkened, secondDarkened, veil, 1);
                composer.updateRememberedValue(launcherCallback);
                objRememberedValue3 = launcherCallback;
            }
            Callback drawCallback = (Callback) objRememberedValue3;
            CanvasKt.drawCanvas(androidx.compose.foundation.layout.a_2.c, drawCallback, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // IslandRestarter is given the raw changed value with variant 2 and the three original
            // arguments.
            scopeEndRestartGroup.updateBlock = new IslandRestarter(changed, 2, bitmap2, frost, veil);
        }
    }

    /**
     * Cross-fades wallpaper changes over 450 ms with the standard easing, or with duration 0 in
     * aerial mode. On top of that it animates a "glass" layer driven by a Duo of artwork and mode.
     * The Duo lives in remembered state seeded from the first artwork and mode. An
     * AnimationCoroutine is launched whenever artwork or mode changes and receives that state
     * together with the scroll, fade, dim and veil providers.
     */
    public static final void AmbientPicture(Bitmap2 wallpaper, Bitmap2 artwork, Bitmap2 glassImage, String mode,
            Provider scroll, float scrollRange, Provider fadeProgress, Provider dimProgress, Provider veilProgress,
            Composer composer, int changed) {
        composer.startRestartGroup(-816583520);
        int composerChanged;
        if ((changed & 6) == 0) {
            composerChanged = (composer.changedInstance(wallpaper) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changedInstance(artwork) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changedInstance(glassImage) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changed(mode) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            composerChanged |= composer.changedInstance(scroll) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            composerChanged |= composer.changedFloat(scrollRange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            composerChanged |= composer.changedInstance(fadeProgress) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            composerChanged |= composer.changedInstance(dimProgress) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            composerChanged |= composer.changedInstance(veilProgress) ? 67108864 : 33554432;
        }
        int noFade = 0;
        // Nine slots checked: mask 0x2492493 against 38347922 (0x2492492).
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x2492493) != 38347922)) {
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (objRememberedValue == empty) {
                // Seeded only once; later values come from whatever the launched coroutine writes
                // into this state.
                objRememberedValue = ComposeUpdater.mutableStateOf(new Duo(artwork, mode));
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            boolean zChanged = (0xe000 & composerChanged) == 16384 | (composerChanged & 0x1c00) == 2048
                    | (composerChanged & 0x70000) == 131072 | (composerChanged & 0xe000000) == 67108864
                    | composer.changedInstance(glassImage) | (composerChanged & 0x380000) == 1048576
                    | (composerChanged & 0x1c00000) == 8388608 | composer.changedInstance(artwork);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                AnimationCoroutine animationCoroutine = new AnimationCoroutine(mode, artwork, mutableState, scroll,
                        scrollRange, veilProgress, glassImage, fadeProgress, dimProgress, null);
                composer.updateRememberedValue(animationCoroutine);
                objRememberedValue2 = animationCoroutine;
            }
            // The effect is keyed on artwork and mode. A new value for either starts the effect
            // again with the current remembered coroutine object.
            ComposeUpdater.launchEffect(artwork, mode, (Callback2) objRememberedValue2, composer);
            // Aerial mode gets a zero-length crossfade. Every other case uses 450 ms.
            int fadeDuration = !WallpaperStore.isAerialMode() ? 450 : noFade;
            EasingCurve easing = Motion.STANDARD_EASING;
            RestartableLambda pictureContent = ComposableLambdas.remember(1772825808,
                    new PinRowContent(artwork, fadeProgress, scroll, scrollRange, veilProgress, mode, glassImage, mutableState),
                    composer);
            FillElement fillMaxSize = androidx.compose.foundation.layout.a_2.c;
            MediaUtils.crossfade(wallpaper, fadeDuration, easing, fillMaxSize, "ambient", true, pictureContent, composer,
                    composerChanged & 0xe | 0x1b6c00, 0);
            // Reading the state here subscribes this scope, so a new Duo from the coroutine
            // recomposes and retargets the glass transition.
            Duo current = (Duo) mutableState.getValue();
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = new ConstantLambda(27);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Callback contentKey = (Callback) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new ConstantLambda(28);
                composer.updateRememberedValue(objRememberedValue4);
            }
            // The transition runs on the current Duo. Its content lambda is remembered under a
            // fixed key and built from scrollRange, glassImage and the progress providers.
            androidx.compose.animation.a_2.a(current, fillMaxSize, contentKey, null, "glass", (Callback) objRememberedValue4,
                    ComposableLambdas.remember(-2024618035,
                    new GlassContent(scrollRange, glassImage, scroll, veilProgress, fadeProgress, dimProgress), composer),
                    composer, 1794480, 8);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new GlassLayerLambda(wallpaper, artwork, glassImage, mode, scroll, scrollRange,
                    fadeProgress, dimProgress, veilProgress, changed);
        }
    }

    /**
     * Maps scroll progress into a shade amount. The scroll fraction is clamped to [0, 1], and the
     * part between 0.3 and 0.7 is stretched to [0, 1] and multiplied by (1 − fade). Example:
     * scroll 50 of 100 gives 0.5, then (0.5 − 0.3) / 0.4 = 0.5, and with fade 0.2 the result is
     * 0.8 × 0.5 = 0.4. Fractions at or below 0.3 give 0.
     */
    public static final float shadeFraction(Provider scroll, float scrollRange, Provider fade) {
        float fClamp = RangeUtils.coerceIn(
                (RangeUtils.coerceIn(((Number) scroll.get()).floatValue() / scrollRange, 0.0F, 1.0F) - 0.3F) / 0.4F, 0.0F, 1.0F);
        return (1.0F - ((Number) fade.get()).floatValue()) * fClamp;
    }

    /**
     * True only with a non-null image, visibility above 0.01 and fade below 0.99. Visibility 0.005
     * or fade 0.995 both give false.
     */
    public static final boolean isShadeVisible(Bitmap2 bitmap2, Provider visibility, Provider fade) {
        return bitmap2 != null && ((Number) visibility.get()).floatValue() > 0.01F && ((Number) fade.get()).floatValue() < 0.99F;
    }

    /**
     * Draws the frosted dock: the current image cropped to dockBounds with rounded corners,
     * cross-faded from the previous image, optionally blended with nextImage and masked while
     * playing. Remembered state holds the current and previous image, two animators starting at 1,
     * and three null-initialised crop and mask states. It also holds the measured layout size
     * written by the size callback. Crops come from BitmapCropCoroutine objects through derived
     * states, the mask and next crop from launched effects, and DockDrawLambda reads all of them
     * while drawing.
     */
    public static final void DockGlass(Bitmap2 image, Bitmap2 nextImage, boolean hasNextImage, boolean playing,
            Bounds dockBounds, Provider scroll, float scrollRange, Provider fadeProgress, Provider dimProgress,
            Provider veilProgress, Provider dockAlpha, boolean useGlassImage, Composer composer, int changed, int changed2) {
        composer.startRestartGroup(1122834468);
        int composerChanged;
        if ((changed & 6) == 0) {
            composerChanged = (composer.changedInstance(image) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changedInstance(nextImage) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changedBoolean(hasNextImage) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changedBoolean(playing) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            composerChanged |= composer.changed(dockBounds) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            composerChanged |= composer.changedInstance(scroll) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            composerChanged |= composer.changedFloat(scrollRange) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            composerChanged |= composer.changedInstance(fadeProgress) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            composerChanged |= composer.changedInstance(dimProgress) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            composerChanged |= composer.changedInstance(veilProgress) ? 536870912 : 268435456;
        }
        int composerChanged2;
        if ((changed2 & 6) == 0) {
            composerChanged2 = changed2 | (composer.changedInstance(dockAlpha) ? 4 : 2);
        } else {
            composerChanged2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            composerChanged2 |= composer.changedBoolean(useGlassImage) ? 32 : 16;
        }
        // The first int must equal 306783378 under mask 0x12492493, and the second must equal 18
        // under mask 0x13, or the body runs.
        if (composer.shouldSkip(composerChanged & 1,
                (composerChanged & 0x12492493) != 306783378 || (composerChanged2 & 0x13) != 18)) {
            float baseRadius = AppSettings.getCompactDockCorners() ? 28 : dateTopSpacing;
            int dockSize = AppSettings.getDockSize();
            // Size 0 scales the radius by 0.9, size 2 by 1.1, and any other size by 1.0.
            // Non-compact corners at size 2 give 42 × 1.1 = 46.2, and compact corners at size 0
            // give 28 × 0.9 = 25.2.
            float radius = (dockSize != 0 ? dockSize != 2 ? 1.0F : 1.1F : 0.9F) * baseRadius;
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (objRememberedValue == empty) {
                // Seeded with the first image only. The runner lambda below receives this state
                // together with previousImage and the crossfade animator.
                objRememberedValue = ComposeUpdater.mutableStateOf(image);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState currentImage = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState previousImage = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = AnimationUtils.animatable(1.0F);
                composer.updateRememberedValue(objRememberedValue3);
            }
            FloatAnimator crossfade = (FloatAnimator) objRememberedValue3;
            boolean imageChanged = composer.changedInstance(image);
            int scrollChanged = composerChanged & 0x70000;
            int fadeChanged = composerChanged & 0x1c00000;
            int dimChanged = composerChanged & 0xe000000;
            int veilChanged = composerChanged & 0x70000000;
            int rangeChanged = composerChanged & 0x380000;
            int glassChanged = composerChanged2 & 0x70;
            // The runner is rebuilt when the image instance changes or when the scroll, range,
            // glass, fade, dim or veil slot holds 4, or when the animator instance changes.
            boolean zChanged = imageChanged | scrollChanged == 131072 | rangeChanged == 1048576 | glassChanged == 32
                    | fadeChanged == 8388608 | dimChanged == 67108864 | veilChanged == 536870912
                    | composer.changedInstance(crossfade);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new AnimationRunnerLambda(image, crossfade, currentImage, scroll, scrollRange,
                        useGlassImage, fadeProgress, dimProgress, veilProgress, previousImage, null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            ComposeUpdater.withEffect(composer, image, (Callback2) objRememberedValue4);
            ScreenDensity density = (ScreenDensity) composer.consume(Locals.DENSITY);
            Object objRememberedValue5 = composer.rememberedValue();
            if (objRememberedValue5 == empty) {
                objRememberedValue5 = ComposeUpdater.mutableStateOf(new PackedOffset(0L));
                composer.updateRememberedValue(objRememberedValue5);
            }
            // A packed zero stands for a layout that has not been measured yet. cropRegion returns
            // null while the size is zero.
            MutableState layoutSize = (MutableState) objRememberedValue5;
            Bitmap2 current = (Bitmap2) currentImage.getValue();
            long size = ((PackedOffset) layoutSize.getValue()).packed;
            Object[] keys = {current, dockBounds, new PackedOffset(size), new DpValue(radius)};
            int boundsChanged = 0xe000 & composerChanged;
            int nextChanged = composerChanged & 0x380;
            boolean zChanged2 = boundsChanged == 16384 | nextChanged == 256 | composer.changed(density)
                    | composer.changedFloat(radius);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue6 == empty) {
                BitmapCropCoroutine cropCoroutine = new BitmapCropCoroutine(currentImage, dockBounds, hasNextImage, layoutSize,
                        density, radius, null, 1);
                composer.updateRememberedValue(cropCoroutine);
                objRememberedValue6 = cropCoroutine;
            }
            // Keys are the current image, the bounds, the measured size and the radius. A new
            // value for any of them rederives the crop through the coroutine object.
            MutableState currentCrop = ComposeUpdater.derivedState(keys, (Callback2) objRememberedValue6, composer);
            Bitmap2 previous = (Bitmap2) previousImage.getValue();
            long size2 = ((PackedOffset) layoutSize.getValue()).packed;
            Object[] keys2 = {previous, dockBounds, new PackedOffset(size2), new DpValue(radius)};
            boolean zChanged3 = boundsChanged == 16384 | nextChanged == 256 | composer.changed(density)
                    | composer.changedFloat(radius);
            Object objRememberedValue7 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue7 == empty) {
                BitmapCropCoroutine cropCoroutine = new BitmapCropCoroutine(previousImage, dockBounds, hasNextImage,
                        layoutSize, density, radius, null, 0);
                composer.updateRememberedValue(cropCoroutine);
                objRememberedValue7 = cropCoroutine;
            }
            MutableState previousCrop = ComposeUpdater.derivedState(keys2, (Callback2) objRememberedValue7, composer);
            boolean radiusChanged = composer.changedFloat(radius);
            Object objRememberedValue8 = composer.rememberedValue();
            // Each of these three states is recreated as null when the radius changes, so crops
            // and masks built for the old radius are dropped.
            if (radiusChanged || objRememberedValue8 == empty) {
                objRememberedValue8 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue8);
            }
            MutableState nextCrop = (MutableState) objRememberedValue8;
            boolean radiusChanged2 = composer.changedFloat(radius);
            Object objRememberedValue9 = composer.rememberedValue();
            if (radiusChanged2 || objRememberedValue9 == empty) {
                objRememberedValue9 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue9);
            }
            MutableState previousNextCrop = (MutableState) objRememberedValue9;
            boolean radiusChanged3 = composer.changedFloat(radius);
            Object objRememberedValue10 = composer.rememberedValue();
            if (radiusChanged3 || objRememberedValue10 == empty) {
                objRememberedValue10 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue10);
            }
            MutableState maskState = (MutableState) objRememberedValue10;
            Object objRememberedValue11 = composer.rememberedValue();
            if (objRememberedValue11 == empty) {
                objRememberedValue11 = AnimationUtils.animatable(1.0F);
                composer.updateRememberedValue(objRememberedValue11);
            }
            FloatAnimator nextCrossfade = (FloatAnimator) objRememberedValue11;
            long size3 = ((PackedOffset) layoutSize.getValue()).packed;
            // The mask effect is keyed by bounds, size, playing and radius. Toggling playing alone
            // restarts it.
            Object[] keys3 = {dockBounds, new PackedOffset(size3), playing, new DpValue(radius)};
            boolean zChanged4 = boundsChanged == 16384 | composer.changed(maskState) | (composerChanged & 0x1c00) == 2048
                    | composer.changed(density) | composer.changedFloat(radius);
            Object objRememberedValue12 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue12 == empty) {
                DockMaskCoroutine maskCoroutine = new DockMaskCoroutine(dockBounds, layoutSize, playing, density, radius,
                        maskState, null);
                composer.updateRememberedValue(maskCoroutine);
                objRememberedValue12 = maskCoroutine;
            }
            // The mask effect is relaunched under keys3. Its coroutine object is rebuilt when
            // bounds, playing, density, radius or the mask state change.
            ComposeUpdater.launchEffectKeys(keys3, (Callback2) objRememberedValue12, composer);
            long size4 = ((PackedOffset) layoutSize.getValue()).packed;
            Object[] keys4 = {nextImage, dockBounds, new PackedOffset(size4), new DpValue(radius)};
            // The next-image effect is rebuilt on a new nextImage, new bounds, density or radius,
            // a changed fade slot, or new state or animator instances.
            boolean zChanged5 = composer.changedInstance(nextImage) | boundsChanged == 16384 | composer.changed(nextCrop)
                    | composer.changed(previousNextCrop) | composer.changed(density) | composer.changedFloat(radius)
                    | fadeChanged == 8388608 | composer.changedInstance(nextCrossfade);
            Object objRememberedValue13 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue13 == empty) {
                AnimationCoroutine animationCoroutine = new AnimationCoroutine(nextImage, dockBounds, fadeProgress,
                        nextCrossfade, layoutSize, nextCrop, previousNextCrop, density, radius, null);
                composer.updateRememberedValue(animationCoroutine);
                objRememberedValue13 = animationCoroutine;
            }
            ComposeUpdater.launchEffectKeys(keys4, (Callback2) objRememberedValue13, composer);
            Object objRememberedValue14 = composer.rememberedValue();
            if (objRememberedValue14 == empty) {
                // The path is created once and reused on every draw instead of being allocated per
                // frame.
                objRememberedValue14 = GraphicsKt.newPath();
                composer.updateRememberedValue(objRememberedValue14);
            }
            DrawPath clipPath = (DrawPath) objRememberedValue14;
            Object objRememberedValue15 = composer.rememberedValue();
            if (objRememberedValue15 == empty) {
                objRememberedValue15 = new StateSetter(layoutSize, 6);
                composer.updateRememberedValue(objRememberedValue15);
            }
            Callback onSized = (Callback) objRememberedValue15;
            // The size callback writes the measured size into layoutSize. That write changes the
            // keys of the crops and mask, which then recompute.
            Modifier sizedModifier = androidx.compose.ui.layout.a_2.e(androidx.compose.foundation.layout.a_2.c, onSized);
            boolean zChanged6 = boundsChanged == 16384 | nextChanged == 256 | scrollChanged == 131072
                    | rangeChanged == 1048576 | glassChanged == 32 | fadeChanged == 8388608 | dimChanged == 67108864
                    | veilChanged == 536870912 | composer.changed(nextCrop) | composer.changed(maskState)
                    | (composerChanged2 & 0xe) == 4 | composer.changedInstance(nextCrossfade)
                    | composer.changed(previousNextCrop) | composer.changedInstance(clipPath)
                    | composer.changedInstance(crossfade) | composer.changed(previousCrop) | composer.changed(currentCrop)
                    | composer.changedFloat(radius);
            Object objRememberedValue16 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue16 == empty) {
                DockDrawLambda drawLambda = new DockDrawLambda(dockBounds, hasNextImage, scroll, scrollRange, veilProgress,
                        useGlassImage, fadeProgress, dockAlpha, nextCrossfade, clipPath, crossfade, radius, dimProgress,
                        nextCrop, maskState, previousNextCrop, previousCrop, previousImage, currentCrop);
                composer.updateRememberedValue(drawLambda);
                objRememberedValue16 = drawLambda;
            }
            // The canvas is drawn with the remembered DockDrawLambda, which reads every state
            // above at draw time.
            CanvasKt.drawCanvas(sizedModifier, (Callback) objRememberedValue16, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new DockRestarter(image, nextImage, hasNextImage, playing, dockBounds, scroll,
                    scrollRange, fadeProgress, dimProgress, veilProgress, dockAlpha, useGlassImage, changed, changed2);
        }
    }

    /**
     * Combines scroll, dim, veil and fade into one alpha. The clamped scroll fraction is divided
     * by 0.55, clamped, eased with smoothStep and inverted. Example: fraction 0.275 gives 0.5,
     * which gives 0.5. With dim 0.6 and veil 0.5 the dim factor is 1 − 0.5 × 0.6 = 0.7, and with
     * fade 0 the result is 0.5 × 0.7 = 0.35. fullOpacity fixes the dim factor at 1. Fractions of
     * 0.55 and above give 0.
     */
    public static final float dockAlpha(Provider scroll, float scrollRange, boolean fullOpacity, Provider dim,
            Provider veil, Provider fade) {
        float fSmoothStep = 1.0F - smoothStep(RangeUtils.coerceIn(
                RangeUtils.coerceIn(((Number) scroll.get()).floatValue() / scrollRange, 0.0F, 1.0F) / 0.55F, 0.0F, 1.0F));
        float dimFactor;
        if (fullOpacity) {
            dimFactor = 1.0F;
        } else {
            float fFloatValue = ((Number) dim.get()).floatValue();
            // A veil of 1 cancels the dim completely, and a veil of 0 lets the full dim value
            // through.
            dimFactor = 1.0F - (1.0F - ((Number) veil.get()).floatValue()) * fFloatValue;
        }
        float alpha = fSmoothStep * dimFactor;
        return (1.0F - ((Number) fade.get()).floatValue()) * alpha;
    }

    /**
     * Lays out a side clock in a column: a header with the date (and, in a "zh" locale, the lunar
     * date in a medium-weight span), the time, and, when the setting is on and data exists, a
     * weather caption line. The column fades in through an animated float. Shadows are black at
     * 28% alpha with the (0, 2) pair and 18.
     */
    public static final void ClockAside(LocalDateTime now, Modifier modifier, Provider progress, Composer composer, int changed) {
        composer.startRestartGroup(9918217);
        // Only now's slot is compared. The remaining slots are filled with the constant 0x36db0,
        // so the skip test depends on now and the force bit.
        int composerChanged = changed | (composer.changedInstance(now) ? 4 : 2) | 0x36db0;
        Modifier modifier2;
        Provider progress2;
        if (composer.shouldSkip(composerChanged & 1, (0x12493 & composerChanged) != 74898)) {
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (objRememberedValue == empty) {
                // Drawing reads progress from this remembered ConstantProvider(28) rather than
                // from the progress argument.
                objRememberedValue = new ConstantProvider(28);
                composer.updateRememberedValue(objRememberedValue);
            }
            progress2 = (Provider) objRememberedValue;
            // Called with animate false, so this call site's remembered shift is never written and
            // stays at its initial 0.
            long timeShift = rememberTimeShift(false, now, composer, composerChanged << 3 & 0x70 | 6);
            ShapeProvider textShadow = new ShapeProvider(ColorOps.withAlpha(ColorOps.BLACK, 0.28F),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(2.0F) & 0xffffffffL, 18.0F);
            SpanStyleSpec secondarySpan = new SpanStyleSpec(0L, 0L, FontStyle.MEDIUM, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, 65531);
            AnimSpec animSpec;
            // On TV the appearance is instant. Elsewhere it uses a DurationSpec with the numbers
            // 400 and 700 and the standard easing.
            if ((Boolean) composer.consume(ThemeLocals.isTv)) {
                animSpec = new InstantSpec();
            } else {
                EasingCurve easing = Motion.STANDARD_EASING;
                animSpec = new DurationSpec(400, 700, easing);
            }
            // The animated value feeds the LayerModifier, which is rebuilt only when the
            // ComposeState instance changes.
            ComposeState appear = FloatAnimations.animateFloat(0.0F, animSpec, "clock-aside", null, composer, 3072, 20);
            boolean zChanged = composer.changed(appear);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged || objRememberedValue2 == empty) {
                objRememberedValue2 = new LayerModifier(appear, 4);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Callback layerCallback = (Callback) objRememberedValue2;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier layered = androidx.compose.ui.graphics.a_2.a(emptyModifier, layerCallback);
            HorizontalAlignment start = Alignments.START;
            ColumnMeasure columnMeasure = ColumnPolicy.create(Arrangements.TOP, start, composer, 0);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, columnMeasure, setMeasurePolicy);
            NodeSetter setLocalMap = NodeSetters.SET_LOCAL_MAP;
            ComposeUpdater.set(composer, localMap, setLocalMap);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeUpdater.set(composer, materialized, setModifier);
            String strLunar;
            // The lunar date is added only when the default locale's language is "zh". It is
            // computed on every pass without remembering.
            if (Objects.equals(Locale.getDefault().getLanguage(), "zh")) {
                LocalDate localDate = now.toLocalDate();
                strLunar = WallpaperScreenKt.formatLunarDate(localDate);
            } else {
                strLunar = null;
            }
            composer.startReplaceableGroup(-866145783);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            String strDate = formatDate(now, composer);
            StringBuilder sb = builder.text.append(strDate);
            if (strLunar != null) {
                // The medium-weight span is pushed only around the two spaces and lunar text. pop
                // in finally closes it even if the append throws.
                int styleIndex = builder.push(secondarySpan);
                try {
                    sb.append("  ".concat(strLunar));
                } finally {
                    builder.pop(styleIndex);
                }
            }
            AnnotatedText headerText = builder.toAnnotatedText();
            composer.endGroup(false);
            TextStyleSpec headerStyle = TextStyles.headerStyle;
            TextStyleSpec headerStyleCopy = TextStyleSpec.copy(headerStyle, 0L, 0L, null, null, 0L, textShadow, 0, 0L, 16769023);
            long headerFontSize = headerStyle.spanStyle.fontSize;
            // LineHeightLayout receives the header style's font size. The time and the weather
            // line get the same treatment with their own sizes.
            Texts.annotatedText(headerText, androidx.compose.ui.layout.a_2.a(layered, new LineHeightLayout(headerFontSize)),
                    headerStyleCopy, 0, false, 0, 0, null, composer, 0, 2040);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = DeviceUtils.isSupportedDevice(context);
                composer.updateRememberedValue(objRememberedValue3);
            }
            boolean supportedDevice = (Boolean) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = ComposeUpdater.mutableStateOf(null);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableState textLayoutState = (MutableState) objRememberedValue4;
            String strTime = formatTime(now, composer);
            TextStyleSpec clockStyle = TextStyles.clockStyle;
            TextStyleSpec clockStyleCopy = TextStyleSpec.copy(clockStyle, 0L, 0L, null, null, 0L, textShadow, 0, 0L, 16769023);
            SpanStyleSpec clockSpan = clockStyle.spanStyle;
            Modifier timePadding = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0F, 16, 0.0F, 0.0F, 13);
            long clockFontSize = clockSpan.fontSize;
            // The shift from rememberTimeShift and a zero offset are passed in, together with the
            // clock style's size.
            TextOffsetLambda textOffsetLambda = new TextOffsetLambda(progress2, clockFontSize, timeShift, 0);
            Modifier timeModifier = timePadding.then(new ModifierElement(textOffsetLambda));
            long clockFontSize2 = clockSpan.fontSize;
            Modifier timeModifier2 = androidx.compose.ui.layout.a_2.a(timeModifier, new LineHeightLayout(clockFontSize2));
            Modifier drawModifier;
            if (supportedDevice) {
                composer.startReplaceableGroup(-866120712);
                Object objRememberedValue5 = composer.rememberedValue();
                if (objRememberedValue5 == empty) {
                    objRememberedValue5 = new StateLambda(textLayoutState, 11);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Provider layoutProvider = (Provider) objRememberedValue5;
                drawModifier = androidx.compose.ui.draw.a_2.b(emptyModifier, new FontLambda(layoutProvider, 17, progress2));
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-866119365);
                composer.endGroup(false);
                drawModifier = emptyModifier;
            }
            Modifier timeModifier3 = timeModifier2.then(drawModifier);
            Object objRememberedValue6 = composer.rememberedValue();
            if (objRememberedValue6 == empty) {
                objRememberedValue6 = new StateSetter(textLayoutState, 8);
                composer.updateRememberedValue(objRememberedValue6);
            }
            Texts.basicText(strTime, timeModifier3, clockStyleCopy, (Callback) objRememberedValue6, 0, false, 0, 0, composer,
                    3072, 1008);
            Weather weather = WindowHooks.getWeather();
            if (weather != null) {
                if (!AppSettings.getShowWeather()) {
                    weather = null;
                }
            } else {
                weather = null;
            }
            if (weather == null) {
                composer.startReplaceableGroup(-1079741228);
                composer.endGroup(false);
            } else {
                Integer maxTemp = weather.maxTemp;
                Integer minTemp = weather.minTemp;
                composer.startReplaceableGroup(-1079741227);
                String location = WindowHooks.getLocation();
                // Locations longer than 12 characters are dropped from the details.
                if (location == null || location.length() > 12) {
                    location = null;
                }
                String strRange;
                if (minTemp != null && maxTemp != null) {
                    composer.startReplaceableGroup(698505848);
                    strRange = Utils.formatStringResource(2131493675, new Object[]{minTemp, maxTemp}, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(178904701);
                    composer.endGroup(false);
                    strRange = null;
                }
                int conditionRes;
                // Each of the eight condition ordinals has its own string resource. Any other
                // ordinal throws NoBranchMatchedException.
                switch (weather.condition.ordinal()) {
                    case 0:
                        conditionRes = 2131493671;
                        break;
                    case 1:
                        conditionRes = 2131493676;
                        break;
                    case 2:
                        conditionRes = 2131493672;
                        break;
                    case 3:
                        conditionRes = 2131493674;
                        break;
                    case 4:
                        conditionRes = 2131493677;
                        break;
                    case 5:
                        conditionRes = 2131493678;
                        break;
                    case 6:
                        conditionRes = 2131493680;
                        break;
                    case 7:
                        conditionRes = 2131493681;
                        break;
                    default:
                        throw new NoBranchMatchedException(0);
                }
                // listOfNotNull drops a missing location or range before joining with " · ". With
                // no location and no temperatures, only the condition text remains.
                String strDetails = CollectionUtils.joinToString(Utils.listOfNotNull(new String[]{location,
                        Utils.stringResource(conditionRes, composer), strRange}), " \u00b7 ", null, null, null, 62);
                float iconSize = 18;
                Modifier weatherPadding = androidx.compose.foundation.layout.a_2.p(layered, 0.0F, iconSize, 0.0F, 0.0F, 13);
                TextStyleSpec captionStyle = TextStyles.captionStyle;
                long captionFontSize = captionStyle.spanStyle.fontSize;
                Modifier weatherModifier = androidx.compose.ui.layout.a_2.a(weatherPadding, new LineHeightLayout(captionFontSize));
                VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                RowMeasure rowMeasure = RowPolicy.create(Arrangements.START, centerVertically, composer, 48);
                long compoundKey2 = composer.compoundKeyHash;
                int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
                CompositionContext localMap2 = composer.compositionContext();
                Modifier materialized2 = ModifierMaterializer.materialize(composer, weatherModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, rowMeasure, setMeasurePolicy);
                ComposeUpdater.set(composer, localMap2, setLocalMap);
                if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash2)) {
                    ComposeHelpers.updateCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHash);
                }
                ComposeUpdater.set(composer, materialized2, setModifier);
                IconKt.drawIcon(weatherIcon(weather), ColorOps.WHITE, iconSize,
                        androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0F, 0.0F, 7, 0.0F, 11), 0.0F, false, composer,
                        3504, 48);
                composer.startReplaceableGroup(1893522410);
                AnnotatedBuilder builder2 = new AnnotatedBuilder();
                // The city text is formatted from a resource. The details follow after two spaces
                // in the medium span.
                String strCity = Utils.formatStringResource(2131493679, new Object[]{weather.city}, composer);
                StringBuilder sb2 = builder2.text.append(strCity);
                int styleIndex2 = builder2.push(secondarySpan);
                try {
                    sb2.append("  " + strDetails);
                } finally {
                    builder2.pop(styleIndex2);
                }
                AnnotatedText weatherText = builder2.toAnnotatedText();
                composer.endGroup(false);
                Texts.annotatedText(weatherText, null,
                        TextStyleSpec.copy(captionStyle, 0L, 0L, null, null, 0L, textShadow, 0, 0L, 16769023), 0, false, 0, 0,
                        null, composer, 0, 2042);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            modifier2 = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            progress2 = progress;
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new IslandRestarter(now, modifier2, progress2, changed);
        }
    }

    /**
     * Draws a horizontal row of FrostButtons, one per shortcut, sorted and centered. Each button
     * picks its icon from the shortcut (a null shortcut gets the gear), and the network shortcut
     * picks Wifi, Ethernet, Globe or Offline from network.type. requesterFor supplies each
     * button's focus handle, and ShortcutFocusLambda uses the item's index, the sorted list and
     * the two edge callbacks.
     */
    public static final void ShortcutRow(List shortcuts, NetworkStatus network, boolean enabled, Callback requesterFor,
            Callback onFocusWithin, Callback onButtonFocused, Callback onClick, Modifier modifier, boolean showLabels,
            Provider onFocusLeft, Provider onFocusRight, Composer composer, int changed) {
        composer.startRestartGroup(-1482829835);
        int composerChanged = changed | (composer.changedInstance(shortcuts) ? 4 : 2) | (composer.changed(network) ? 32 : 16)
                | (composer.changedBoolean(enabled) ? 256 : 128) | (composer.changedInstance(requesterFor) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 1048576 : 524288) | (composer.changed(modifier) ? 8388608 : 4194304)
                | (composer.changedBoolean(showLabels) ? 67108864 : 33554432)
                | (composer.changedInstance(onFocusLeft) ? 536870912 : 268435456);
        int composerChanged2;
        // onFocusRight is the eleventh argument and the only one that needs the second flag int.
        if (composer.changedInstance(onFocusRight)) {
            composerChanged2 = 4;
        } else {
            composerChanged2 = 2;
        }
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x12492493) != 306783378 || (composerChanged2 & 3) != 2)) {
            boolean zChanged = composer.changed(shortcuts);
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                // The sorted copy is recomputed only when the shortcuts list compares changed.
                objRememberedValue = CollectionUtils.sortedWith(shortcuts, Utils.comparatorOf(null));
                composer.updateRememberedValue(objRememberedValue);
            }
            List sortedShortcuts = (List) objRememberedValue;
            // The row's modifier is built from clockSize (40), so the row height follows the clock
            // constant.
            Modifier heightModifier = androidx.compose.foundation.layout.a_2.g(modifier, clockSize);
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new FocusLambda(onFocusWithin, 0);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.d(
                    androidx.compose.ui.focus.a_2.c(heightModifier, (Callback) objRememberedValue2)), 5, 0.0F, 2);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            float spacing = 1;
            RowMeasure rowMeasure = RowPolicy.create(Arrangements.spacedBy(spacing), centerVertically, composer, 54);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasure, NodeSetters.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            composer.startReplaceableGroup(-1601992895);
            Iterator iterator = sortedShortcuts.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can only be negative after it wraps past Integer.MAX_VALUE. Reaching that
                // many items throws here.
                if (index < 0) {
                    Utils.throwIndexOverflow();
                    throw null;
                }
                DesktopShortcut desktopShortcut = (DesktopShortcut) item;
                // Each button's group is keyed by its shortcut, so remembered callbacks stay with
                // that shortcut when the sorted order changes.
                composer.startGroup(-2050695806, desktopShortcut);
                int shortcutCase;
                // A null shortcut uses case -1 (the gear icon) and, below, a fixed label resource.
                // Other shortcuts map through SHORTCUT_CASES to cases 1–5, and any other case
                // throws.
                if (desktopShortcut == null) {
                    shortcutCase = -1;
                } else {
                    shortcutCase = ShortcutSwitchMap.SHORTCUT_CASES[desktopShortcut.ordinal()];
                }
                Icon icon;
                if (shortcutCase != -1) {
                    if (shortcutCase != 1) {
                        if (shortcutCase != 2) {
                            if (shortcutCase != 3) {
                                if (shortcutCase != 4) {
                                    if (shortcutCase != 5) {
                                        throw new NoBranchMatchedException(0);
                                    }
                                    icon = Icon.Photo;
                                } else {
                                    icon = Icon.Power;
                                }
                            } else {
                                icon = Icon.ControlClean;
                            }
                        } else {
                            // Four network types map to four icons. A fifth type throws
                            // NoBranchMatchedException.
                            int iOrdinal = network.type.ordinal();
                            if (iOrdinal != 0) {
                                if (iOrdinal != 1) {
                                    if (iOrdinal != 2) {
                                        if (iOrdinal != 3) {
                                            throw new NoBranchMatchedException(0);
                                        }
                                        icon = Icon.Offline;
                                    } else {
                                        icon = Icon.Globe;
                                    }
                                } else {
                                    icon = Icon.Ethernet;
                                }
                            } else {
                                icon = Icon.Wifi;
                            }
                        }
                    } else {
                        icon = Icon.Input;
                    }
                } else {
                    icon = Icon.Gear;
                }
                FocusHandle focusHandle = (FocusHandle) requesterFor.invoke(desktopShortcut);
                String strLabel = Utils.stringResource(desktopShortcut != null ? desktopShortcut.labelRes : 2131492940, composer);
                // 40 − 1 = 39, so the buttons plus the 1-unit gaps track clockSize.
                float buttonWidth = padding - spacing;
                Modifier buttonModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.a_2.t(EmptyModifier.INSTANCE, buttonWidth), 34);
                boolean ordinalChanged = composer.changedInt(desktopShortcut == null ? -1 : desktopShortcut.ordinal());
                Object objRememberedValue3 = composer.rememberedValue();
                if (ordinalChanged || objRememberedValue3 == empty) {
                    objRememberedValue3 = new FontLambda(onButtonFocused, 15, desktopShortcut);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                Modifier focusModifier = androidx.compose.ui.focus.a_2.c(buttonModifier, (Callback) objRememberedValue3);
                // The neighbour-focus lambda is rebuilt when the index changes, when a new list
                // instance arrives, or when requesterFor (2048), onFocusLeft (536870912) or
                // onFocusRight (4) is flagged changed.
                boolean zChanged2 = composer.changedInt(index) | (composerChanged & 0x1c00) == 2048
                        | composer.changedInstance(sortedShortcuts) | (0x70000000 & composerChanged) == 536870912
                        | (composerChanged2 & 0xe) == 4;
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue4 == empty) {
                    ShortcutFocusLambda shortcutFocusLambda = new ShortcutFocusLambda(index, requesterFor, sortedShortcuts,
                            onFocusLeft, onFocusRight);
                    composer.updateRememberedValue(shortcutFocusLambda);
                    objRememberedValue4 = shortcutFocusLambda;
                }
                Modifier focusModifier2 = androidx.compose.ui.focus.a_2.a(focusModifier, (Callback) objRememberedValue4);
                boolean clickChanged = (0x380000 & composerChanged) == 1048576;
                boolean zChanged3 = composer.changedInt(desktopShortcut == null ? -1 : desktopShortcut.ordinal()) | clickChanged;
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue5 == empty) {
                    objRememberedValue5 = new ClickCallback(onClick, 14, desktopShortcut);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                FrostButton.show((Provider) objRememberedValue5, focusModifier2, enabled, focusHandle, 1.0F, null, null,
                        strLabel, showLabels, false,
                        ComposableLambdas.remember(1749144507, new ShortcutIconContent(icon, 0, network), composer), composer,
                        composerChanged & 0x380 | 0x6000 | 0xe000000 & composerChanged, 608);
                composer.endGroup(false);
                index = nextIndex;
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new PlayerPanelContent2(shortcuts, network, enabled, requesterFor,
                    onFocusWithin, onButtonFocused, onClick, modifier, showLabels, onFocusLeft, onFocusRight, changed);
        }
    }

    /**
     * Draws the dock for video playback as a canvas tinted by an animated color. Null bounds emits
     * nothing. The tint state is reset whenever mode or the instant-tint flag changes, and a
     * VideoTintEffect keyed on both updates it from the latest tint source. Color changes animate
     * over 1800 ms unless tinting is instant, and onTintChanged, when given, observes the animated
     * color.
     */
    public static final void VideoDock(Bounds dockBounds, Provider scroll, float scrollRange, Provider dockAlpha,
            Provider veilProgress, String mode, Callback onTintChanged, Provider tintSource, Composer composer, int changed) {
        composer.startRestartGroup(887789258);
        int composerChanged;
        if ((changed & 6) == 0) {
            composerChanged = (composer.changed(dockBounds) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changedInstance(scroll) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changedFloat(scrollRange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changedInstance(dockAlpha) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            composerChanged |= composer.changedInstance(veilProgress) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            composerChanged |= composer.changed(mode) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            composerChanged |= composer.changedInstance(onTintChanged) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            composerChanged |= composer.changedInstance(tintSource) ? 8388608 : 4194304;
        }
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x492493) != 4793490)) {
            // With no bounds the function ends its restart group and registers restarter variant 0
            // before returning.
            if (dockBounds == null) {
                RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateBlock = new VideoDockRestarter(dockBounds, scroll, scrollRange, dockAlpha,
                            veilProgress, mode, onTintChanged, tintSource, changed, 0);
                    return;
                }
                return;
            }
            float baseRadius = AppSettings.getCompactDockCorners() ? 28 : dateTopSpacing;
            int dockSize = AppSettings.getDockSize();
            // The radius rule is the same as in DockGlass: 42 or 28, times 0.9, 1.1 or 1.0 by dock
            // size.
            float radius = baseRadius * (dockSize != 0 ? dockSize != 2 ? 1.0F : 1.1F : 0.9F);
            MutableState latestTintSource = ComposeUpdater.rememberDerived(tintSource, composer);
            boolean instantTint;
            // The interface flag forces instant tinting. Otherwise the isTv theme local decides.
            if (AppSettings.getInterfaceFlag()) {
                composer.startReplaceableGroup(-278352127);
                composer.endGroup(false);
                instantTint = true;
            } else {
                composer.startReplaceableGroup(-1532998927);
                instantTint = (Boolean) composer.consume(ThemeLocals.isTv);
                composer.endGroup(false);
            }
            boolean zChanged = (0x70000 & composerChanged) == 131072 | composer.changedBoolean(instantTint);
            Object objRememberedValue = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (zChanged || objRememberedValue == empty) {
                // The initial tint is a fixed color int. Remembering it under mode and instantTint
                // restarts from that color after either changes.
                objRememberedValue = ComposeUpdater.mutableStateOf(-1643020);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState tintColor = (MutableState) objRememberedValue;
            Boolean instantTintKey = instantTint;
            boolean zChanged2 = composer.changedBoolean(instantTint) | composer.changed(latestTintSource)
                    | composer.changed(tintColor);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new VideoTintEffect(instantTint, latestTintSource, tintColor, null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComposeUpdater.launchEffect(mode, instantTintKey, (Callback2) objRememberedValue2, composer);
            // Tint changes use an 1800 ms tween with the standard easing, or an instant spec when
            // instantTint is true.
            ComposeState animatedTint = ColorAnimation.animateColor(GraphicsKt.colorOf(((Number) tintColor.getValue()).intValue()),
                    instantTint ? new InstantSpec() : AnimationUtils.tween(1800, 2, Motion.STANDARD_EASING),
                    "video-dock-tint", composer);
            // With no onTintChanged, only an empty group is opened, so the slot layout still
            // matches.
            if (onTintChanged != null) {
                composer.startReplaceableGroup(-1532971256);
                boolean zChanged3 = (0x380000 & composerChanged) == 1048576 | composer.changed(animatedTint);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChanged3 || objRememberedValue3 == empty) {
                    objRememberedValue3 = new FontLambda(onTintChanged, 16, animatedTint);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                ComposeUpdater.observe(animatedTint, onTintChanged, (Callback) objRememberedValue3, composer);
            } else {
                composer.startReplaceableGroup(-301135752);
            }
            composer.endGroup(false);
            // The draw lambda is rebuilt when scroll, scrollRange, veil, bounds or dockAlpha is
            // flagged changed, or when the radius or the animated tint state changes.
            boolean zChanged4 = (composerChanged & 0x70) == 32 | (composerChanged & 0x380) == 256
                    | (0xe000 & composerChanged) == 16384 | (composerChanged & 0xe) == 4
                    | (composerChanged & 0x1c00) == 2048 | composer.changedFloat(radius) | composer.changed(animatedTint);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue4 == empty) {
                VideoDockLambda videoDockLambda = new VideoDockLambda(scroll, scrollRange, veilProgress, dockBounds, dockAlpha,
                        radius, animatedTint);
                composer.updateRememberedValue(videoDockLambda);
                objRememberedValue4 = videoDockLambda;
            }
            Callback drawCallback = (Callback) objRememberedValue4;
            CanvasKt.drawCanvas(androidx.compose.foundation.layout.a_2.c, drawCallback, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new VideoDockRestarter(dockBounds, scroll, scrollRange, dockAlpha, veilProgress,
                    mode, onTintChanged, tintSource, changed, 1);
        }
    }

    /**
     * Shows "location  city" and, when both temperatures exist, a smaller range text, in a row
     * spaced 9 × scale. Both texts take layout weight 1. defaults bit 0x10 marks modifier as
     * omitted, resolved to the empty modifier.
     */
    public static final void WeatherLine(Weather weather, String location, TextStyleSpec style, float scale,
            Modifier modifier, Composer composer, int changed, int defaults) {
        // weather must be non-null: it is dereferenced here, before the restart group opens.
        Integer minTemp = weather.minTemp;
        composer.startRestartGroup(594319450);
        int composerChanged;
        if ((changed & 6) == 0) {
            composerChanged = (composer.changed(weather) ? 4 : 2) | changed;
        } else {
            composerChanged = changed;
        }
        if ((changed & 0x30) == 0) {
            composerChanged |= composer.changed(location) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            composerChanged |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            composerChanged |= composer.changedFloat(scale) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier modifier2;
        if (modifierDefault != 0) {
            composerChanged |= 0x6000;
            modifier2 = modifier;
        } else if ((changed & 0x6000) == 0) {
            modifier2 = modifier;
            composerChanged |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            modifier2 = modifier;
        }
        if (composer.shouldSkip(composerChanged & 1, (composerChanged & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            Integer maxTemp = weather.maxTemp;
            String strRange;
            if (minTemp != null && maxTemp != null) {
                composer.startReplaceableGroup(-89651810);
                strRange = Utils.formatStringResource(2131493675, new Object[]{minTemp, maxTemp}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1515832611);
                composer.endGroup(false);
                strRange = null;
            }
            String strCity = Utils.formatStringResource(2131493673, new Object[]{weather.city}, composer);
            RowMeasure rowMeasure = RowPolicy.create(Arrangements.spacedBy(9 * scale), Alignments.CENTER_VERTICALLY, composer, 48);
            long compoundKey = composer.compoundKeyHash;
            int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
            CompositionContext localMap = composer.compositionContext();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier2);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, rowMeasure, NodeSetters.SET_MEASURE_POLICY);
            ComposeUpdater.set(composer, localMap, NodeSetters.SET_LOCAL_MAP);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Objects.equals(composer.rememberedValue(), keyHash)) {
                ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeUpdater.set(composer, materialized, NodeSetters.SET_MODIFIER);
            // Joins location and city with two spaces and drops a null location. With location
            // null only the city text remains.
            String strJoinToString = CollectionUtils.joinToString(Utils.listOfNotNull(new String[]{location, strCity}), "  ",
                    null, null, null, 62);
            if (!(1.0F > 0.0)) {
                Validation.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            Texts.basicText(strJoinToString, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false),
                    style, null, 2, false, 1, 0, composer, composerChanged & 0x380 | 0x186000, 936);
            if (strRange != null) {
                composer.startReplaceableGroup(-379333463);
                String strRangeText = "\u00b7  ".concat(strRange);
                long fontSize = style.spanStyle.fontSize;
                MediaUtils.checkSpecified(fontSize);
                // The range uses 80% of the style's size, so a size of 17 gives 13.6, at normal
                // weight and with no shadow.
                TextStyleSpec rangeStyle = TextStyleSpec.copy(style, 0L,
                        MediaUtils.packFloatPair(0xff00000000L & fontSize, TextUnits.valueOf(fontSize) * 0.8F), FontStyle.NORMAL,
                        null, 0L, null, 0, 0L, 16777209);
                if (!(1.0F > 0.0)) {
                    Validation.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                Texts.basicText(strRangeText, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, false),
                        rangeStyle, null, 2, false, 1, 0, composer, 1597440, 936);
            } else {
                composer.startReplaceableGroup(-440259220);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateBlock = new WeatherDetailLambda(weather, location, style, scale, modifier2, changed, defaults);
        }
    }

    /**
     * Returns null unless an image, bounds and a measured non-zero layout size exist and skip is
     * false. Otherwise it runs SizedLayoutCoroutine on Dispatch.DEFAULT with the image, size,
     * bounds, density and radius, and returns that call's result through the continuation.
     */
    public static final Object cropRegion(Bounds bounds, boolean skip, MutableState layoutSize, ScreenDensity density,
            float radius, Bitmap2 image, ResumeHandle continuation) {
        // The size is read twice from the state. Another write between the check and the read
        // would pass the newer size along.
        if (image != null && bounds != null && !PackedOffset.equalsPacked(((PackedOffset) layoutSize.getValue()).packed, 0L)
                && !skip) {
            long size = ((PackedOffset) layoutSize.getValue()).packed;
            return Coroutines.withContext(Dispatch.DEFAULT, new SizedLayoutCoroutine(image, size, bounds, density, radius, null),
                    continuation);
        }
        return null;
    }

    /**
     * Cuts the region under bounds out of image after scaling the image to size, masks it to
     * rounded corners, and optionally draws an edge. Width and height are rounded from bounds and
     * never go below 1. Example: bounds from x 100 to 400 give a width of 300.
     */
    public static final Bitmap2 cropGlassBitmap(Bitmap2 image, long size, Bounds bounds, float radius, float edgeWidth,
            boolean drawEdge) {
        float right = bounds.right;
        float top = bounds.top;
        float left = bounds.left;
        int width = MathUtils.roundToInt(right - left);
        int height = 1;
        // A zero or negative width becomes 1, because Bitmap.createBitmap rejects non-positive
        // dimensions.
        if (width < 1) {
            width = 1;
        }
        int roundedHeight = MathUtils.roundToInt(bounds.bottom - top);
        if (roundedHeight >= 1) {
            height = roundedHeight;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Bitmap source = ImageEncoder.toBitmap(image);
        Matrix matrix = new Matrix();
        float scaledWidth = Float.intBitsToFloat((int) (size >> 32));
        Bitmap original = image.bitmap;
        // size packs width in the high 32 bits and height in the low 32 bits as float bits. A
        // 1000-wide image laid out at 2000 is scaled by 2, and postTranslate then moves the
        // bounds' top-left corner to the origin.
        matrix.setScale(scaledWidth / original.getWidth(), Float.intBitsToFloat((int) (size & 0xffffffffL)) / original.getHeight());
        matrix.postTranslate(-left, -top);
        // Paint flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the scaled source.
        canvas.drawBitmap(source, matrix, new Paint(2));
        Bitmap bitmapCreateMask = FrostEffects.createMask(radius, radius, width, height);
        Paint paint = new Paint();
        // DST_IN keeps the cropped pixels only where the mask is opaque, clearing the corners
        // outside the radius.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(bitmapCreateMask, 0.0F, 0.0F, paint);
        // The edge is drawn after masking so the mask does not clip it away.
        if (drawEdge) {
            canvas.drawBitmap(ImageEncoder.toBitmap(LiquidGlassDefaults.glassEdgeBitmap(radius, edgeWidth, width, height)), 0.0F,
                    0.0F, null);
        }
        Bitmap bitmapFinishBitmap = FrostEffects.finishBitmap(bitmapCreateBitmap);
        return new Bitmap2(bitmapFinishBitmap);
    }

    /**
     * Returns FontStyle.ELDER when the clock size mode is 2 or elder restrictions are active.
     * Otherwise the requested style is returned unchanged.
     */
    public static final FontStyle adjustWeight(FontStyle fontStyle) {
        if (AppSettings.getClockSizeMode() != 2) {
            if (!RestrictionManager.isElderActive()) {
                return fontStyle;
            }
        }
        return FontStyle.ELDER;
    }

    /**
     * Returns a darkened copy: the source is copied to a mutable ARGB_8888 bitmap and black at
     * alpha round(0.55 × 255) = 140 is painted over it. The input is left untouched.
     */
    public static final Bitmap2 toAlphaCopy(Bitmap2 bitmap2) {
        Bitmap bitmapCopy = ImageEncoder.toBitmap(bitmap2).copy(Bitmap.Config.ARGB_8888, true);
        // drawColor blends source-over by default, so the colors are darkened while each pixel's
        // alpha keeps its value where the source was opaque.
        new Canvas(bitmapCopy).drawColor(Color.argb(MathUtils.roundToInt(0.55F * 255), 0, 0, 0));
        return new Bitmap2(bitmapCopy);
    }

    /**
     * Formats the date as a locale-chosen month, day and weekday. The pattern is built once per
     * locale from getBestDateTimePattern, and the formatted string is cached per date, pattern,
     * locale and zone.
     */
    public static final String formatDate(LocalDateTime now, Composer composer) {
        Locale locale = Locale.getDefault();
        boolean zChanged = composer.changed(locale);
        Object objRememberedValue = composer.rememberedValue();
        EmptyComposeValue empty = ComposeConstants.EMPTY;
        if (zChanged || objRememberedValue == empty) {
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, "MMMMdEEEE");
            // Keep the weekday separated from the rest of the date by a space.
            Pattern pattern = Pattern.compile("(?<=[^\\s,\uff0c'])EEEE");
            String spacedBefore = pattern.matcher(bestDateTimePattern).replaceAll(" EEEE");
            // The second pass adds a space after EEEE when a non-separator follows it. "EEEEd"
            // becomes "EEEE d", while a trailing EEEE is left as it is.
            Pattern pattern2 = Pattern.compile("EEEE(?=[^\\s,\uff0c'])");
            String spacedAfter = pattern2.matcher(spacedBefore).replaceAll("EEEE ");
            composer.updateRememberedValue(spacedAfter);
            objRememberedValue = spacedAfter;
        }
        String datePattern = (String) objRememberedValue;
        ZoneId zoneId = ZoneId.systemDefault();
        // Only the date part of now is a key, so minute ticks within one day reuse the cached
        // string.
        boolean zChanged2 = composer.changed(now.toLocalDate()) | composer.changed(datePattern) | composer.changed(locale)
                | composer.changed(zoneId);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged2 || objRememberedValue2 == empty) {
            objRememberedValue2 = new SimpleDateFormat(datePattern, locale)
                    .format(new Date(now.atZone(zoneId).toInstant().toEpochMilli()));
            composer.updateRememberedValue(objRememberedValue2);
        }
        return (String) objRememberedValue2;
    }

    /**
     * Draws image into the bounds' rectangle rounded to whole pixels at the given alpha. Each
     * position and size is packed with x in the high 32 bits and y in the low 32 bits. Example:
     * left 10.6, top 20.2 and right 110.4 give position (11, 20) and width round(99.8) = 100.
     */
    public static final void drawRegion(DrawArea drawArea, Bitmap2 image, Bounds bounds, float alpha) {
        float left = bounds.left;
        int roundedLeft = MathUtils.roundToInt(left);
        float top = bounds.top;
        ComposeHelpers.drawImageRect(drawArea, image, 0L, 0L,
                (long) roundedLeft << 32 | MathUtils.roundToInt(top) & 0xffffffffL,
                (long) MathUtils.roundToInt(bounds.right - left) << 32 | MathUtils.roundToInt(bounds.bottom - top) & 0xffffffffL,
                alpha, null, 1, 454);
    }

    public static final float getLargeSize() {
        return largeSize;
    }

    public static final float getPadding() {
        return padding;
    }

    /**
     * Maps the condition to an icon. Ordinal 0 gives a sun by day and a moon by night, ordinal 1
     * gives a cloud with sun by day and a plain cloud by night, and ordinals 2 and 7 give a cloud.
     * Ordinals 3 to 6 give fog, rain, snow and bolt clouds. Any other ordinal throws.
     */
    public static final Icon weatherIcon(Weather weather) {
        WeatherCondition condition = weather.condition;
        boolean isDaytime = weather.isDaytime;
        int iOrdinal = condition.ordinal();
        Icon cloud = Icon.Cloud;
        switch (iOrdinal) {
            case 0:
                if (isDaytime) {
                    return Icon.Sun;
                }
                return Icon.Moon;
            case 1:
                if (isDaytime) {
                    return Icon.CloudSun;
                }
                return cloud;
            case 2:
                return cloud;
            case 3:
                return Icon.CloudFog;
            case 4:
                return Icon.CloudRain;
            case 5:
                return Icon.CloudSnow;
            case 6:
                return Icon.CloudBolt;
            case 7:
                return cloud;
            default:
                throw new NoBranchMatchedException(0);
        }
    }

    /**
     * Keeps a packed shift in remembered state, starting at 0. Only when animate is true is it
     * recomputed from time through TimeShift.offsetFor and written back. With animate false the
     * last stored value is returned, which is 0 at a call site that never animates.
     */
    public static final long rememberTimeShift(boolean animate, LocalDateTime time, Composer composer, int changed) {
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == ComposeConstants.EMPTY) {
            objRememberedValue = ComposeUpdater.mutableStateOf(new PackedSize(0L));
            composer.updateRememberedValue(objRememberedValue);
        }
        MutableState mutableState = (MutableState) objRememberedValue;
        // The two branches use different group keys, so switching animate swaps groups instead of
        // reusing one.
        if (animate) {
            composer.startReplaceableGroup(1133658381);
            long offset = TimeShift.offsetFor(time, composer);
            mutableState.setValue(new PackedSize(offset));
        } else {
            composer.startReplaceableGroup(739364075);
        }
        composer.endGroup(false);
        return ((PackedSize) mutableState.getValue()).value;
    }
}
