@file:JvmName("Panels")

package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.font.TextStyles
import app.orchard.tv.R

/** A side panel of the settings screens: [body] on a rounded card that fills the panel's height. */
@Composable
fun content(modifier: Modifier? = null, shape: Shape? = null, body: @Composable () -> Unit) {
    val cardShape = shape ?: RoundedCornerShape(13.dp)
    Box(
        (modifier ?: Modifier).fillMaxHeight().background(Color(0xFF1C2430), cardShape).padding(16.dp),
        contentAlignment = Alignment.TopCenter,
    ) { body() }
}

/**
 * The phone-link panel: the phone page's QR code, its address and the link's message, or that
 * message alone while there is no address. Asking for the link starts the phone page's server.
 * [focus] lands on the panel, which is outlined while it holds the focus.
 */
@Composable
fun linkPanel(focus: FocusRequester) {
    val state = DestinationScreens.rememberLinkState(true, currentComposer, 6)
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val shape = RoundedCornerShape(10.dp)
    Column(
        Modifier.fillMaxWidth().focusRequester(focus).focusable(interactionSource = interactions)
            .border(2.dp, if (focused) Color.White else Color.Transparent, shape).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(stringResource(R.string.phone_link_title), style = TextStyles.title.copy(color = Color.White))
        DestinationScreens.ImagePreview(state.link, 164f, currentComposer, 0)
        val link = state.link
        if (link != null) {
            BasicText(stringResource(R.string.phone_link_address_label), style = TextStyles.caption.copy(color = Color(0xFFBFC8D6)))
            BasicText(link.url, style = TextStyles.body.copy(color = Color.White, textAlign = TextAlign.Center))
            BasicText(stringResource(state.message), style = TextStyles.footnote.copy(color = Color(0xFFBFC8D6)))
            BasicText(stringResource(R.string.phone_link_same_network), style = TextStyles.footnote.copy(color = Color(0xFFBFC8D6), textAlign = TextAlign.Center))
        } else {
            BasicText(stringResource(state.message), style = TextStyles.footnote.copy(color = Color(0xFFBFC8D6), textAlign = TextAlign.Center))
        }
    }
}
