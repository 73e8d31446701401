/*
 * Packs three callbacks into one function object. Each constructor fills six untyped slots and a
 * kind, and invoke casts them back by kind. Kind 0 reacts to a chosen quick action through a
 * Navigator, kind 1 adds one grid item per launcher entry, and kind 2 places each measured child.
 * Slot positions differ per kind, so any constructor change must be mirrored in its branch.
 */
package app.wallpaper

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.actions.QuickAction
import app.actions.QuickActions
import app.home.RouteCallback
import app.launcher.LauncherEntry
import app.launcher.LauncherTile
import app.navigation.HomeRoute
import app.navigation.LibraryRoute
import app.navigation.Navigator
import app.navigation.SettingsRoute
import app.navigation.SettingsSection
import kotlin.jvm.internal.Ref

/**
 * UI callback with three variants, chosen by [kind]:
 * 0 handles a selected quick action, 1 fills the launcher grid,
 * 2 places the children of a box layout.
 */
class UiLambda : (Any?) -> Unit {
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        // Kind comes last here. Kind 0 expects navigator, open callback, selected action, menu
        // flag, pending flag, pending action, and kind 2 expects placeables, measurables, measure
        // scope, width ref, height ref, policy.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    constructor(
        apps: List<LauncherEntry>,
        icons: Map<*, *>,
        focusedState: MutableState<*>,
        focusTarget: T.t_2,
        gridState: v.s_2,
        selectedState: MutableState<*>
    ) {
        // selectedState goes into the fourth slot, and focusTarget and gridState take the fifth
        // and sixth, matching the reads in branch 1.
        kind = 1
        first = apps
        second = icons
        third = focusedState
        fifth = focusTarget
        sixth = gridState
        fourth = selectedState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val navigator = first as Navigator
                val onOpen = second as (Any?) -> Unit
                val selectedAction = third as MutableState<QuickAction?>
                val menuShown = fourth as MutableState<Boolean>
                val pendingShown = fifth as MutableState<Boolean>
                val pendingAction = sixth as MutableState<QuickAction?>
                val action = arg as QuickAction?
                selectedAction.value = action
                menuShown.value = true
                // A null action always navigates to settings. A non-null one acts only at home,
                // when the navigator is not busy and quick actions are not disabled, and is chosen
                // by ordinal: e.g. ordinal 3 opens the library, and an ordinal above 4 throws.
                if (action == null) {
                    navigator.navigate(SettingsRoute())
                } else if (navigator.currentRoute() == HomeRoute && !navigator.isBusy() && !QuickActions.isDisabled()) {
                    when (action.ordinal) {
                        0 -> navigator.navigate(SettingsRoute(section = SettingsSection.Inputs))
                        1 -> navigator.withRoute(navigator.currentRoute(), RouteCallback(navigator, onOpen, 1))
                        2 -> navigator.showMenu()
                        3 -> navigator.navigate(LibraryRoute)
                        4 -> navigator.showPanel()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Away from home the action is kept until the user returns.
                if (navigator.currentRoute() != HomeRoute) {
                    // The pending action stored here can be null, and this is the only place the
                    // pending flag is set.
                    pendingShown.value = true
                    pendingAction.value = action
                }
            }

            1 -> {
                // Items are keyed by entry id, so ids must be unique in the list. Each tile also
                // receives the whole list and the shared states.
                val apps = first as List<LauncherEntry>
                val icons = second as Map<*, *>
                val focusedState = third as MutableState<*>
                val focusTarget = fifth as T.t_2
                val gridState = sixth as v.s_2
                val selectedState = fourth as MutableState<*>
                (arg as LazyGridScope).items(apps, key = { it.id }) { app ->
                    LauncherTile(app, apps, icons, focusedState, focusTarget, gridState, selectedState)
                }
            }

            else -> {
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val policy = sixth as s.j_2
                val placementScope = arg as Placeable.PlacementScope
                // Each placeable is paired with the measurable at the same index, so both must
                // line up in size and order, and a null slot fails the cast below. Width and
                // height are read from the refs at placement time.
                placeables.forEachIndexed { index, placeable ->
                    placeable as Placeable
                    s.i_2.b(
                        placementScope,
                        placeable,
                        measurables[index],
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        policy.a
                    )
                }
            }
        }
    }
}
