@file:JvmName("LockPanels")

package app.wallpaper

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import app.aerial.uhd.GlassSheetStateUpdater
import app.ui.FocusLambda
import app.family.BreakLock
import app.family.DayUsedLock
import app.family.KidsMode
import app.family.LateLock
import app.family.LockState
import app.family.QuizLock
import app.family.RestrictionManager
import app.font.TextStyles
import app.player.SettingsScreenKt

/**
 * The lock panel: fades in while [lock] is set and out when it becomes null, drawing the last lock
 * it was given so the panel still shows while fading out. While it is shown and not [busy], the
 * back key is swallowed. It shows the lock's title and an exit button that runs [onLeave].
 * A break that only a quiz ends shows the quiz instead; [onSelect] takes what a parent's unlock
 * runs.
 */
@Composable
fun animatedPanel(lock: LockState?, busy: Boolean, onSelect: (Any?) -> Unit, onLeave: () -> Unit) {
    val lastLock = remember { mutableStateOf(lock) }
    if (lock != null) {
        lastLock.value = lock
    }
    BackHandler(lock != null && !busy) {}
    AnimatedVisibility(
        lock != null,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(220)),
    ) {
        val shown = lastLock.value
        val handler = remember { mutableStateOf(onSelect) }
        handler.value = onSelect
        val dimmed = remember { mutableStateOf(false) }
        if (shown is BreakLock && shown.endsAt == Long.MAX_VALUE && !busy && !dimmed.value) {
            // A break that only a quiz ends hosts the quiz; a passed quiz ends the break, a parent's
            // unlock goes through onSelect.
            AndroidView(
                factory = { context -> GlassSheetStateUpdater(handler, dimmed, 1).invoke(context) as QuizView },
                modifier = Modifier.fillMaxSize().background(Color.Black),
                update = { view -> FocusLambda(5, busy).invoke(view) },
            )
            return@AnimatedVisibility
        }
        val focus = remember { FocusRequester() }
        Column(
            Modifier.fillMaxSize().background(Color.Black),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val title = when {
                shown is BreakLock -> 2131493380
                shown == DayUsedLock.INSTANCE -> 2131493382
                shown == QuizLock.INSTANCE -> 2131493499
                shown == LateLock.INSTANCE -> 2131493384
                else -> null
            }
            if (title != null) {
                BasicText(stringResource(title), style = TextStyles.body.copy(textAlign = TextAlign.Center))
            }
            val exitLabel = stringResource(if (RestrictionManager.getKind() == KidsMode.Kids) 2131492931 else 2131492913)
            SettingsScreenKt.TextButton(exitLabel, focus, true, null, onLeave, currentComposer, 0, 0)
        }
        LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    }
}
