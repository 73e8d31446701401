/*
 * Gathers top-level helpers whose only shared state is the backlightDisabled flag. System
 * properties read through reflection feed isSetTopBox and getHomepageComponent, which tries a
 * device config file before the pkg/cls properties and lets isResolvableExternal accept a
 * component. downloadBingPhoto streams through downloadBingImage into a temp file and publishes it
 * only after isValidJpeg; boxBlur runs boxBlurPass alternately over rows and columns. The
 * scatter-map helpers share forEachSlot, and the text-unit, packed-offset and bounds-check helpers
 * work on values packed into Long or Int. The composables build dialogs, focus restoration and
 * track controls on the composer API.
 */
@file:JvmName("SystemUtilsKt")
@file:JvmMultifileClass
@file:OptIn(InternalComposeApi::class)

package app.util

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import controls.TrackControlsRestart
import device.TvDevice
import dialogs.FocusScaleButton
import app.wallpaper.BackgroundTaskCoroutine
import java.util.UUID
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import media.ActionButtonRestart
import media.ActionLabel
import app.ui.IslandTrack
import app.ui.MediaAction
import app.ui.IntValue as PopupOffsetProvider
import media.TrackControlsContent

/**
 * Five abstract operations on N0 node and owner objects: two setters for a node's next link and
 * thread, and three compare-and-set calls that return whether the swap took place. Each subclass
 * supplies the actual field access.
 */
abstract class AtomicUpdater {
    abstract fun setNext(node: N0.f_2?, next: N0.f_2?)

    abstract fun setThread(node: N0.f_2?, thread: Thread?)

    abstract fun compareAndSetEntry(owner: N0.g_2?, expect: N0.c_2?, update: N0.c_2?): Boolean

    abstract fun compareAndSetValue(owner: N0.g_2?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNode(owner: N0.g_2?, expect: N0.f_2?, update: N0.f_2?): Boolean
}

/**
 * Treats b as a flat int array with five entries per group, where entry 3 is the distance to the
 * next sibling, so index jumps over whole subtrees. A group matches when j(index) holds, i(index)
 * is 206, p(groups, index) equals C.w_2.e and the C.q_2 in its slot 0 has i equal to key. The
 * search is depth-first and pre-order: a match inside a nested range (entered only when d(index)
 * holds) returns before later siblings are seen. Null means nothing in [startIndex, endIndex)
 * matched.
 */
fun C.O0_2.findLayoutIndex(key: C.y_2, startIndex: Int, endIndex: Int): Int? {
    val groups = b
    var index = startIndex
    while (index < endIndex) {
        // Example: at index 10 with entry 3 equal to 4, end is 14, so the subtree covers groups 11
        // to 13 and the next sibling starts at 14.
        val end = groups[index * 5 + 3] + index
        if (j(index) && i(index) == 206 && p(groups, index) == C.w_2.e) {
            val info = h(index, 0) as? C.q_2
            if (info != null && info.i == key) return index
        }
        if (d(index)) {
            findLayoutIndex(key, index + 1, end)?.let { return it }
        }
        index = end
    }
    return null
}

/**
 * Two-level cache: the caller's cache is tried first, then the single shared instance in A.b_2.h.
 * Only when both differ is a new A.b_2 built and stored there, replacing the previous shared one.
 * Layout direction and font resolver must be the same objects (===), while the resolved style and
 * density.a() are compared by equality.
 */
fun resolveLayoutCache(
    cache: A.b_2?,
    layoutDirection: I0.l_2,
    style: x0.M_2,
    density: I0.c_2,
    fontResolver: A0.k_2,
): A.b_2 {
    if (cache != null && layoutDirection === cache.a && x0.D_2.f(style, layoutDirection) == cache.b &&
        density.a() == cache.c.i && fontResolver === cache.d
    ) {
        return cache
    }
    val last = A.b_2.h
    if (last != null && layoutDirection === last.a && x0.D_2.f(style, layoutDirection) == last.b &&
        density.a() == last.c.i && fontResolver === last.d
    ) {
        return last
    }
    // Reached only when neither cached value fits. The style is stored already resolved against
    // the layout direction, so later comparisons with x0.D_2.f(style, layoutDirection) line up.
    val resolvedStyle = x0.D_2.f(style, layoutDirection)
    val resolvedDensity = I0.d_2(density.a(), density.h())
    val created = A.b_2(layoutDirection, resolvedStyle, resolvedDensity, fontResolver)
    A.b_2.h = created
    return created
}

/**
 * Fills an autofill ViewStructure for one semantics node in three steps: read the node's own
 * properties, merge descendant configurations to look for u0.s_2.i and u0.s_2.z, then write ids,
 * type, checked state, password flags, text and class name. Keys the node lacks leave the defaults
 * below: autofill type 1, not editable, no toggle.
 */
fun populateAutofillStructure(
    structure: ViewStructure,
    node: n0.D_2,
    autofillId: AutofillId,
    packageName: String,
    autofillManager: v0.a_2,
) {
    var autofillType: Int? = 1
    var contentDataType: P.d_2? = null
    var editable = false
    var toggleState: w0.a_2? = null
    var contentType: P.m_2? = null
    var selected: Boolean? = null
    var role: u0.g_2? = null
    var password = false
    var maxTextLength: Int? = null
    var editableText: x0.g_2? = null
    val properties = node.x()?.i_3
    if (properties != null) {
        val keys = properties.b
        val values = properties.c
        // Keys not listed fall through the when and are ignored. For u0.s_2.a only the first
        // string is used, and u0.s_2.H marks a password field by its presence alone, whatever its
        // value.
        forEachSlot(properties.a) { slot ->
            val key = keys[slot] as u0.v_2
            val value = values[slot]
            when (key) {
                u0.s_2.q -> contentDataType = value as P.d_2
                u0.s_2.a -> (value as List<String>).firstOrNull()?.let { P.g_2.l(structure, it) }
                u0.s_2.p -> contentType = value as P.m_2
                u0.s_2.D -> editableText = value as x0.g_2
                u0.s_2.k -> P.g_2.q(structure, value as Boolean)
                u0.s_2.L -> maxTextLength = value as Int
                u0.s_2.H -> password = true
                u0.s_2.w -> role = value as u0.g_2
                u0.s_2.F -> selected = value as Boolean
                u0.s_2.G -> toggleState = value as w0.a_2
                u0.i_2.b -> P.g_2.k(structure)
                u0.i_2.c -> P.g_2.t(structure)
                u0.i_2.u -> P.g_2.p(structure)
                u0.i_2.j -> editable = true
            }
        }
    }
    // Copied into vals so the vars assigned inside the lambda can be smart-cast below.
    val dataType = contentDataType
    val toggle = toggleState
    val type = contentType
    val isSelected = selected
    val semanticRole = role
    val maxLength = maxTextLength
    val text = editableText

    // Merge the configurations of descendants that don't define their own boundary.
    var config = node.x()
    // Merging runs only when config.k is true and config.l is false. It starts from config.a() and
    // walks the children of node.n() with an explicit stack. A child is merged only if its own k
    // is false, and the walk goes below it only if its l is also false; children with no
    // configuration are neither merged nor descended into.
    if (config != null && config.k && !config.l) {
        config = config.a()
        val stack = i.B_2((node.n() as E.b_2).i.k)
        stack.b(node.n())
        while (stack.h()) {
            val child = stack.j(stack.b - 1) as n0.D_2
            val childConfig = child.x()
            if (childConfig != null && !childConfig.k) {
                config.d(childConfig)
                if (!childConfig.l) {
                    stack.b(child.n())
                }
            }
        }
    }
    // Only two keys are read from the merged configuration: u0.s_2.i triggers P.g_2.o, and
    // u0.s_2.z supplies the text list.
    var annotatedTexts: List<x0.g_2>? = null
    val mergedProperties = config?.i_3
    if (mergedProperties != null) {
        val keys = mergedProperties.b
        val values = mergedProperties.c
        forEachSlot(mergedProperties.a) { slot ->
            val key = keys[slot] as u0.v_2
            val value = values[slot]
            when (key) {
                u0.s_2.i -> P.g_2.o(structure)
                u0.s_2.z -> annotatedTexts = value as List<x0.g_2>
            }
        }
    }
    val texts = annotatedTexts

    // Nodes whose v() is null get -1 as the virtual id instead of node.j.
    val semanticsId = if (node.v() == null) null else node.j
    val virtualId = semanticsId ?: -1
    P.g_2.e(structure, autofillId, virtualId)
    P.g_2.r(structure, virtualId, packageName)
    // The type stays 1 when a content data type is present or the node is editable. Otherwise it
    // becomes 2 for a toggle, or null, and then no type is written at all.
    if (dataType == null && !editable) {
        autofillType = if (toggle != null) 2 else null
    }
    if (autofillType != null) {
        P.g_2.f(structure, autofillType)
    }
    if (type != null) {
        L2.a_2.D(type)?.let { P.g_2.d(structure, it) }
    }
    autofillManager.a_3.n(node.j, P.o_2(structure))
    if (isSelected != null) {
        P.g_2.u(structure, isSelected)
    }
    // A toggle state wins over selection. Selection marks the structure checkable only when the
    // role is absent or its a is not 4.
    if (toggle != null) {
        P.g_2.h(structure)
        P.g_2.i(structure, toggle == w0.a_2.On)
    } else if (isSelected != null && (semanticRole == null || semanticRole.a != 4)) {
        P.g_2.h(structure)
        P.g_2.i(structure, isSelected)
    }
    // The node is a password field when the password key was present or when its content type's
    // hints include the first hint of P.l_2.b.
    val passwordHint = L2.a_2.D(P.l_2.b).first()
    val hasPasswordHint = type != null && L2.a_2.D(type)?.contains(passwordHint) == true
    val isPasswordField = password || hasPasswordHint
    if (isPasswordField) {
        P.g_2.m(structure)
    }
    P.g_2.w(structure, if (!node.M.d.J0()) 0 else 4)
    // Texts are joined with a newline after each one, the last included: ["A", "B"] gives
    // "A\nB\n".
    if (texts != null) {
        var joined = ""
        for (index in 0 until texts.size) {
            joined = joined + texts[index].j + "\n"
        }
        P.g_2.v(structure, joined)
        P.g_2.j(structure, "android.widget.TextView")
    }
    // Class names are set in the order TextView, role-based, EditText, so a later call replaces an
    // earlier one; the role-based name applies only when node.n() is empty.
    if ((node.n() as E.b_2).isEmpty() && semanticRole != null) {
        o0.G_2.u(semanticRole.a)?.let { P.g_2.j(structure, it) }
    }
    if (editable) {
        P.g_2.j(structure, "android.widget.EditText")
        // The max-length call is made only on SDK 28 and later.
        if (Build.VERSION.SDK_INT >= 28 && maxLength != null) {
            A0.M_2.m(structure, maxLength)
        }
        if (text != null) {
            P.g_2.g(structure, P.g_2.b(text.j))
        }
        if (isPasswordField) {
            P.g_2.s(structure)
        }
    }
}

/**
 * Map values are either a single value or an i.G_2 holding several. Removing from an i.G_2 drops
 * the key once g() reports true; a single value must be equal (==) to be removed. Returns whether
 * anything was removed, and false for a missing key.
 */
fun removeMultiValue(map: i.F_2, key: Any?, value: Any?): Boolean {
    val existing = map.g(key) ?: return false
    if (existing is i.G_2) {
        val removed = existing.l(value)
        if (removed && existing.g()) {
            map.k(key)
        }
        return removed
    }
    if (existing == value) {
        map.k(key)
        return true
    }
    return false
}

/**
 * Unlike removeMultiValue, single values are matched by identity (===). A slot is removed when its
 * single value is the same object, or when its i.G_2 reports g() true after removal.
 */
fun removeValueFromAll(map: i.F_2, value: Any?) {
    forEachSlot(map.a) { slot ->
        val current = map.c[slot]
        val emptied = if (current is i.G_2) {
            current.l(value)
            current.g()
        } else {
            current === value
        }
        if (emptied) {
            map.l(slot)
        }
    }
}

/**
 * The slot index is stack.i minus the b of the top frame in d (at e - 1), plus offset. Example: i
 * = 10, top b = 3 and offset 1 write index 8.
 */
fun setOperationArg(stack: D.M_2, offset: Int, value: Any?) {
    stack.h[stack.i - stack.d[stack.e - 1].b + offset] = value
}

/**
 * Density and font scale come from the resources. The font-scale converter from J0.b_2.a is used
 * when it is non-null; otherwise an I0.m_2 built from the same scale is used.
 */
fun createDensity(context: Context): I0.e_2 {
    val fontScale = context.resources.configuration.fontScale
    return I0.e_2(
        context.resources.displayMetrics.density,
        fontScale,
        J0.b_2.a(fontScale) ?: I0.m_2(fontScale),
    )
}

/**
 * Same index arithmetic as setOperationArg, with the base computed once for both writes.
 */
fun setOperationArgs(stack: D.M_2, firstOffset: Int, first: Any?, secondOffset: Int, second: Any?) {
    val base = stack.i - stack.d[stack.e - 1].b
    val args = stack.h
    args[firstOffset + base] = first
    args[base + secondOffset] = second
}

/**
 * Hosts content in an M0.A_2 dialog wrapper kept across recompositions. dirty collects two bits
 * per parameter, and the body is skipped only when all three slots read binary 10 (2 + 16 + 128 =
 * 146 under mask 0x93) and composer.S agrees; otherwise composer.V() runs instead.
 */
@Suppress("UNCHECKED_CAST")
fun DialogHost(
    onDismissRequest: () -> Unit,
    properties: M0.x_2?,
    content: K.d_2,
    composer: C.u_2,
    changed: Int,
) {
    composer.c0(826668973)
    var dirty = if ((changed and 6) == 0) (if (composer.h(onDismissRequest)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(properties)) 32 else 16)
    }
    val flags = if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty
    if (composer.S(flags and 1, (flags and 0x93) != 146)) {
        val view = composer.j(LocalView) as View
        val density = composer.j(o0.d0_2.h) as I0.c_2
        val layoutDirection = composer.j(o0.d0_2.n) as I0.l_2
        val compositionContext = C.b_2.B(composer)
        val currentContent = C.b_2.C(content, composer)
        var idFactory = composer.P()
        val empty = C.n_2.a
        // The id factory is stored only the first time, while the value read is still the sentinel
        // empty.
        if (idFactory === empty) {
            idFactory = M0.d_2.k
            composer.l0(idFactory)
        }
        val dialogId = L.j_2.b(arrayOf<Any?>(), L.j_2.a, idFactory as () -> Any?, composer, 3456) as UUID
        val recreate = composer.f(view) or composer.f(density)
        var dialog = composer.P()
        // A new wrapper is built when recreate is true (composer.f on view or density) or nothing
        // was stored yet. The layout receives the parent composition context and content first;
        // the exception fires when layout.l is null and the view isn't attached, and this check
        // comes before layout.d().
        if (recreate || dialog === empty) {
            val wrapper = M0.A_2(onDismissRequest, properties, view, layoutDirection, density, dialogId)
            val dialogContent = K.d_2(E3.q_2(1, currentContent), true, 346960332)
            val layout = wrapper.o
            layout.setParentCompositionContext(compositionContext)
            layout.r.setValue(dialogContent)
            layout.v = true
            if (layout.l == null && !layout.isAttachedToWindow) {
                throw IllegalStateException(
                    "createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.",
                )
            }
            layout.d()
            composer.l0(wrapper)
            dialog = wrapper
        }
        val wrapper = dialog as M0.A_2
        // The BackgroundTaskCoroutine and the M0.a_2 disposer are rebuilt only when
        // composer.h(wrapper) is true or nothing was stored, so a replaced wrapper gets its own
        // launch and dispose pair.
        val launchChanged = composer.h(wrapper)
        var launch = composer.P()
        if (launchChanged || launch === empty) {
            launch = BackgroundTaskCoroutine(wrapper, null, 2)
            composer.l0(launch)
        }
        C.b_2.f(composer, Unit, launch as (Any?, Any?) -> Any?)
        val disposeChanged = composer.h(wrapper)
        var dispose = composer.P()
        if (disposeChanged || dispose === empty) {
            dispose = M0.a_2(wrapper, 0)
            composer.l0(dispose)
        }
        C.b_2.d(wrapper, dispose as (Any?) -> Any?, composer)
        // The M0.b_2 update is rebuilt when the wrapper check fires, the onDismissRequest slot
        // reads 4, the properties slot reads 32, or composer.d reports on the layout direction
        // ordinal.
        val updateChanged = composer.h(wrapper) or ((flags and 0xe) == 4) or ((flags and 0x70) == 32) or
            composer.d(layoutDirection.ordinal)
        var update = composer.P()
        if (updateChanged || update === empty) {
            update = M0.b_2(wrapper, onDismissRequest, properties, layoutDirection)
            composer.l0(update)
        }
        C.b_2.j(update as () -> Any?, composer)
    } else {
        composer.V()
    }
    // Stores an L0.m_2 built from the original changed value, not from dirty.
    composer.t()?.d = L0.m_2(onDismissRequest, properties, content, changed)
}

/**
 * Invokes block at once on the calling thread and turns a thrown exception into A3.r_2(e, false)
 * instead of rethrowing it. A COROUTINE_SUSPENDED result is returned as it is. Any other result
 * goes to scope.Y: an A3.E_2.e answer also maps to COROUTINE_SUSPENDED, an A3.r_2 answer rethrows
 * its a, and anything else is unwrapped by A3.E_2.y.
 */
fun runUndispatched(scope: F3.r_2, receiver: F3.r_2, block: (Any?, Any?) -> Any?): Any? {
    val result = try {
        block(receiver, scope)
    } catch (e: Throwable) {
        A3.r_2(e, false)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = scope.Y(result)
    if (state === A3.E_2.e) return COROUTINE_SUSPENDED
    if (state is A3.r_2) throw state.a
    return A3.E_2.y(state)
}

/**
 * Shows previous, play-or-pause and next buttons in a popup placed by PopupOffsetProvider. The
 * four focus requesters come from A.l_2.y and are reused once stored. The body is skipped when all
 * four slots read unchanged: 2 + 16 + 128 + 1024 = 1170 under mask 0x493.
 */
fun TrackControls(
    track: IslandTrack,
    appearance: V.h_2?,
    source: String,
    onClose: () -> Unit,
    composer: C.u_2,
    changed: Int,
) {
    composer.c0(884132238)
    val dirty = changed or (if (composer.h(track)) 4 else 2) or (if (composer.h(appearance)) 32 else 16) or
        (if (composer.f(source)) 256 else 128) or (if (composer.h(onClose)) 2048 else 1024)
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val context = composer.j(LocalContext) as Context
        val empty = C.n_2.a
        val previousFocus = composer.P().let { if (it === empty) A.l_2.y(composer) else it } as T.t_2
        var playFocus = composer.P().let { if (it === empty) A.l_2.y(composer) else it } as T.t_2
        val nextFocus = composer.P().let { if (it === empty) A.l_2.y(composer) else it } as T.t_2
        val fallbackFocus = composer.P().let { if (it === empty) A.l_2.y(composer) else it } as T.t_2
        val playAction = if (track.isPlaying) MediaAction.Pause else MediaAction.Play
        val buttons = listOf(
            Pair(MediaAction.Previous, previousFocus),
            Pair(playAction, playFocus),
            Pair(MediaAction.Next, nextFocus),
        )
        // If the track can't perform the chosen play action, initial focus moves to the first
        // button whose action the track supports, or to fallbackFocus if there is none. Example:
        // Play unsupported but Previous supported gives previousFocus. buttons keeps the original
        // pairing because it was built before this reassignment.
        if (!track.supports(playAction)) {
            playFocus = buttons.firstOrNull { track.supports(it.first) }?.second ?: fallbackFocus
        }
        val shape = y.e_2.b(20)
        val offset = (composer.j(o0.d0_2.h) as I0.c_2).B(8)
        val offsetChanged = composer.d(offset)
        var positionProvider = composer.P()
        // The provider is rebuilt whenever the offset, taken from the density's B(8), changes.
        if (offsetChanged || positionProvider === empty) {
            positionProvider = PopupOffsetProvider(offset)
            composer.l0(positionProvider)
        }
        M0.o_2.a(
            positionProvider as PopupOffsetProvider,
            onClose,
            M0.G_2(14),
            K.j_2.e(
                -1448206932,
                TrackControlsContent(shape, track, playFocus, fallbackFocus, onClose, appearance, buttons, context, source),
                composer,
            ),
            composer,
            dirty shr 6 and 0x70 or 0xd80,
        )
    } else {
        composer.V()
    }
    composer.t()?.d = TrackControlsRestart(track, appearance, source, onClose, changed)
}

/**
 * Wraps FocusScaleButton around an ActionLabel. The skip test compares five slots against 2 + 16 +
 * 128 + 1024 + 8192 = 9362 under mask 0x2493. onClick is compared on every call, so its bits are
 * never taken from changed.
 */
fun ActionButton(
    label: String,
    modifier: O.p,
    selected: Boolean,
    focusRequester: T.t_2?,
    onClick: () -> Unit,
    composer: C.u_2,
    changed: Int,
) {
    composer.c0(1510987809)
    var dirty = (if (composer.f(label)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.g(selected)) 256 else 128)
    }
    // The packed flags move onClick's bits 13–15 down to 1–3 because onClick is FocusScaleButton's
    // first argument; modifier, selected and focusRequester keep their positions.
    val flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.f(focusRequester)) 2048 else 1024) else dirty) or
        (if (composer.h(onClick)) 16384 else 8192)
    if (composer.S(flags and 1, (flags and 0x2493) != 9362)) {
        FocusScaleButton(
            onClick,
            modifier,
            selected,
            focusRequester,
            1.035f,
            null,
            null,
            null,
            false,
            false,
            K.j_2.e(1273245821, ActionLabel(0, label, selected), composer),
            composer,
            (flags shr 12 and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00),
            992,
        )
    } else {
        composer.V()
    }
    composer.t()?.d = ActionButtonRestart(label, modifier, selected, focusRequester, onClick, changed)
}

/**
 * Values that aren't a Typeface pass through unchanged. Weight is synthesized when bit 1 of
 * synthesis is set, the requested weight differs from the font's, the requested weight is at least
 * A0.A_2.l and the font's own weight is below it. Style is synthesized when bit 2 is set and style
 * is non-zero. If neither applies, the typeface is returned as it is.
 */
fun synthesizeTypeface(synthesis: Int, typeface: Any?, font: A0.J_2, weight: A0.A_2, style: Int): Any? {
    if (typeface !is Typeface) return typeface
    val synthesizeWeight = (synthesis and 1) != 0 && font.a != weight &&
        weight.a(A0.A_2.l) >= 0 && font.a.i < A0.A_2.l.i
    val synthesizeStyle = (synthesis and 2) != 0 && style != 0
    if (!synthesizeStyle && !synthesizeWeight) return typeface
    // Before SDK 28 only the platform style codes are available: 3 combines weight and italic, 1
    // is weight alone, 2 italic alone. From 28 on, the exact target weight and the italic flag go
    // to A0.M_2.a. Only style 1 counts as italic, so any other non-zero style stays upright.
    if (Build.VERSION.SDK_INT < 28) {
        val italic = synthesizeStyle && style == 1
        val targetStyle = when {
            italic && synthesizeWeight -> 3
            synthesizeWeight -> 1
            italic -> 2
            else -> 0
        }
        return Typeface.create(typeface, targetStyle)
    }
    val targetWeight = if (synthesizeWeight) weight.i else font.a.i
    val italic = synthesizeStyle && style == 1
    return A0.M_2.a(typeface, targetWeight, italic)
}

/**
 * Climbs from startGroup through table.q parents to the root, adding table.a.g(group) with a value
 * to builder at each step. The first entry carries initial; each later entry carries the anchor of
 * the group visited just before, so a parent is paired with its child's anchor. The walk ends when
 * q returns a negative parent.
 */
fun collectParentSourceInfo(table: C.O0_2, startGroup: Int, initial: Int?): ArrayList<*> {
    var value: Any? = initial
    val builder: M1.e_2 = N.h_2(table)
    var group = startGroup
    var parent = table.q(group)
    var anchor: C.a_2 = table.a(group)
    while (group >= 0) {
        builder.l(table.a.g(group), value)
        if (parent >= 0) {
            val parentAnchor = table.a(parent)
            val grandParent = table.q(parent)
            val previousAnchor = anchor
            anchor = parentAnchor
            group = parent
            parent = grandParent
            value = previousAnchor
            continue
        }
        group = parent
        value = anchor
    }
    return builder.i_3 as ArrayList<*>
}

/**
 * Emits one layout node with the M0.f_2.b measure policy (stored once), the current locals, the
 * materialized modifier and the composite key hash. It then runs content inside that node before
 * composer.p(true).
 */
fun DialogContentLayout(modifier: O.p, content: (C.u_2, Int) -> Unit, composer: C.u_2, changed: Int) {
    composer.c0(1090521195)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(content)) 32 else 16)
    }
    if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        var policy = composer.P()
        if (policy === C.n_2.a) {
            policy = M0.f_2.b
            composer.l0(policy)
        }
        val measurePolicy = policy as l0.J_2
        val keyHash = composer.T
        // Folds the 64-bit key hash into an Int by XORing its high half into the low half.
        // Example: 0x0000_0001_0000_0002 gives 3.
        val compositeKeyHash = (keyHash ushr 32 xor keyHash).toInt()
        val locals = composer.l()
        val materialized = O.a_2.b(composer, modifier)
        val factory = n0.f_2.b
        // After the shifts and masks only the content slot survives: contentFlags shr 6 and 0xe
        // equals (dirty shr 3) and 0xe, which moves the content bits from 4–6 to 1–3. Example:
        // dirty 0x20 passes 4.
        val contentFlags = (dirty shl 3 and 0x70 or (dirty shr 3 and 0xe or 0x180)) shl 6 and 0x380 or 6
        composer.e0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.o0()
        }
        C.b_2.D(composer, measurePolicy, n0.f_2.f)
        C.b_2.D(composer, locals, n0.f_2.e)
        val setKeyHash = n0.f_2.g
        // The key hash is written when composer.S is true or the stored value differs from
        // compositeKeyHash.
        if (composer.S || composer.P() != compositeKeyHash) {
            j1.a_2.r(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        C.b_2.D(composer, materialized, n0.f_2.d)
        content(composer, contentFlags shr 6 and 0xe)
        composer.p(true)
    } else {
        composer.V()
    }
    composer.t()?.d = M0.g_2(modifier, content, changed, 0)
}

/**
 * Both node.i_3.v and the coordinator's V_3.v must be true. The origin from E(0L) and the position
 * are packed floats (x high, y low), while node.y packs integer width and height. Bounds are
 * inclusive on all sides. Example: origin (10, 20) and size 100 x 50 accept (110, 70) and reject
 * (111, 70).
 */
fun isPositionInside(node: R.e_2, position: Long): Boolean {
    if (node.i_3.v) {
        val coordinator = n0.k_2.v(node).M.c
        if (coordinator.V_3.v) {
            val origin = coordinator.E(0L)
            val left = java.lang.Float.intBitsToFloat((origin shr 32).toInt())
            val top = java.lang.Float.intBitsToFloat((origin and 0xffffffffL).toInt())
            val size = node.y
            val bottom = (size and 0xffffffffL).toInt() + top
            val pointX = java.lang.Float.intBitsToFloat((position shr 32).toInt())
            if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                val pointY = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                if (top <= pointY && pointY <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Adds value under key and turns a second, different value into an i.G_2 holding both. map.f
 * returns a found index, or a negative number whose complement is the insertion slot: -6 means
 * insert at 5. The same object stored again is kept once, and a null existing value is overwritten
 * rather than grouped.
 */
fun putValue(map: i.F_2, key: Any?, value: Any?) {
    val index = map.f(key)
    val isNew = index < 0
    val existing = if (isNew) null else map.c[index]
    var newValue = value
    if (existing != null) {
        newValue = when {
            existing is i.G_2 -> existing.apply { a(value) }
            existing !== value -> i.G_2().apply {
                a(existing)
                a(value)
            }

            else -> existing
        }
    }
    if (isNew) {
        val insertIndex = index.inv()
        map.b[insertIndex] = key
        map.c[insertIndex] = newValue
    } else {
        map.c[index] = newValue
    }
}

/**
 * Returns an empty list when lookup.w is true or p() is 0. Otherwise it climbs from startIndex
 * through D(b, group) parents, adding N(group) with an offset; each later offset is b(group) of
 * the group just added. With a null parent, the first offset is i_3 minus M(b, r(group)) plus the
 * b of the s entry for the group, or 0 if there is none.
 */
fun getChildrenList(
    lookup: C.S0_2,
    parent: Int?,
    startIndex: Int,
    endIndex: Int?,
): List<*> {
    var offset: Any? = parent
    if (!lookup.w && lookup.p() != 0) {
        val result: M1.e_2 = N.h_2(lookup)
        var group = startIndex
        var parentGroup = endIndex ?: lookup.v.let { if (it < 0) lookup.D(lookup.b, group) else it }
        if (parent == null) {
            val base = lookup.i_3 - lookup.M(lookup.b, lookup.r(group))
            val extra = (lookup.s?.b(group) as i.B_2?)?.b ?: 0
            offset = base + extra
        }
        while (group >= 0) {
            result.l(lookup.N(group), offset)
            offset = lookup.b(group)
            if (parentGroup >= 0) {
                val next = lookup.D(lookup.b, parentGroup)
                group = parentGroup
                parentGroup = next
                continue
            }
            group = parentGroup
        }
        return result.i_3 as ArrayList<*>
    }
    return emptyList<Any?>()
}

fun newScatterMap(): i.F_2 = i.F_2()

// Visits the index of every occupied slot recorded in a scatter map's metadata words.
private inline fun forEachSlot(metadata: LongArray, block: (Int) -> Unit) {
    // metadata holds one byte per slot, eight per Long, and a slot's index is group * 8 plus its
    // byte position; bytes below 128 are visited. Arrays shorter than two words have nothing to
    // visit.
    val lastGroup = metadata.size - 2
    if (lastGroup < 0) return
    var group = 0
    while (true) {
        var word = metadata[group]
        // A word is skipped when every byte has its high bit set and its low bit clear (the
        // constant is 0x8080808080808080). Otherwise its bytes are read from lowest to highest.
        if (word.inv() shl 7 and word and -9187201950435737472L != -9187201950435737472L) {
            // count is 8 for each group before lastGroup and 7 for lastGroup: there group -
            // lastGroup is 0, its inv() is -1, and ushr 31 gives 1. Reaching lastGroup through
            // this branch ends the walk.
            val count = 8 - ((group - lastGroup).inv() ushr 31)
            for (slot in 0 until count) {
                if ((word and 0xffL) < 128L) {
                    block((group shl 3) + slot)
                }
                word = word shr 8
            }
            if (count != 8) return
        }
        if (group == lastGroup) return
        group++
    }
}
