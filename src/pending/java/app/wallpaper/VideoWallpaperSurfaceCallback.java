/*
 * Surface holder callback attached to a surface host. Creation and size changes only require a
 * non-null holder and leave all state unchanged. Destruction runs the same shutdown as
 * VideoWallpaperHiddenHandler when the host's surface is the view held in state: cancel the
 * release job, deactivate the controller, mark the surface not ready, and launch the hide-image
 * animation in the scope.
 */
package app.wallpaper;

import android.view.SurfaceHolder;
import android.view.View;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.aerial.uhd.SurfaceHost;

public final class VideoWallpaperSurfaceCallback implements SurfaceHolder.Callback {
    public final SurfaceHost $this_apply;
    public final HomeVideo $videoController$inlined;
    public final CoroutineScope $scope$inlined;
    public final MutableState $surfaceView$delegate$inlined;
    public final MutableState $releaseJob$delegate$inlined;
    public final MutableState $surfaceReady$delegate$inlined;
    public final Animatable $hideImageJob$inlined;

    public VideoWallpaperSurfaceCallback(SurfaceHost $receiver, HomeVideo $videoController, CoroutineScope $scope,
            MutableState $surfaceView$delegate, MutableState $releaseJob$delegate, MutableState $surfaceReady$delegate,
            Animatable $hideImageJob) {
        this.$this_apply = $receiver;
        this.$videoController$inlined = $videoController;
        this.$scope$inlined = $scope;
        this.$surfaceView$delegate$inlined = $surfaceView$delegate;
        this.$releaseJob$delegate$inlined = $releaseJob$delegate;
        this.$surfaceReady$delegate$inlined = $surfaceReady$delegate;
        this.$hideImageJob$inlined = $hideImageJob;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Nothing is stored or started when the surface is created.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Format and size changes are ignored apart from the holder check.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only react when the destroyed surface belongs to the view currently shown.
        if ((View) $surfaceView$delegate$inlined.getValue() == $this_apply.getSurface()) {
            // Same steps and order as the hidden handler; only the last AnimatableCoroutine
            // argument differs, 5 here and 6 there.
            VideoWallpaperKt.clearJob($releaseJob$delegate$inlined);
            $videoController$inlined.setActive(false);
            // Readiness goes false before the animation is launched, so a read after this call
            // already sees the surface as not ready.
            $surfaceReady$delegate$inlined.setValue(Boolean.FALSE);
            AnimatableCoroutine hideImage = new AnimatableCoroutine($hideImageJob$inlined, null, 5);
            // The animation runs in a launched coroutine, so this callback returns without waiting
            // for it.
            A3.E_2.r($scope$inlined, null, hideImage, 3);
        }
    }
}
