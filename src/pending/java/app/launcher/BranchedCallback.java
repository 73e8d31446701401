/*
 * Holds three captured arguments and a case number, and on each a(value) call runs the branch
 * chosen by caseIndex, combining the captured arguments with the single incoming value. Branches
 * cover focus and click handling, caching a decoded bitmap, drawing a scaled image on a canvas,
 * registering lifecycle observers and returning an object built from them, building a TvView,
 * cancelling a scroll that was not fully consumed, forwarding fling velocity, and restyling text
 * ranges. The default branch links consecutive calls through the flag on its q3.o_2 argument, so
 * its output depends on the range seen just before. Several branches return a3.n_2.a, while others
 * return a new view, an observer-related object or a transformed range.
 */
package app.launcher;

import A0.D_2;

import A3.E_2;

import C.M_2;
import C.c1_2;
import C.g0_2;
import C.m0_2;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.tv.TvView;
import android.widget.ImageView;

import app.cec.SoundPlayer;

import app.peltedex.AudienceKind;
import app.peltedex.DesktopShortcut;
import app.peltedex.RestrictionManager;

import app.frost.GlassToggleState;
import app.frost.PosterFrameView;
import app.frost.VideoTextureView;

import island.StateLambda;

import launcher.ItemEntry;

import callbacks.GuardBroadcastReceiver;

import app.rotation.RotationRestartTask;

import app.screensaver.CleanupRunnable;

import app.wallpaper.CleanupTask;
import app.wallpaper.DisposableAction;
import app.wallpaper.HashStateUpdater;
import app.wallpaper.HomeScreenKt;
import app.wallpaper.PickerState;
import app.wallpaper.ReceiverLifecycleObserver;
import app.wallpaper.ScaleAnimator;
import app.wallpaper.Scheduler;
import app.wallpaper.ScreensaverScreens;
import app.wallpaper.StateObserver;
import app.wallpaper.StyleKt;
import app.wallpaper.WallpaperInputCallback;

import i.F_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import n.W_2;

import o.q0_2;
import o.s0_2;

/**
 * Each instance is bound to one branch; the three arguments take case-specific roles and the class
 * adds no state of its own.
 */
public final class BranchedCallback implements p3.c_2 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Values 0 to 15 have their own branches; any other value runs the default text-range branch.
     */
    public final int caseIndex;

    /**
     * Fixed to case 2, storing the picker, focus requester and builder state as first, second and
     * third argument.
     */
    public BranchedCallback(h0.v_2 node, PickerState picker, T.t_2 focusRequester, g0_2 builderEntry) {
        caseIndex = 2;
        this.firstArg = picker;
        this.secondArg = focusRequester;
        this.thirdArg = builderEntry;
    }

    @Override
    public final Object a(Object value) {
        float direction = 1.0F;
        float noVelocity = 0.0F;
        a3.n_2 unit = a3.n_2.a;
        switch (this.caseIndex) {
            case 0: {
                AssetPreviewView source = (AssetPreviewView) this.firstArg;
                String key = (String) this.secondArg;
                ImageView view = (ImageView) this.thirdArg;
                Bitmap bitmap = (Bitmap) value;
                // A null bitmap, such as a failed decode from BranchedAction case 0, leaves both
                // the cache and the view unchanged.
                if (bitmap != null) {
                    source.bitmapCache.put(key, bitmap);
                    view.setImageBitmap(bitmap);
                }
                return unit;
            }
            case 1: {
                GlassToggleState hovered = (GlassToggleState) this.firstArg;
                p3.c_2 onEnterFocus = (p3.c_2) this.secondArg;
                T.t_2 focusRequester = (T.t_2) this.thirdArg;
                T.w_2 focusState = (T.w_2) value;
                q3.j_2.e(focusState, "it");
                // getEnabledState is read before enabledState is updated below, so the callback
                // and focus sound fire only when focus is gained while the toggle was not already
                // enabled.
                if (focusState.b() && !hovered.getEnabledState()) {
                    if (onEnterFocus != null) {
                        onEnterFocus.a(focusRequester);
                    }
                    SoundPlayer.INSTANCE.playFocus();
                }
                boolean focused = focusState.b();
                hovered.enabledState.setValue(focused);
                // Losing focus also clears hover and the changed flag, so the next focus starts
                // from a fresh toggle.
                if (!focusState.b()) {
                    hovered.setHoverState(false);
                    hovered.changed = false;
                }
                return unit;
            }
            case 2: {
                PickerState picker = (PickerState) this.firstArg;
                T.t_2 focusRequester = (T.t_2) this.secondArg;
                c1_2 builderEntry = (g0_2) this.thirdArg;
                U.b_2 size = (U.b_2) value;
                try {
                    // A failure to move focus is converted by S0.e_2.q and dropped, so the click
                    // sound and the selection callback still run.
                    T.t_2.b(focusRequester);
                } catch (Throwable e) {
                    S0.e_2.q(e);
                }
                SoundPlayer.INSTANCE.playClick();
                A1.c_2 safeClick = StyleKt.safeClick;
                ((p3.c_2) builderEntry.getValue()).a(picker.selected());
                return unit;
            }
            case 3: {
                String customTitle = (String) this.secondArg;
                p3.e_2 editingDragOffset = (p3.e_2) this.firstArg;
                ItemEntry dragItem = (ItemEntry) this.thirdArg;
                U.c_2 handle = (U.c_2) value;
                // The edit callback runs only when no custom title is set; with a title the handle
                // is ignored.
                if (customTitle == null) {
                    editingDragOffset.h(dragItem, handle);
                }
                return unit;
            }
            case 4: {
                androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) this.firstArg;
                g0_2 clockScreenOn = (g0_2) this.secondArg;
                Context ctx = (Context) this.thirdArg;
                q3.j_2.e((M_2) value, "$this$DisposableEffect");
                GuardBroadcastReceiver receiver = new GuardBroadcastReceiver(3, clockScreenOn);
                IntentFilter intentFilter = new IntentFilter();
                // These four actions make the receiver fire on each minute tick, on clock or time
                // zone changes, and when the screen turns on.
                intentFilter.addAction("android.intent.action.TIME_TICK");
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.SCREEN_ON");
                // The same q3.o_2 instance goes to both the observer and the returned
                // DisposableAction, so both act on one shared object.
                q3.o_2 registered = new q3.o_2();
                ReceiverLifecycleObserver observer =
                        new ReceiverLifecycleObserver(ctx, receiver, intentFilter, registered, clockScreenOn);
                lifecycle.addObserver(observer);
                return new DisposableAction(lifecycle, observer, registered, ctx, receiver, 0);
            }
            case 5: {
                p3.a_2 alpha = (p3.a_2) this.firstArg;
                V.g_2 image = (V.g_2) this.secondArg;
                p3.a_2 progress = (p3.a_2) this.thirdArg;
                X.d_2 share = (X.d_2) value;
                q3.j_2.e(share, "$this$Canvas");
                float alphaValue = ((Number) alpha.b()).floatValue();
                // At or below 0.01 alpha nothing is drawn at all.
                if (alphaValue > 0.01F) {
                    float amount = ((Number) progress.b()).floatValue();
                    a3.k_2 overlayState = ScreensaverScreens.overlayState;
                    // Scale and shift grow linearly with progress; for example progress 0.5 gives
                    // a scale of 1.04 and half of share.r(24) as the horizontal shift.
                    float scale = 0.08F * amount + 1.0F;
                    float shiftPx = share.r(24) * amount;
                    A0.g_2 drawContext = share.w();
                    // The value read here before the transform is handed back to k.z_2.s in the
                    // finally block, so that call runs even if drawing throws.
                    long previousSize = drawContext.D();
                    drawContext.x().i();
                    try {
                        D_2 transform = (D_2) drawContext.j;
                        transform.w(shiftPx, 0.0F);
                        // The shift is applied before the scale, and the scale pivot is derived
                        // through R2.e_2.A from D() of the transform's context.
                        transform.v(scale, scale, R2.e_2.A(((A0.g_2) transform.j_3).D()));
                        // The destination size packs two values into one long: the float from the
                        // upper 32 bits of share.b() goes through s3.a_2.W into the upper half,
                        // the float from the lower 32 bits into the lower half.
                        A.l_2.m(share, image, 0L, 0L, 0L,
                                (long) s3.a_2.W(Float.intBitsToFloat((int) (share.b() >> 32))) << 32
                                | s3.a_2.W(Float.intBitsToFloat((int) (share.b() & 0xffffffffL))) & 0xffffffffL,
                                alphaValue, null, 1, 462);
                    } finally {
                        k.z_2.s(drawContext, previousSize);
                    }
                }
                return unit;
            }
            case 6: {
                A3.B_2 scope = (A3.B_2) this.firstArg;
                g0_2 isEdited = (g0_2) this.secondArg;
                l.c_2 scale = (l.c_2) this.thirdArg;
                float preset = (Float) value;
                // The edited flag is set before the animation is launched, so it is already true
                // while the scale animates.
                isEdited.setValue(Boolean.TRUE);
                E_2.r(scope, null, new ScaleAnimator(scale, preset, null, 2), 1);
                return unit;
            }
            case 7: {
                g0_2 rect = (g0_2) this.firstArg;
                c1_2 editingPackage = (g0_2) this.secondArg;
                g0_2 isChanged = (g0_2) this.thirdArg;
                rect.setValue((DesktopShortcut) value);
                // A new rectangle marks the screen changed only while some package is being
                // edited.
                if ((String) editingPackage.getValue() != null) {
                    HomeScreenKt.setChanged(isChanged, true);
                }
                return unit;
            }
            case 8: {
                List allowed = (List) this.firstArg;
                c1_2 selectedMode = (g0_2) this.secondArg;
                g0_2 allowedState = (g0_2) this.thirdArg;
                String key = (String) value;
                q3.j_2.e(key, "key");
                ArrayList updated;
                if (allowed.contains(key)) {
                    // A key already in the list goes through b3.r_2.C0 and any other key through
                    // b3.r_2.E0; the new list is saved for the selected audience before the local
                    // state is replaced.
                    updated = b3.r_2.C0(allowed, key);
                } else {
                    updated = b3.r_2.E0(allowed, key);
                }
                RestrictionManager manager = RestrictionManager.INSTANCE;
                RestrictionManager.setAllowedKeys((AudienceKind) selectedMode.getValue(), updated);
                allowedState.setValue(updated);
                return unit;
            }
            case 9: {
                androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) this.firstArg;
                g0_2 control = (g0_2) this.secondArg;
                m0_2 currentHash = (m0_2) this.thirdArg;
                q3.j_2.e((M_2) value, "$this$DisposableEffect");
                StateLambda onChange = new StateLambda(control, 16);
                HashStateUpdater updater = new HashStateUpdater(currentHash, 0);
                StateObserver observer = new StateObserver(onChange, 0, updater);
                lifecycle.addObserver(observer);
                // The returned runnable receives the same lifecycle and observer instances used in
                // the registration above.
                return new CleanupRunnable(lifecycle, 2, observer);
            }
            case 10: {
                Scheduler rate = (Scheduler) this.firstArg;
                c1_2 wasWallpaperScreenVisible = (g0_2) this.secondArg;
                c1_2 wallpaperScreenVisible = (g0_2) this.thirdArg;
                VideoTextureView hidden = (VideoTextureView) value;
                q3.j_2.e(hidden, "hidden");
                // Identity comparison: only when the hidden view is the very one held in that
                // state is the scheduler disabled and the poster frame released; hiding any other
                // view does nothing.
                if ((VideoTextureView) wasWallpaperScreenVisible.getValue() == hidden) {
                    rate.setEnabled(false);
                    PosterFrameView posterFrameView = (PosterFrameView) wallpaperScreenVisible.getValue();
                    if (posterFrameView != null) {
                        posterFrameView.release();
                    }
                }
                return unit;
            }
            case 11: {
                g0_2 blocked = (g0_2) this.firstArg;
                m0_2 wallpaperHash = (m0_2) this.secondArg;
                g0_2 tvViewDestroyed = (g0_2) this.thirdArg;
                Context context = (Context) value;
                q3.j_2.e(context, "context");
                TvView view = new TvView(context);
                // The view itself cannot take focus in either touch or non-touch mode, and its
                // descendant focusability is set as well.
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
                view.setDescendantFocusability(393216);
                view.setCallback(new WallpaperInputCallback(blocked, wallpaperHash, tvViewDestroyed));
                return view;
            }
            case 12: {
                W_2 player = (W_2) this.firstArg;
                A3.B_2 appScope = (A3.B_2) this.secondArg;
                g0_2 wallpaperRotationHours = (g0_2) this.thirdArg;
                Integer hours = (Integer) value;
                int intValue = hours;
                // Re-selecting the stored value does nothing; for example with 6 stored, picking 6
                // neither writes the state nor restarts rotation.
                if (((Number) wallpaperRotationHours.getValue()).intValue() != intValue) {
                    wallpaperRotationHours.setValue(hours);
                    // A restart is launched only when player.a.h() is non-zero or player.f.b() is
                    // true; otherwise the new hours are just stored.
                    if (player.a.h() != 0 || player.f.b()) {
                        E_2.r(appScope, null, new RotationRestartTask(player, null, 0), 3);
                    }
                }
                return unit;
            }
            case 13: {
                L.d_2 holder = (L.d_2) this.firstArg;
                Object key = this.secondArg;
                L.i_2 entry = (L.i_2) this.thirdArg;
                M_2 root = (M_2) value;
                F_2 registry = holder.j;
                // A key already in the registry is rejected with IllegalArgumentException before
                // anything is changed.
                if (registry.b(key)) {
                    String message = ("Key " + key + " was used multiple times ").toString();
                    throw new IllegalArgumentException(message);
                }
                // The key is removed from holder.i_3 before the entry is put into the registry,
                // and the returned CleanupTask receives the same holder, key and entry.
                holder.i_3.remove(key);
                registry.m(key, entry);
                return new CleanupTask(holder, key, entry, 1);
            }
            case 14: {
                o.g_2 scrollable = (o.g_2) this.firstArg;
                A3.g0_2 job = (A3.g0_2) this.secondArg;
                q0_2 scrollScope = (q0_2) this.thirdArg;
                float delta = (Float) value;
                // When scrollable.y is false the delta is mirrored; for example a delta of 10
                // becomes -10 pixels, and consumed is multiplied by the same -1 so it is compared
                // in the delta's sign.
                if (!scrollable.y) {
                    direction = -1.0F;
                }
                float scrollPixels = direction * delta;
                s0_2 scroller = scrollable.x;
                long offset = scroller.e(scroller.h(scrollPixels));
                s0_2 scopeScroller = scrollScope.a;
                float consumed = scroller.g(scroller.e(scopeScroller.c(scopeScroller.k, offset, 1))) * direction;
                // Consuming less than the requested amount cancels the job; for example 4 consumed
                // out of 10 requested stops the animation.
                if (Math.abs(consumed) < Math.abs(delta)) {
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + delta + ")";
                    CancellationException cancellation = new CancellationException(message);
                    cancellation.initCause(null);
                    job.a(cancellation);
                }
                return unit;
            }
            case 15: {
                C2.m0_2 tracker = (C2.m0_2) this.firstArg;
                i0.d_2 yTracker = (i0.d_2) tracker.c;
                i0.d_2 xTracker = (i0.d_2) tracker.b;
                h0.v_2 node = (h0.v_2) this.secondArg;
                o.B_2 connection = (o.B_2) this.thirdArg;
                // The incoming event is added to the tracker before any velocity is computed.
                S.f_2.e(tracker, (h0.s_2) value, 0L);
                h0.D_2 modifierNode = (h0.D_2) node;
                // The maximum velocity is read through n0.k_2.v for this node and used for both
                // axes.
                float maximumVelocity = n0.k_2.v(modifierNode).H.a();
                long velocity = s3.a_2.h(maximumVelocity, maximumVelocity);
                // A non-positive maximum on either axis is reported through k0.a_2.b with the
                // packed value.
                if (!(I0.p.b(velocity) > 0.0F) || !(I0.p.c(velocity) > 0.0F)) {
                    k0.a_2.b("maximumVelocity should be a positive value. You specified=" + I0.p.f(velocity));
                }
                // Each axis tracker is asked for its velocity with that axis of the maximum, and
                // the two results are packed into one long.
                long targetVelocity = s3.a_2.h(xTracker.b(I0.p.b(velocity)), yTracker.b(I0.p.c(velocity)));
                i0.a_2[] xSamples = xTracker.d;
                // Both sample arrays are passed to b3.n_2.Y over their full length and their
                // counters and tracker.a set to zero, so the next gesture starts without old
                // samples.
                b3.n_2.Y(xSamples, 0, xSamples.length);
                xTracker.e = 0;
                i0.a_2[] ySamples = yTracker.d;
                b3.n_2.Y(ySamples, 0, ySamples.length);
                yTracker.e = 0;
                tracker.a = 0L;
                C3.t_2 events = connection.C;
                // With no event channel on the connection the velocity is computed and dropped;
                // otherwise NaN on either axis is sent as 0.
                if (events != null) {
                    o.C_2 dragEvents = o.D_2.a;
                    long clampedVelocity = s3.a_2.h(
                            Float.isNaN(I0.p.b(targetVelocity)) ? 0.0F : I0.p.b(targetVelocity),
                            !Float.isNaN(I0.p.c(targetVelocity)) ? I0.p.c(targetVelocity) : noVelocity);
                    events.v(new o.p(clampedVelocity));
                }
                return unit;
            }
            default: {
                q3.o_2 matchedPrevious = (q3.o_2) this.firstArg;
                x0.e_2 previous = (x0.e_2) this.secondArg;
                x0.E_2 style = (x0.E_2) this.thirdArg;
                x0.e_2 range = (x0.e_2) value;
                x0.e_2 transformed;
                // The flag records whether the range from the previous call equalled previous;
                // only then can this range be restyled.
                if (matchedPrevious.i) {
                    Object item = range.a;
                    int end = range.c;
                    int start = range.b;
                    // Restyling needs an x0.E_2 item whose start and end match previous exactly; a
                    // null style is replaced by a freshly built x0.E_2.
                    if (item instanceof x0.E_2 && start == previous.b && end == previous.c) {
                        x0.E_2 spanStyle = style == null
                                ? new x0.E_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : style;
                        transformed = new x0.e_2(spanStyle, start, end);
                    } else {
                        transformed = range;
                    }
                } else {
                    transformed = range;
                }
                // The flag is updated after the decision, so it describes this range for the next
                // call; for example ranges P then R, with P equal to previous and R an x0.E_2 span
                // over the same bounds, leave P unchanged and restyle R.
                matchedPrevious.i = previous.equals(range);
                return transformed;
            }
        }
    }

    /**
     * General constructor; argument order is first, second, third argument, then case.
     */
    public BranchedCallback(Object firstArg, Object secondArg, Object thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixed to case 3; the title is stored as secondArg and the edit callback as firstArg, the
     * reverse of their parameter order.
     */
    public BranchedCallback(String customTitle, p3.e_2 onEdit, ItemEntry entry) {
        caseIndex = 3;
        this.secondArg = customTitle;
        this.firstArg = onEdit;
        this.thirdArg = entry;
    }

    /**
     * Fixed to case 14, storing the scrollable, the job and the scroll scope as first, second and
     * third argument.
     */
    public BranchedCallback(o.g_2 scrollable, o.D0_2 flingBehavior, A3.g0_2 job, q0_2 scrollScope) {
        caseIndex = 14;
        this.firstArg = scrollable;
        this.secondArg = job;
        this.thirdArg = scrollScope;
    }
}
