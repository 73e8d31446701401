/*
 * Provides four bodies behind one Function4, and kind picks which one runs: kind 0 loads a
 * typeface, kind 1 draws a screensaver item tile, kind 2 lays out the screensaver settings rows,
 * and any other kind draws a rounded label box. The composable bodies take a scope, a FocusState
 * or callback, the Composer and a packed Int of change flags. They either emit their nodes or skip
 * their whole group. The settings body reads ScreensaverSettings and WallpaperStore on every pass
 * and gives remembered callbacks to the HomeScreens rows. Kind 0 also stores a growing fallback
 * chain back into its receiver.
 */
package app.screensaver.settings

import app.settings.continuation.SettingsActionFunction
import app.fonts.FontCacheKey
import app.fonts.FontFallbackChain
import font.FontFlavor
import font.FontLoaderImpl
import app.fonts.FontStyleSpec
import app.fonts.FontSuccess
import app.fonts.FontWeightSpec
import runtime.ComposeRuntime
import app.aerial.media.ComposeState
import app.aerial.media.Composer
import runtime.ComposerDefaults
import app.aerial.media.MutableState
import ui.ComposableLambda
import thumbnails.ActionRunner
import app.halo.wallpaper.HomeScreens
import app.wallpaper2.WallpaperStore
import app.wallpaper2.ScreensaverMode
import modifier.Alignment
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import graphics.Color2
import android.content.Context
import android.graphics.Typeface
import content.ScreensaverItem
import app.frost.Colors
import focus.FocusState
import helpers.Outlines
import java.util.ArrayList
import lambda.ComposableLambdas
import layout.Arrangement
import layout.BoxLayout
import layout.ColumnLayout
import layout.GroupScope
import layout.LayoutScope
import node.NodeSetters
import prefs.ScreensaverSettings
import res.Strings
import shapes.Shapes
import spacing.Spacers
import text.TextStyle
import theme.Palette
import theme.Typography
import widgets.TextWidget

/** Several four-argument lambda bodies in one class; [kind] selects which one runs. */
class ScreensaverSettingsLambda(@JvmField val kind: Int, @JvmField val receiver: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Each branch casts the receiver and arguments to its own types, so a value of the wrong type
     * for the chosen kind throws ClassCastException. Kind 0 returns a Typeface and every other
     * kind returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Every layout below builds its modifier chain on top of this empty modifier.
        val modifier: Modifier = EmptyModifier.INSTANCE
        val unit = Unit
        return when (kind) {
            0 -> {
                val loader = receiver as FontLoaderHolder
                val fontKey = p1 as FontCacheKey
                val flavor = p2 as FontFlavor
                val weightSpec = p3 as FontWeightSpec
                val styleSpec = p4 as FontStyleSpec
                // The loader's own field is cast as well, so the holder must wrap a
                // FontLoaderImpl.
                val impl = loader.loader as FontLoaderImpl
                val weight = weightSpec.value
                val italic = styleSpec.value
                // Weight and italic are unwrapped from their spec objects before loading; a
                // FontSuccess returns its typeface straight away.
                when (val r = impl.load(fontKey, flavor, weight, italic)) {
                    is FontSuccess -> r.typeface as Typeface
                    else -> {
                        // Any result other than FontSuccess is wrapped with the chain already held
                        // by the loader. The new chain is stored back, so each failed load
                        // lengthens the chain kept in the receiver, and the new chain's head is
                        // returned.
                        val chain = FontFallbackChain(r, loader.chain)
                        loader.chain = chain
                        chain.head as Typeface
                    }
                }
            }
            1 -> {
                val item = receiver as ScreensaverItem
                val scope = p1 as LayoutScope
                val state = p2 as FocusState
                val composer = p3 as Composer
                // The starting flags come from p4, with the receiver scope and state passed under
                // their parameter names.
                var flags = Outlines.flagsOf(p4 as Int?, scope, "\$this\$Pressable", state, "state")
                // If neither 0x10 nor 0x20 is set, the caller has not said whether state changed,
                // so the composer is asked. Bit 0x40 chooses changed or changedInstance, and the
                // answer records 32 for changed or 16 for unchanged.
                if (flags and 0x30 == 0) {
                    flags = flags or (if (if (flags and 0x40 == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
                }
                // The second argument is false only when flags masked by 0x91 equal 144 (0x80 and
                // 0x10 set, bit 0 clear). For example, 0x90 and 0x92 both give false, while 0xA0
                // masks to 0x80 and gives true.
                if (composer.shouldExecute(flags and 1, flags and 0x91 != 144)) {
                    // The column stacks children from the top with the column alignment; 48 is
                    // passed through as its flags.
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.top, Alignment.columnAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    // Folds the 64-bit compound key hash into 32 bits. For example,
                    // 0x0000000100000002 XOR 0x1 gives 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, modifier)
                    val factory = NodeSetters.nodeFactory
                    // A node is created only while inserting; on later passes the existing node is
                    // reused, and the setters below then update it in place.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, columnPolicy, NodeSetters.measurePolicySetter)
                    ComposeRuntime.update(composer, locals, NodeSetters.localsSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    // The key hash setter runs on insertion or when the remembered value differs
                    // from the folded hash, so an unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Outlines.updateCompositeKeyHash(hash, composer, hash, keyHashSetter)
                    }
                    // The materialized modifier is applied last, after the policy, locals and key
                    // hash.
                    ComposeRuntime.update(composer, materialized, NodeSetters.modifierSetter)
                    val focused = state.focused()
                    // The same 132 width sizes the preview (132 by 74) and limits the title, so
                    // the text lines up under the preview.
                    val width = 132f
                    ActionRunner.itemPreview(item, focused, androidx.compose.foundation.layout.a_2.s(modifier, width, 74f), composer, 384)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.g(modifier, 8f))
                    val title = item.title
                    // The title uses the label style with its colour switched by focus; the other
                    // copy arguments stay at their defaults.
                    val style = TextStyle.copyWith(Typography.label, if (state.focused()) Palette.focused else Palette.normal, 0L, null, null, 0L, null, 0, 0L,
                        16777214)
                    TextWidget.show(title, androidx.compose.foundation.layout.a_2.t(modifier, width), style, null, 2, false, 1, 0, composer,
                        1597488, 936)
                    // Closes the node opened by startNode above.
                    composer.endGroup(true)
                } else {
                    // When execution is not needed, the group's previous output is kept as it is.
                    composer.skipToGroupEnd()
                }
                unit
            }
            2 -> {
                val context = receiver as Context
                val scope = p1 as GroupScope
                val note = p2 as Function1<Any?, Any?>
                val composer = p3 as Composer
                var flags = p4 as Int
                val offLabel = 2131493579
                val onLabel = 2131493580
                // Only the note callback is compared here, by instance, recording 32 if it changed
                // and 16 if it did not.
                if (flags and 0x30 == 0) {
                    flags = flags or (if (composer.changedInstance(note)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, flags and 0x91 != 144)) {
                    // The mode picked in this screen is held in remembered state that starts as
                    // null. The state object is created once, on the first pass when the slot is
                    // empty, and reused afterwards.
                    var remembered = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (remembered === empty) {
                        remembered = ComposeRuntime.mutableStateOf(null)
                        composer.updateRememberedValue(remembered)
                    }
                    val modeState: ComposeState = remembered as MutableState
                    // While nothing has been picked, the mode shown is the one WallpaperStore
                    // reports.
                    var mode = modeState.value as ScreensaverMode?
                    if (mode == null) {
                        mode = WallpaperStore.currentMode()
                    }
                    val system = ScreensaverMode.System
                    val videos = ScreensaverMode.Videos
                    // The subtitle checks are tried in order, Videos first and then System, so
                    // only the first match gives the subtitle.
                    val subtitle: String?
                    if (mode == videos) {
                        subtitle = Outlines.groupedString(composer, 1009903511, 2131493532, composer, false)
                    } else if (mode == system) {
                        subtitle = Outlines.groupedString(composer, 1009906647, 2131493530, composer, false)
                    } else if (mode == WallpaperStore.currentMode() && WallpaperStore.storedMode.value as ScreensaverMode? == null) {
                        subtitle = Outlines.groupedString(composer, 1009910839, 2131493513, composer, false)
                    } else if (!(ScreensaverSettings.backStartsScreensaver.value as Boolean)) {
                        composer.startReplaceGroup(1242636461)
                        composer.endGroup(false)
                        subtitle = null
                    } else {
                        subtitle = Outlines.groupedString(composer, 1009914165, 2131493504, composer, false)
                    }
                    // The picker lambda is remembered under a fixed key and gets the same mode
                    // state, so a choice made there updates the subtitle above.
                    val modePicker = ComposableLambdas.rememberLambda(975481677, ComposableLambda(2, modeState), composer)
                    // Moves note's three change bits from 0x70 up to 0x380, the third-argument
                    // slot where the rows take note. For example, 0x20 becomes 0x100.
                    val noteFlags = flags shl 3 and 0x380
                    HomeScreens.customRow(2131493514, subtitle, note, true, modePicker, composer, noteFlags or 0x6c00, 0)
                    val current = WallpaperStore.currentMode()
                    val photos = ScreensaverMode.Photos
                    // Media rows appear only for Photos or Videos, and their first argument is
                    // true just for Videos.
                    if (current != photos && WallpaperStore.currentMode() != videos) {
                        composer.startReplaceGroup(1213413010)
                    } else {
                        composer.startReplaceGroup(1242889856)
                        HomeScreens.mediaRows(WallpaperStore.currentMode() == videos, note, composer, flags and 0x70)
                    }
                    composer.endGroup(false)
                    // The opening replace group of either branch is closed by the single endGroup
                    // after the if/else.
                    if (WallpaperStore.currentMode() == ScreensaverMode.FlipClock) {
                        composer.startReplaceGroup(1243100625)
                        // Each option pairs a stored value with a string resource id for its
                        // label.
                        val hourOptions = listOf(Pair(true, 2131493077), Pair(false, 2131493076))
                        val hour24 = ScreensaverSettings.flipClock24Hour.value as Boolean
                        // A callback is rebuilt only when the settings instance has changed or its
                        // slot is empty; otherwise the remembered one is passed again.
                        val hourSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                        var onHour24 = composer.rememberedValue()
                        if (hourSettingsChanged || onHour24 === empty) {
                            onHour24 = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java, "chooseFlipClock24Hour",
                                "chooseFlipClock24Hour(Z)V", 0, 0, 17)
                            composer.updateRememberedValue(onHour24)
                        }
                        // Adds 0x30 to note's moved bits; the same flags go to each flip clock
                        // choice row.
                        val choiceFlags = noteFlags or 0x30
                        HomeScreens.choiceRow(2131493078, null, note, hourOptions, hour24, onHour24 as Function1<Any?, Any?>, false, null, null, null, null, null,
                            composer, choiceFlags, 8128)
                        // The seconds row reuses the shared on and off labels defined at the top
                        // of this branch.
                        val secondsOptions = listOf(Pair(true, onLabel), Pair(false, offLabel))
                        val secondsState = ScreensaverSettings.flipClockSeconds
                        val seconds = secondsState.value as Boolean
                        val secondsSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                        var onSeconds = composer.rememberedValue()
                        if (secondsSettingsChanged || onSeconds === empty) {
                            onSeconds = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java, "chooseFlipClockSeconds",
                                "chooseFlipClockSeconds(Z)V", 0, 0, 18)
                            composer.updateRememberedValue(onSeconds)
                        }
                        HomeScreens.choiceRow(2131493092, null, note, secondsOptions, seconds, onSeconds as Function1<Any?, Any?>, false, null, null, null,
                            null, null, composer, choiceFlags, 8128)
                        // The seconds style row appears only while seconds are on, and it reads
                        // the live state value rather than the copy taken above.
                        if (secondsState.value as Boolean) {
                            composer.startReplaceGroup(1243643993)
                            val styleOptions = listOf(Pair(0, 2131493037), Pair(1, 2131493036))
                            val secondsStyle = ScreensaverSettings.flipClockSecondsStyle.intValue()
                            val styleSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                            var onSecondsStyle = composer.rememberedValue()
                            if (styleSettingsChanged || onSecondsStyle === empty) {
                                onSecondsStyle = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java,
                                    "chooseFlipClockSecondsStyle", "chooseFlipClockSecondsStyle(I)V", 0, 0, 19)
                                composer.updateRememberedValue(onSecondsStyle)
                            }
                            HomeScreens.choiceRow(2131493038, null, note, styleOptions, secondsStyle, onSecondsStyle as Function1<Any?, Any?>, false, null,
                                null, null, null, null, composer, choiceFlags, 8128)
                            composer.endGroup(false)
                        } else {
                            // The empty group keeps the same group count when the style row is
                            // hidden.
                            composer.startReplaceGroup(1213413010)
                            composer.endGroup(false)
                        }
                    } else {
                        composer.startReplaceGroup(1213413010)
                    }
                    composer.endGroup(false)
                    val aerial = ScreensaverMode.Aerial
                    // Aerial rows take note as their first argument, so note's bits move down from
                    // 0x70 to 0x0e.
                    if (WallpaperStore.currentMode() == aerial) {
                        composer.startReplaceGroup(1009961451)
                        HomeScreens.aerialRows(note, composer, flags shr 3 and 0xe)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1213413010)
                        composer.endGroup(false)
                    }
                    // The screensaver clock row appears only in Aerial or Photos mode.
                    if (WallpaperStore.currentMode() != aerial && WallpaperStore.currentMode() != photos) {
                        composer.startReplaceGroup(1213413010)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1009969106)
                        val clockSubtitle = Strings.get(2131493525, composer)
                        val clockOptions = listOf(Pair(true, onLabel), Pair(false, offLabel))
                        val clock = ScreensaverSettings.screensaverClock()
                        val clockSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                        var onClock = composer.rememberedValue()
                        if (clockSettingsChanged || onClock === empty) {
                            onClock = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java, "chooseScreensaverClock",
                                "chooseScreensaverClock(Z)V", 0, 0, 20)
                            composer.updateRememberedValue(onClock)
                        }
                        // The clock choice uses noteFlags without the 0x30 bits that the flip
                        // clock rows add.
                        HomeScreens.choiceRow(2131493524, clockSubtitle, note, clockOptions, clock, onClock as Function1<Any?, Any?>, false, null, null, null,
                            null, null, composer, noteFlags, 8128)
                        composer.endGroup(false)
                    }
                    // System mode shows a custom row built around a lambda that receives the
                    // context. Every other mode gets the minutes choice instead.
                    if (WallpaperStore.currentMode() == system) {
                        composer.startReplaceGroup(1009987230)
                        HomeScreens.customRow(2131493508, null, note, false,
                            ComposableLambdas.rememberLambda(-718189928, ComposableLambda(3, context), composer), composer, noteFlags or 0x6030, 8)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(1010010078)
                        // The inner group wraps only the loop that builds the minute option
                        // labels.
                        composer.startReplaceGroup(1010013496)
                        val minuteChoices: Iterable<*> = ScreensaverSettings.minuteChoices
                        // The list capacity is the choice count when the choices form a
                        // Collection, and 10 otherwise.
                        val minuteOptions = ArrayList<Pair<Int, String>>(if (minuteChoices is Collection<*>) minuteChoices.size else 10)
                        for (number in minuteChoices) {
                            val minutes = (number as Number).toInt()
                            val label: String
                            // A value of 0 gets its own fixed label, and any other value is
                            // formatted with its number. For example, choices [0, 5] give (0,
                            // fixed label) and (5, label formatted with 5).
                            if (minutes == 0) {
                                label = Outlines.groupedString(composer, 687978400, 2131493516, composer, false)
                            } else {
                                composer.startReplaceGroup(687979654)
                                label = Strings.format(2131493515, arrayOf<Any>(minutes), composer)
                                composer.endGroup(false)
                            }
                            minuteOptions.add(Pair(minutes, label))
                        }
                        composer.endGroup(false)
                        // The current minutes value selects which option the row marks.
                        val minutesValue = ScreensaverSettings.screensaverMinutes()
                        val minutesSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                        var onMinutes = composer.rememberedValue()
                        if (minutesSettingsChanged || onMinutes === empty) {
                            onMinutes = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java, "chooseScreensaverMinutes",
                                "chooseScreensaverMinutes(I)V", 0, 0, 21)
                            composer.updateRememberedValue(onMinutes)
                        }
                        HomeScreens.choiceRow(2131493508, null, note, minuteOptions, minutesValue, onMinutes as Function1<Any?, Any?>, false, null, null, null,
                            null, null, composer, noteFlags or 0x30, 8128)
                        composer.endGroup(false)
                    }
                    // The back row is emitted for every mode, after all the mode-dependent rows.
                    val backSubtitle = Strings.get(2131493503, composer)
                    val backOptions = listOf(Pair(true, 2131493506), Pair(false, 2131493505))
                    val backStarts = ScreensaverSettings.backStartsScreensaver.value as Boolean
                    val backSettingsChanged = composer.changedInstance(ScreensaverSettings.INSTANCE)
                    var onBackStarts = composer.rememberedValue()
                    // Like the other callbacks, this one is recreated only on a settings instance
                    // change or when its slot is empty.
                    if (backSettingsChanged || onBackStarts === empty) {
                        onBackStarts = SettingsActionFunction(1, ScreensaverSettings.INSTANCE, ScreensaverSettings::class.java, "chooseBackStartsScreensaver",
                            "chooseBackStartsScreensaver(Z)V", 0, 0, 22)
                        composer.updateRememberedValue(onBackStarts)
                    }
                    HomeScreens.choiceRow(2131493502, backSubtitle, note, backOptions, backStarts, onBackStarts as Function1<Any?, Any?>, false, null, null,
                        null, null, null, composer, noteFlags, 8128)
                } else {
                    // Skipping keeps every row from the previous pass as it is.
                    composer.skipToGroupEnd()
                }
                unit
            }
            else -> {
                val label = receiver as String
                val scope = p1 as LayoutScope
                val state = p2 as FocusState
                val composer = p3 as Composer
                // The flags handling and skip test match the item tile above: the state is checked
                // for change and the group is skipped under the same mask.
                var flags = Outlines.flagsOf(p4 as Int?, scope, "\$this\$Pressable", state, "state")
                if (flags and 0x30 == 0) {
                    flags = flags or (if (if (flags and 0x40 == 0) composer.changed(state) else composer.changedInstance(state)) 32 else 16)
                }
                if (composer.shouldExecute(flags and 1, flags and 0x91 != 144)) {
                    // The box is sized first and then clipped to a rounded shape with a 12 radius;
                    // the border below reuses that radius.
                    val sized = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.a_2.d(modifier, 1.0f), 38f)
                    val radius = 12f
                    val clipped = androidx.compose.ui.graphics.a_2.b(sized, Shapes.rounded(radius), 518143)
                    // The fill is one of two packed colour ints, chosen by focus.
                    val fill = if (state.focused()) -15183235 else 1613712240
                    // A border is only added while the item is focused.
                    val boxModifier = androidx.compose.foundation.a_2.a(clipped, Color2.color(fill), Color2.defaultShape)
                        .then(if (state.focused()) Spacers.border(modifier, 2f, Color2.color(-13050113), Shapes.rounded(radius)) else modifier)
                    // The box uses the box alignment with false passed as its second argument.
                    val boxPolicy = BoxLayout.measurePolicy(Alignment.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    // This branch materializes the decorated box modifier, while the item tile
                    // materializes the bare empty one.
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.update(composer, boxPolicy, NodeSetters.measurePolicySetter)
                    ComposeRuntime.update(composer, locals, NodeSetters.localsSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        Outlines.updateCompositeKeyHash(hash, composer, hash, keyHashSetter)
                    }
                    ComposeRuntime.update(composer, materialized, NodeSetters.modifierSetter)
                    // The label is drawn in the body style, with its colour taken from
                    // Colors.textColor whatever the focus.
                    TextWidget.show(label, null, TextStyle.copyWith(Typography.body, Color2.color(Colors.textColor), 0L, null, null, 0L, null, 0, 0L, 16777214),
                        null, 0, false, 1, 0, composer, 1572864, 954)
                    // Closes the box node opened above.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                unit
            }
        }
    }
}
