/*
 * Builds a layout node on demand: calling the provider casts the stored view to a Compose Owner
 * and passes it, with the other constructor values, to LayoutNodeHolder.
 */
package app.ui.tasks

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.node.Owner
import saveable.SaveableStateRegistry

class ComposeLayoutNodeProvider(
    private val context: Context,
    private val content: Function1<Context, View>,
    private val stateHolder: CompositionContext?,
    private val registry: SaveableStateRegistry?,
    private val flags: Int,
    private val view: View
) : () -> Any {
    override fun `invoke`(): Any {
        // This cast throws ClassCastException if the view is not an Owner.
        val owner: Owner = view as Owner
        val layoutNodeWrapper = LayoutNodeHolder(context, content, stateHolder, registry, flags, owner).layoutNode
        return layoutNodeWrapper
    }

}
