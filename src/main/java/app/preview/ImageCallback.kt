/*
 * Handles three unrelated callback jobs in one class, chosen by kind: showing a downloaded image
 * for a support panel, setting a list item's focus neighbours, or placing measured children side
 * by side in a layout. Each secondary constructor fixes kind and packs its arguments into the four
 * untyped slots. invoke casts those slots back according to kind. The offset slot holds the item
 * width, the list index or the total layout width, depending on kind.
 */
package app.preview

import android.graphics.Bitmap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import app.orchard.tv.R

class ImageCallback private constructor(
    val kind: Int,
    val offset: Int,
    val source: Any?,
    val key: Any?,
    val view: Any?,
    val extra: Any?,
) : Function1<Any?, Unit> {
    /**
     * Kind 2 uses positions as one y coordinate per placeable, matched to the placeables by index.
     */
    constructor(placeables: Array<Placeable?>, policy: Alignment.Horizontal, offset: Int, scope: MeasureScope, positions: IntArray) : this(2, offset, placeables, policy, scope, positions)

    /**
     * Kind 0 uses the url as the cache key, and width sizes the retry card.
     */
    constructor(observer: SupportPanel, url: String, imageView: ImageView, state: SupportItem, width: Int) : this(0, width, observer, url, imageView, state)

    constructor(offset: Int, source: Function1<Any?, Any?>, key: List<*>, view: Function0<Any?>, extra: Function0<Any?>) : this(1, offset, source, key, view, extra)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                var panel = source as SupportPanel
                var cacheKey = key as String
                var imageView = view as ImageView
                var item = extra as SupportItem
                var bitmap = p1 as android.graphics.Bitmap?
                if (bitmap != null) {
                    val cache = panel.bitmapCache
                    // Only keys with this prefix count toward the limit of six; other cached
                    // entries are never evicted here.
                    val count = cache.keys.count { it.startsWith("code-") }
                    // once six "code-" entries are cached, drop the first one found
                    if (count >= 6) {
                        var oldestKey: String? = null
                        for (key in cache.keys) {
                            if (key.startsWith("code-")) {
                                oldestKey = key
                                break
                            }
                        }
                        // With six prefixed keys present, one is removed before the put, so a new
                        // prefixed key leaves six in the cache again.
                        var toRemove = oldestKey
                        if (toRemove != null) {
                            cache.remove(toRemove)
                        }
                    }
                    cache.put(cacheKey, bitmap)
                    SupportPanel.applyBitmap(imageView, bitmap)
                } else {
                    // A null bitmap means the load failed, so a retry card and its error text go
                    // into the image view's parent. That parent must be a FrameLayout or the cast
                    // throws.
                    var container = imageView.parent as FrameLayout
                    var text = panel.getText(R.string.error_image)
                    // Card and text are both inset by 16 from the width, so a width of 200 gives a
                    // 184 by 184 area.
                    val gone = panel.addClickableCard(container, "retry-" + item.imageRes, text, 0, 0, offset - 16, offset - 16, false, DiagnosticsTask(panel, 3))
                    SupportPanel.addText(panel, gone, text, 0, 0, offset - 16, offset - 16, 28, 0, 0, 1664)
                }
            }
            1 -> {
                val requesterAt = source as Function1<Any?, Any?>
                val list = key as List<Any?>
                val requesterProvider = view as Function0<Any?>
                val otherRequesterProvider = extra as Function0<Any?>
                val focusProperties = p1 as FocusProperties
                val index = offset
                // The first and last items get FocusRequester.Cancel in place of a missing neighbour, and a
                // one-item list gets it on both sides.
                if (index > 0) {
                    // requesterAt maps a neighbouring list element to that element's requester.
                    focusProperties.left = requesterAt.invoke(list.get(index - 1)) as FocusRequester
                } else {
                    focusProperties.left = FocusRequester.Cancel
                }
                if (index < list.lastIndex) {
                    focusProperties.right = requesterAt.invoke(list.get(index + 1)) as FocusRequester
                } else {
                    focusProperties.right = FocusRequester.Cancel
                }
                // Up and down do not depend on the index; the two providers are asked again on
                // every call.
                focusProperties.up = requesterProvider.invoke() as FocusRequester
                focusProperties.down = otherRequesterProvider.invoke() as FocusRequester
            }
            else -> {
                var placeables = source as Array<Placeable?>
                var stickyIndex = key as Alignment.Horizontal
                var layoutDirection = view as MeasureScope
                var intArray = extra as IntArray
                val placementScope = p1 as Placeable.PlacementScope
                val totalSize = offset
                var index = 0
                for (element in placeables) {
                    // The !! makes a null placeable throw when the loop reaches it.
                    element!!.width
                    // The alignment positions the child within the free width, totalSize minus its
                    // own width. For example, a total of 300 and a width of 100 with centre
                    // alignment gives x = 100.
                    val startPosition = stickyIndex.align(0, totalSize - element.width, layoutDirection.layoutDirection)
                    with(placementScope) { element.place(startPosition, intArray[index]) }
                    index++
                }
            }
        }
    }
}
