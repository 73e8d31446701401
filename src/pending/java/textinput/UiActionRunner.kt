/*
 * Runs one of several UI callbacks chosen by an integer kind against a single captured target, so
 * one class can serve as many small lambdas. invoke casts the target to the type its kind expects
 * and then acts on it. The actions cover input-method lookups, popup readiness checks, lazy layer
 * caches and counter bumps. The rest invalidate layout nodes: marking entries dirty, requesting
 * remeasure or relayout, or dispatching positioned callbacks. Kind and target are fixed at
 * construction, and each call repeats the same work.
 */
package textinput

import accessibility.AccessibilityRebinder
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.EnterExitPhase
import clock.ClockHours
import counters.RequestTracker
import drawing.DesktopShortcut
import drawing.LayerCache
import graphics.GraphicsLayerScope
import images.ImageRequest
import images.LayoutPlaceable
import kotlin.jvm.internal.Lambda
import node.AppDispatchers
import node.Disposable
import node.requireOwner
import platform.ComposeOwner
import popup.PopupWindowLayout
import positioning.Invalidatable
import sources.CecSource
import sources.EffectsMode
import transition.SourceType

class UiActionRunner(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any
) : Lambda<Any?>(0), () -> Any? {
    /**
     * A target whose type does not match its kind fails with ClassCastException; the default
     * branch treats every kind above 12, and any negative kind, as an Invalidatable.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val systemService = (target as InputMethodHost).view.context.getSystemService("input_method")
                return systemService as InputMethodManager
            }

            1 -> {
                // The false argument marks the connection as not being a full editor.
                val inputConnection = BaseInputConnection((target as InputMethodHost).view, false)
                return inputConnection
            }

            2 -> {
                val popup = target as PopupWindowLayout
                val value = PopupWindowLayout.parentCoordinates(popup)
                // True only when the parent coordinates exist and are attached and the popup
                // content size is known; a detached parent counts the same as a missing one.
                return (if (value != null && value.isAttached()) value else null) != null &&
                    popup.popupContentSize != null
            }

            3 -> {
                val desktopShortcut = target as DesktopShortcut
                // The cache is created once and stored on the shortcut, so later calls return the
                // same instance; it is reset and re-linked whenever it has no graphics context.
                var cloned = desktopShortcut.layerCache
                if (cloned == null) {
                    cloned = LayerCache()
                    desktopShortcut.layerCache = cloned
                }
                if (cloned.graphicsContext == null) {
                    val resolveInvalidationTarget = requireOwner(desktopShortcut)
                    val graphicsContext = (resolveInvalidationTarget as ComposeOwner).graphicsContext
                    cloned.reset()
                    cloned.graphicsContext = graphicsContext
                }
                return cloned
            }

            4 -> {
                (target as AccessibilityRebinder).rebind()
                return Unit
            }

            5 -> {
                val tracker = target as RequestTracker
                // Bumps the counter only while it still equals this tracker's id. For example,
                // with id 3 and counter 3 the counter becomes 4, and a second call sees 3 ≠ 4 and
                // does nothing.
                if (tracker.requestId == tracker.counter.intValue) {
                    tracker.counter.intValue = tracker.counter.intValue + 1
                }
                return Unit
            }

            6 -> {
                val mediaSource = (target as EffectsMode).source
                return mediaSource
            }

            7 -> {
                val resolved = (target as CecSource).resolve()
                return resolved
            }

            8 -> {
                val current = (target as SourceType).currentState()
                val postExit = EnterExitPhase.PostExit
                // True only when both the current and the target state are PostExit, meaning the
                // transition is fully exited and not heading back.
                return current == postExit && (target as SourceType).targetState.value == postExit
            }

            9 -> {
                val imageRequest = target as ImageRequest
                // The scope is invalidated only while the request is inactive; an active request
                // or a null scope leaves things unchanged.
                if (!imageRequest.active.value) {
                    val imageResult = imageRequest.scope
                    if (imageResult != null) {
                        imageResult.invalidate()
                    }
                }
                return Unit
            }

            10 -> {
                val layoutState = (target as LayoutPlaceable).state()
                val disposableRef = layoutState.root
                val table = (disposableRef.owner() as ClockHours).table
                val slotCount = table.size
                // Work happens only when the known slot count differs from the table size; if they
                // match, nothing is marked and no layout is requested.
                if (layoutState.knownSlotCount != slotCount) {
                    val controlBytesView = layoutState.entries
                    val elements = controlBytesView.elements
                    val makeMutable = controlBytesView.metadata
                    val maxIdx = makeMutable.size - 2
                    if (maxIdx >= 0) {
                        var idx = 0
                        // Walks the set's control words and flags every occupied slot
                        while (true) {
                            var bytesVal = makeMutable[idx]
                            if (((bytesVal.inv() shl 7) and bytesVal and -9187201950435737472L) != -9187201950435737472L) {
                                // Yields 8 for every word before the last. For idx == maxIdx,
                                // (0).inv() is -1 and ushr 31 gives 1, so only 7 bytes are read
                                // and the loop then breaks.
                                val remaining = 8 - ((idx - maxIdx).inv() ushr 31)
                                for (slot in 0 until remaining) {
                                    if ((bytesVal and 255L) < 128L) {
                                        (elements[(idx shl 3) + slot] as ImageRequest).dirty = true
                                    }
                                    bytesVal = bytesVal shr 8
                                }
                                if (remaining != 8) {
                                    break
                                }
                            }
                            if (idx == maxIdx) {
                                break
                            }
                            idx++
                        }
                    }
                    // Nodes with a lookahead root get a remeasure unless one is already pending;
                    // other nodes get a relayout unless layout is already pending, so duplicate
                    // requests are avoided.
                    val lookaheadRoot = disposableRef.lookaheadRoot
                    if (lookaheadRoot != null) {
                        val nodeState = disposableRef.layoutDelegate
                        if (!nodeState.measurePending) {
                            Disposable.requestRemeasure(disposableRef, false, 7)
                        }
                    } else if (!disposableRef.isLayoutPending()) {
                        Disposable.requestRelayout(disposableRef, false, 7)
                    }
                }
                return Unit
            }

            11 -> {
                val node = target as Disposable

                // Both the measure delegate and, if present, the lookahead delegate are flagged,
                // so both passes re-examine the children.
                node.layoutDelegate.measureDelegate.childrenDirty = true
                val originHandle = node.layoutDelegate.lookaheadDelegate
                if (originHandle != null) {
                    originHandle.childrenDirty = true
                }
                return Unit
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                val function1 = target as (GraphicsLayerScope) -> Unit
                val scope = AppDispatchers.sharedLayerScope

                function1(scope)

                // The outline is rebuilt after the block runs, so it reflects whatever shape,
                // size, direction or density the block just set on the shared scope.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)

                return Unit
            }

            else -> {
                val invalidatable = target as Invalidatable
                // The pending callback is cleared before dispatching; the finally block keeps the
                // trace section balanced even when dispatch throws.
                invalidatable.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    invalidatable.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }
        }
    }
}
