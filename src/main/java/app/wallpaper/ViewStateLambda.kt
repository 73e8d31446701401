/*
 * A single function object whose behaviour is picked by kind: kind 0 handles a chosen menu entry,
 * kind 1 handles the answer of a PIN check, and any other kind does nothing. The six untyped slots
 * are cast back to their real types on each call, so a slot holding the wrong type fails with
 * ClassCastException.
 */
package app.wallpaper

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.core.AccessPolicy
import app.family.AppSettings as AppState
import app.core.MenuChoice
import app.wallpaper.AuthStep as PinMode
import app.family.PinGuard as PinAttempts
import app.menu.OpenAction
import app.navigation.AboutScreen
import app.navigation.HelpScreen
import app.navigation.HomeScreen
import app.navigation.Navigator
import app.navigation.SettingsScreen
import app.navigation.SettingsSection
import kotlin.jvm.internal.Ref

class ViewStateLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val kind: Int,
) : (Any?) -> Unit {


  /**
   * Builds kind 1 with onSuccess moved to the sixth slot, which is where invoke reads it back.
   */
  constructor(
    isEnabled: () -> Boolean,
    mode: PinMode,
    onSuccess: () -> Unit,
    checkingState: MutableState<Boolean>,
    inputState: MutableState<String>,
    errorState: MutableState<Int?>,
  ) : this(isEnabled, mode, checkingState, inputState, errorState, onSuccess, 1)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(arg: Any?) {
    when (kind) {
      // A menu choice: opens its screen when the home screen is showing, else keeps it pending.
      0 -> {
        val navigator = first as Navigator
        val onOpen = second as (Any?) -> Unit
        val choiceState = third as MutableState<MenuChoice?>
        val openedState = fourth as MutableState<Boolean>
        val pendingState = fifth as MutableState<Boolean>
        val pendingChoice = sixth as MutableState<MenuChoice?>
        val choice = arg as MenuChoice?
        choiceState.value = choice
        openedState.value = true
        // A null choice always goes to the settings screen with no section, whatever is showing.
        if (choice == null) {
          navigator.navigate(SettingsScreen(null, 255))
        } else if (navigator.currentScreen() == HomeScreen && !navigator.isBusy()) {
          if (!AccessPolicy.isRestricted()) {
            // Ordinals 0 to 5 each map to one screen or action; a higher ordinal throws.
            when (choice.ordinal) {
              0 -> navigator.navigate(SettingsScreen(SettingsSection.Inputs, 250))
              1 -> navigator.runOn(navigator.currentScreen(), OpenAction(navigator, onOpen, 1))
              2 -> navigator.showInfo()
              3 -> navigator.navigate(AboutScreen)
              4 -> navigator.startSlideshow()
              5 -> navigator.navigate(HelpScreen)
              else -> throw NoWhenBranchMatchedException()
            }
          }
        }
        // Whenever the current screen is not home at this point, the choice is also kept pending.
        if (navigator.currentScreen() != HomeScreen) {
          pendingState.value = true
          pendingChoice.value = choice
        }
      }
      // The PIN check's answer.
      1 -> {
        val isEnabled = first as () -> Boolean
        val mode = second as PinMode
        val onSuccess = sixth as () -> Unit
        val checkingState = third as MutableState<Boolean>
        val inputState = fourth as MutableState<String>
        val errorState = fifth as MutableState<Int?>
        val correct = arg as Boolean
        // Checking and input are cleared on every answer, even when the check is no longer enabled
        // and the answer is otherwise ignored.
        checkingState.value = false
        inputState.value = ""
        if (isEnabled()) {
          if (correct) {
            if (mode == PinMode.Unlock) {
              // Stays unlocked for ten minutes.
              AppState.lastPinUnlockTime = SystemClock.elapsedRealtime() + 600000L
            }
            onSuccess()
          } else {
            // Create mode always sets one message id; other modes pick between two, depending on
            // whether PinAttempts reports a lockout for the tv key at the current wall-clock time
            // and uptime.
            val message = if (mode == PinMode.Create) {
              2131493472
            } else {
              val prefs = AppState.appContext!!.getSharedPreferences("settings", Context.MODE_PRIVATE)
              if (PinAttempts.isLockedOut(prefs, "tv", System.currentTimeMillis(), SystemClock.elapsedRealtime()))
                2131493463 else 2131493473
            }
            errorState.value = message
          }
        }
      }
    }
  }
}
