/*
 * Acts as a bound function reference that applies one setting change or action per call, selected
 * by variant. Variants 0 to 14 unbox the argument and pass it to the matching static AppSettings
 * chooser. Variant 15 responds to an enabled flag on an InteractionNode, and any other variant
 * hands an Intent to a MainActivity. The one-int constructor binds AppSettings.settingsInstance
 * and gives FunctionAdapter the chooser's name and JVM descriptor, while the general constructor
 * lets callers bind other receivers such as the node or the activity.
 */
package app.halo.wallpaper;

import android.content.Intent;

import app.orchard.tv.MainActivity;
import async.Builders;
import core.Unit;
import functions.Function1;
import interaction.Interaction;
import jvm.FunctionAdapter;
import jvm.Intrinsics;
import nodes.InteractionNode;
import nodes.InteractionTask;
import scatter.ScatterSet;
import app.peltedex.AppSettings;
import settings.Effects;
import settings.FocusStyle;

public final class SettingsChoiceReference extends FunctionAdapter implements Function1 {
    /**
     * Fixed at construction and read on every invoke to pick a branch. It must agree with the
     * receiver's type, since each branch casts receiver without checking.
     */
    public final int variant;

    public SettingsChoiceReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int variant) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Unboxing throws NullPointerException for a null argument, and a value of another
                // boxed type fails the cast, so callers must pass a Boolean here.
                boolean showHomeTime = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                // getClass() dereferences the receiver, so a null bound receiver throws before the
                // static chooser runs.
                appSettings.getClass();
                AppSettings.chooseShowHomeTime(showHomeTime);
                return Unit.INSTANCE;
            }
            case 1: {
                // Int settings arrive as any boxed Number and are read with intValue.
                int clockTextColor = ((Number) obj).intValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseClockTextColor(clockTextColor);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean showHomeDate = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseShowHomeDate(showHomeDate);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean showLunarDate = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseShowLunarDate(showLunarDate);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean showWeather = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseShowWeather(showWeather);
                return Unit.INSTANCE;
            }
            case 5: {
                boolean showDeviceCapacity = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseShowDeviceCapacity(showDeviceCapacity);
                return Unit.INSTANCE;
            }
            case 6: {
                FocusStyle focusStyle = (FocusStyle) obj;
                // Object arguments are instead checked explicitly and fail with the parameter name
                // p0 when null.
                Intrinsics.checkNotNullParameter(focusStyle, "p0");
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseFocusStyle(focusStyle);
                return Unit.INSTANCE;
            }
            case 7: {
                int settingsIconPosition = ((Number) obj).intValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseSettingsIconPosition(settingsIconPosition);
                return Unit.INSTANCE;
            }
            case 8: {
                Effects effects = (Effects) obj;
                Intrinsics.checkNotNullParameter(effects, "p0");
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseEffects(effects);
                return Unit.INSTANCE;
            }
            case 9: {
                boolean autoCleanIdle = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseAutoCleanIdle(autoCleanIdle);
                return Unit.INSTANCE;
            }
            case 10: {
                int settingsIconVisibility = ((Number) obj).intValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseSettingsIconVisibility(settingsIconVisibility);
                return Unit.INSTANCE;
            }
            case 11: {
                boolean oneRowHome = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseOneRowHome(oneRowHome);
                return Unit.INSTANCE;
            }
            case 12: {
                boolean peekNextRow = ((Boolean) obj).booleanValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.choosePeekNextRow(peekNextRow);
                return Unit.INSTANCE;
            }
            case 13: {
                int homeColumns = ((Number) obj).intValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.chooseHomeColumns(homeColumns);
                return Unit.INSTANCE;
            }
            case 14: {
                int plateStyle = ((Number) obj).intValue();
                AppSettings appSettings = (AppSettings) this.receiver;
                appSettings.getClass();
                AppSettings.choosePlateStyle(plateStyle);
                return Unit.INSTANCE;
            }
            case 15: {
                // Only a false value does anything; passing true returns without touching the
                // node.
                boolean enabled = ((Boolean) obj).booleanValue();
                InteractionNode node = (InteractionNode) this.receiver;
                ScatterSet interactions = node.interactions;
                if (!enabled) {
                    // Tasks are launched for tracked interactions only when the node has an
                    // interaction source. The set is cleared and the node reset either way.
                    if (node.interactionSource != null) {
                        // Walk the occupied slots of the set and launch a task for each tracked interaction.
                        Object[] elements = interactions.elements;
                        long[] metadata = interactions.metadata;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // Each metadata long holds eight one-byte slot markers. This test
                                // skips a whole group when none of its bytes marks a full slot.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before lastIndex and 7 for the group
                                    // equal to it, because ~(group - lastIndex) is negative only
                                    // when they are equal. With lastIndex 2, groups 0 and 1 scan 8
                                    // slots and group 2 scans 7.
                                    int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A low byte below 128 has its high bit clear, which marks
                                        // an occupied slot. That slot's element sits at index
                                        // group * 8 + slot.
                                        if ((0xffL & slots) < 128L) {
                                            Interaction interaction = (Interaction) elements[(group << 3) + slot];
                                            Builders.launch(node.getCoroutineScope(), null, new InteractionTask(node, interaction, null, 0), 3);
                                        }
                                        // Shifting moves the next slot's marker into the low byte
                                        // for the next pass.
                                        slots >>= 8;
                                    }
                                    // A short scan happens only in the last group, so it ends the
                                    // walk there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Runs after the walk, so every tracked interaction has been handed to a task
                    // before the set is emptied.
                    interactions.clear();
                    node.resetState();
                }
                return Unit.INSTANCE;
            }
            default: {
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "p0");
                MainActivity mainActivity = (MainActivity) this.receiver;
                boolean screensaverRequested = MainActivity.screensaverRequested;
                // The bound receiver must be a MainActivity, and the intent goes to its
                // launchWithInputCheck.
                mainActivity.launchWithInputCheck(intent);
                return Unit.INSTANCE;
            }
        }
    }

    public SettingsChoiceReference(int variant) {
        // Variant picks both the chooser name and its JVM descriptor: (Z)V takes a boolean, (I)V
        // an int and L...; a class, all returning void. Variant 0 and any value outside 1 to 14
        // fall to chooseShowHomeTime. Arity 1 and the settingsInstance receiver match what invoke
        // expects for variants 0 to 14.
        super(1, AppSettings.settingsInstance, AppSettings.class, variant == 1 ? "chooseClockTextColor" : variant == 2 ? "chooseShowHomeDate" : variant == 3 ? "chooseShowLunarDate" : variant == 4 ? "chooseShowWeather" : variant == 5 ? "chooseShowDeviceCapacity" : variant == 6 ? "chooseFocusStyle" : variant == 7 ? "chooseSettingsIconPosition" : variant == 8 ? "chooseEffects" : variant == 9 ? "chooseAutoCleanIdle" : variant == 10 ? "chooseSettingsIconVisibility" : variant == 11 ? "chooseOneRowHome" : variant == 12 ? "choosePeekNextRow" : variant == 13 ? "chooseHomeColumns" : variant == 14 ? "choosePlateStyle" : "chooseShowHomeTime", variant == 1 ? "chooseClockTextColor(I)V" : variant == 2 ? "chooseShowHomeDate(Z)V" : variant == 3 ? "chooseShowLunarDate(Z)V" : variant == 4 ? "chooseShowWeather(Z)V" : variant == 5 ? "chooseShowDeviceCapacity(Z)V" : variant == 6 ? "chooseFocusStyle(Lapp/orchard/tv/settings/FocusStyle;)V" : variant == 7 ? "chooseSettingsIconPosition(I)V" : variant == 8 ? "chooseEffects(Lapp/orchard/tv/settings/Effects;)V" : variant == 9 ? "chooseAutoCleanIdle(Z)V" : variant == 10 ? "chooseSettingsIconVisibility(I)V" : variant == 11 ? "chooseOneRowHome(Z)V" : variant == 12 ? "choosePeekNextRow(Z)V" : variant == 13 ? "chooseHomeColumns(I)V" : variant == 14 ? "choosePlateStyle(I)V" : "chooseShowHomeTime(Z)V", 0, 0);
        this.variant = variant;
    }
}
