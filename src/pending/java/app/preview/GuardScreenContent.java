/*
 * Bundles eight callbacks behind one two-argument invoke, picked by an integer kind fixed at
 * construction, with four untyped slots holding the captured values. Kinds 0 to 5 and 7 receive a
 * Composer and change flags. Kinds 1, 2, 4 and 7 forward straight to a widget function with a
 * cached key. Kinds 0, 3 and 5 test the flags, remember callbacks in the composer and then either
 * emit UI or skip the group. Kind 0 remembers a GuardStateCallback of kind 0 that builds a
 * HostView and writes it into the shared hostState, and kind 5 emits a column of labels and menu
 * buttons. Kind 6 instead receives a pointer change and a drag delta and turns accumulated drag
 * into steps of plus or minus one.
 */
package app.preview;

import android.content.Context;

import app.aerial.guard.GuardHelper;
import app.aerial.uhd.GlassUtils;
import app.aerial.uhd.SurfaceModifiers;
import app.compose.ComposeEmpty;
import app.compose.Composer;
import app.compose.ComposerSupport;
import app.compose.CompositionLocalKey;
import app.compose.CompositionLocalMap;
import app.compose.EmptyValue;
import app.compose.MutableState2;
import app.compose.StateValue;
import app.effects.CompositionEffects;
import app.focus.FocusHandle;
import app.font.IconType;
import app.font.TextStyles;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.graphics.VisualSpec;
import app.input.PointerChange;
import app.input.PointerInputNode;
import app.input.PointerScope;
import app.interaction.InteractionHub;
import app.lang.Function;
import app.lang.Unit;
import app.layout.Arrangements;
import app.layout.ColumnMeasurePolicy;
import app.layout.ColumnPolicies;
import app.menu.SettingsMenu;
import app.modifier.Alignments;
import app.modifier.EmptyModifier;
import app.modifier.ModifierMaterializer;
import app.modifier.UiModifier;
import app.node.KeyHashSetter;
import app.node.NodeFactory;
import app.node.NodeSetters;
import app.node.UiNode;
import app.orchard.tv.guard.HomeGuardService;
import app.refs.FloatRef;
import app.refs.Intrinsics;
import app.resources.ResourceStrings;
import app.scroll.ScrollBehaviorState;
import app.scroll.ScrollContainer;
import app.settings.SettingsComponents;
import app.spacing.Spacers;
import app.support.DrawStateRestorer;
import app.ui.BothTrueCheck;
import app.ui.CallbackDispatcher;
import app.ui.IslandModel;
import app.ui.IslandOptions;
import app.ui.IslandSettings;
import app.launcher.SourcesViewModel;
import app.viewhost.HostConfig;
import app.viewhost.HostController;
import app.widgets.Widgets;

import java.util.List;
import java.util.Set;

/** Two-argument callback whose behaviour is selected by {@link #kind}. */
public final class GuardScreenContent implements Function2 {

    /**
     * Chooses the branch of invoke. The dedicated constructors fix it at 1, 2, 3, 4, 5 and 7, so
     * kinds 0 and 6 can only come from the general constructor that takes kind as a parameter. Any
     * value outside 0 to 6 falls into the default branch.
     */
    public final int kind;
    /**
     * The four slots change meaning with kind. Each branch of invoke casts them to its own types,
     * so a constructor must put every argument in the slot that its branch reads, or the cast
     * fails with ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public GuardScreenContent(IslandOptions up, IslandSettings islandsettings, MutableState2 islandcontroller, MutableState2 awakeservice) {
        this.kind = 3;
        this.firstArg = up;
        this.secondArg = islandsettings;
        this.thirdArg = islandcontroller;
        this.fourthArg = awakeservice;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Each remember block below compares rememberedValue against this sentinel and treats a
        // match as nothing stored yet, so it builds and stores a new value.
        EmptyValue empty = ComposeEmpty.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object fourth = this.fourthArg;
        switch (kind) {
            case 0:
                {
                    HostConfig config = (HostConfig) first;
                    HostController controller = (HostController) second;
                    Function0 onAction = (Function0) fourth;
                    MutableState2 hostState = (MutableState2) third;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    // shouldExecute receives bit 0 of the flags and whether the low two bits
                    // differ from 2. When it returns false the branch only calls skipToGroupEnd,
                    // and unit is still returned.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        CompositionEffects.enterScope(0, composer);
                        // Opens a group keyed by config.key, and end(false) closes it after the
                        // view call. Moving the end call would unbalance the composer's groups.
                        composer.startMovableGroup(-1044916536, config.key);
                        // Uses | rather than || so all three changed checks run on every pass.
                        boolean invalid = composer.changed(controller) | composer.changedInstance(config) | composer.changedInstance(onAction);
                        Object factory = composer.rememberedValue();
                        MutableState2 state;
                        // The factory is kept only when no input changed and something was already
                        // stored. Otherwise a new GuardStateCallback of kind 0 is built, whose
                        // invoke creates the HostView from a Context and stores it in hostState.
                        // Both paths leave state equal to hostState.
                        if (!invalid && factory != empty) {
                            state = hostState;
                        } else {
                            GuardStateCallback callback = new GuardStateCallback(onAction, config, controller, state = hostState, 0);
                            composer.updateRememberedValue(callback);
                            factory = callback;
                        }
                        Function1 factoryFunction = (Function1) factory;
                        // This second rememberedValue call reads a different stored value from the
                        // first, so the order of the two remember blocks must stay as it is. The
                        // updater is created only when nothing is stored and is never rebuilt on
                        // later changes.
                        Object update = composer.rememberedValue();
                        if (update == empty) {
                            update = new StateUpdater(state, 0);
                            composer.updateRememberedValue(update);
                        }
                        Function1 updateFunction = (Function1) update;
                        androidx.compose.ui.viewinterop.a_2.b(factoryFunction, androidx.compose.foundation.layout.a_2.c, updateFunction, null,
                                composer, 3120, 20);
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    IslandModel model = (IslandModel) first;
                    VisualSpec spec = (VisualSpec) second;
                    String label = (String) third;
                    Function0 onClick = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    Widgets.IslandEntry(model, spec, label, onClick, composer, ComposerSupport.cacheKey(1));
                    return unit;
                }
            case 2:
                {
                    List list = (List) first;
                    Set set = (Set) second;
                    Function0 onDismiss = (Function0) fourth;
                    Function1 onSelect = (Function1) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    SettingsComponents.SelectionList(list, set, onDismiss, onSelect, composer, ComposerSupport.cacheKey(385));
                    return unit;
                }
            case 3:
                {
                    IslandOptions options = (IslandOptions) first;
                    IslandSettings settings = (IslandSettings) second;
                    MutableState2 firstState = (MutableState2) third;
                    MutableState2 secondState = (MutableState2) fourth;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        SourcesViewModel position = options.position;
                        Object check = composer.rememberedValue();
                        // BothTrueCheck is built once, on first use, from the two state objects,
                        // and no change check replaces it afterwards.
                        if (check == empty) {
                            check = new BothTrueCheck(firstState, secondState, 0);
                            composer.updateRememberedValue(check);
                        }
                        Function0 checkFunction = (Function0) check;
                        boolean settingsChanged = composer.changed(settings);
                        Object dispatcher = composer.rememberedValue();
                        // The dispatcher is rebuilt whenever settings changed, so the Function1
                        // handed to PositionSection always wraps the current settings object.
                        if (settingsChanged || dispatcher == empty) {
                            dispatcher = new CallbackDispatcher(settings, 0);
                            composer.updateRememberedValue(dispatcher);
                        }
                        SettingsComponents.PositionSection(position, checkFunction, (Function1) dispatcher, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    Function1 onChange = (Function1) first;
                    Function0 onConfirm = (Function0) fourth;
                    Function0 onDismiss = (Function0) second;
                    FocusHandle focus = (FocusHandle) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    SettingsMenu.IslandSettingsSheet(onChange, onConfirm, onDismiss, focus, composer, ComposerSupport.cacheKey(3457));
                    return unit;
                }
            case 5:
                {
                    FocusHandle focus = (FocusHandle) first;
                    Function0 onDismiss = (Function0) fourth;
                    Context context = (Context) second;
                    Function0 onDesktopGuard = (Function0) third;
                    Composer composer = (Composer) obj;
                    int changedFlags = (Integer) obj2;
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Every spacer and the outer modifier chain start from this same empty
                        // modifier.
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        UiModifier surface = SurfaceModifiers.applySurface(androidx.compose.foundation.layout.a_2.s(baseModifier, 360));
                        // The same value of 20 is passed to liquidGlass and to the outer modifier
                        // call.
                        float padding = 20;
                        UiModifier padded = androidx.compose.foundation.layout.a_2.k(GlassUtils.liquidGlass(surface, padding, false, null, 54), padding);
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
                        long keyHash = composer.compoundKeyHash;
                        // Folds the 64-bit compound key hash into 32 bits by XOR-ing its high and
                        // low halves. For example, 0x0000000100000002 becomes 0x0000000100000003,
                        // and the int cast keeps 3.
                        int keyHashValue = (int) (keyHash ^ keyHash >>> 32);
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                        UiNode.COMPANION.getClass();
                        NodeFactory constructor = NodeSetters.constructor;
                        // Emit the column node.
                        composer.startNode();
                        // The node is created only on the inserting pass. On later passes useNode
                        // reuses the existing node, and the setters below apply the current
                        // policy, locals, key hash and modifier to it.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerSupport.set(composer, measurePolicy, NodeSetters.setMeasurePolicy);
                        ComposerSupport.set(composer, localMap, NodeSetters.setLocalMap);
                        KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                        // The key hash setter runs only for a new node or when the stored value
                        // differs from keyHashValue. An unchanged hash skips the write.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHashValue)) {
                            DrawStateRestorer.updateCompositeKeyHash(keyHashValue, composer, keyHashValue, keyHashSetter);
                        }
                        ComposerSupport.set(composer, materialized, NodeSetters.setModifier);
                        // A title-style label and a body-style label, each followed by a spacer,
                        // come before the buttons. Every string is read from resources through the
                        // composer.
                        SettingsComponents.Label(ResourceStrings.get(2131493188, composer), null, TextStyles.title, null, 0, false, 0, 0, composer, 384, 250);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 12));
                        SettingsComponents.Label(ResourceStrings.get(2131493192, composer), null, TextStyles.body, null, 0, false, 0, 0, composer, 384, 250);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 14));
                        String powerLabel = ResourceStrings.get(2131493189, composer);
                        // The power action is rebuilt when onDismiss or context changes, so the
                        // button always calls a ContextAction built with the current dismiss
                        // callback and context.
                        boolean invalid = composer.changedInstance(onDismiss) | composer.changed(context);
                        Object powerAction = composer.rememberedValue();
                        if (invalid || powerAction == empty) {
                            powerAction = new ContextAction(onDismiss, 7, context);
                            composer.updateRememberedValue(powerAction);
                        }
                        Function0 powerFunction = (Function0) powerAction;
                        SettingsMenu.MenuButton(6, 56, composer, IconType.HaloPower, null, null, powerLabel, null, powerFunction);
                        List list = HomeGuardService.recheckDelays;
                        // The desktop guard entry is only offered while the guard service is not bound.
                        if (!GuardHelper.isServiceBound()) {
                            // Each branch opens a replace group with its own key, so switching
                            // between bound and unbound swaps this section's content instead of
                            // reusing its slots. The single end(false) after the if closes
                            // whichever group was opened.
                            composer.startReplaceGroup(-1329769083);
                            Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 10));
                            String guardLabel = ResourceStrings.get(2131492950, composer);
                            SettingsMenu.MenuButton(6, 56, composer, IconType.HaloDesktopGuard, null, null, guardLabel, null, onDesktopGuard);
                        } else {
                            composer.startReplaceGroup(-1353804902);
                        }
                        composer.end(false);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.a_2.f(baseModifier, 10));
                        String cancelLabel = ResourceStrings.get(android.R.string.cancel, composer);
                        // Only the cancel button gets the focus handle. The same handle goes to
                        // RequestInitialFocus after end(true) closes the column node.
                        SettingsMenu.MenuButton(196614, 24, composer, IconType.ChevronLeft, null, focus, cancelLabel, null, onDismiss);
                        composer.end(true);
                        Widgets.RequestInitialFocus(focus, null, composer, 6, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    FloatRef accumulated = (FloatRef) first;
                    PointerScope scope = (PointerScope) second;
                    Function1 onStep = (Function1) fourth;
                    StateValue stepCount = (MutableState2) third;
                    PointerChange change = (PointerChange) obj;
                    float delta = (Float) obj2;
                    Intrinsics.checkNotNullParameter(change, "change");
                    // The change is consumed on every call, even when the delta is too small to
                    // fire a step.
                    change.consume();
                    // The FloatRef keeps the leftover drag between calls, so small deltas add up
                    // across events.
                    accumulated.element += delta;
                    // The width comes from the high 32 bits of the pointer node's packed
                    // boundsSize. If scope is not a PointerInputNode, this cast fails.
                    float width = (int) (((PointerInputNode) scope).boundsSize >> 32);
                    CompositionLocalKey localKey = SettingsMenu.localMenuKey;
                    // One step per width / count of horizontal drag, in either direction.
                    float stepWidth = width / ((Number) stepCount.getValue()).intValue();
                    // Example: with a width of 400 and a count of 4, stepWidth is 100. An
                    // accumulated 250 fires onStep(1) twice and leaves 50, while -130 fires
                    // onStep(-1) once and leaves -30. A count of 0 gives an infinite stepWidth for
                    // any positive width, so no step fires.
                    while (accumulated.element >= stepWidth) {
                        onStep.invoke(1);
                        accumulated.element -= stepWidth;
                    }
                    while (accumulated.element <= -stepWidth) {
                        onStep.invoke(-1);
                        accumulated.element += stepWidth;
                    }
                    return unit;
                }
            default:
                {
                    Function0 onClick = (Function0) fourth;
                    UiModifier modifier = (UiModifier) first;
                    ScrollBehaviorState behavior = (ScrollBehaviorState) second;
                    InteractionHub interactions = (InteractionHub) third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    ScrollContainer.Content(onClick, modifier, behavior, interactions, composer, ComposerSupport.cacheKey(1));
                    return unit;
                }
        }
    }

    /**
     * Builds kind 1, the IslandEntry branch.
     */
    public GuardScreenContent(IslandModel firstArg, VisualSpec secondArg, String thirdArg, Function0 fourthArg, int kind) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds kind 5. onDesktopGuard goes in the third slot and onDismiss in the fourth, matching
     * the casts in that branch.
     */
    public GuardScreenContent(FocusHandle firstArg, Function0 fourthArg, Context secondArg, Function0 thirdArg) {
        this.kind = 5;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * General constructor, used for kinds 0 and 6. Kind 0 expects a HostConfig, a HostController,
     * a Function0 and a MutableState2 for the first, second, fourth and third slots. Kind 6
     * expects a FloatRef, a PointerScope, a Function1 and a MutableState2.
     */
    public GuardScreenContent(Object firstArg, Object secondArg, Function fourthArg, MutableState2 thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds kind 2, which passes the list, the set and both callbacks on to SelectionList.
     */
    public GuardScreenContent(List firstArg, Set secondArg, Function0 fourthArg, Function1 thirdArg, int kind) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds kind 7, which is served by the default branch of invoke.
     */
    public GuardScreenContent(Function0 fourthArg, UiModifier firstArg, ScrollBehaviorState secondArg, InteractionHub thirdArg, int kind) {
        this.kind = 7;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Builds kind 4, the IslandSettingsSheet branch.
     */
    public GuardScreenContent(Function1 firstArg, Function0 fourthArg, Function0 secondArg, FocusHandle thirdArg, int kind) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
