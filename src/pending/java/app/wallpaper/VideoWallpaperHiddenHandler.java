/*
 * Function-reference callback that runs with a view when that view is hidden. If the view is the
 * surface view currently held in state, it cancels the pending release job, deactivates the video
 * controller, marks the surface not ready, and launches the hide-image animation in the given
 * scope. Any other view is ignored.
 */
package app.wallpaper;

import android.view.View;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class VideoWallpaperHiddenHandler extends FunctionReferenceImpl implements Function1 {
    public final HomeVideo $videoController;
    public final CoroutineScope $scope;
    public final MutableState $surfaceView$delegate;
    public final MutableState $releaseJob$delegate;
    public final MutableState $surfaceReady$delegate;
    public final Animatable $hideImageJob;

    public VideoWallpaperHiddenHandler(HomeVideo videoController, CoroutineScope scope,
            MutableState surfaceView$delegate, MutableState releaseJob$delegate, MutableState surfaceReady$delegate,
            Animatable hideImageJob) {
        // The superclass arguments give the reference arity 1, plus the name and signature it
        // reports.
        super(1, Intrinsics.Kotlin.class, "hidden",
                "VideoWallpaper$lambda$91$lambda$90$hidden(Lapp/orchard/tv/ui/home/HomeVideo;Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/animation/core/Animatable;Landroid/view/View;)V",
                0);
        this.$videoController = videoController;
        this.$scope = scope;
        this.$surfaceView$delegate = surfaceView$delegate;
        this.$releaseJob$delegate = releaseJob$delegate;
        this.$surfaceReady$delegate = surfaceReady$delegate;
        this.$hideImageJob = hideImageJob;
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Reference equality means a stale view hidden after being replaced leaves the current
        // video untouched.
        if ((View) $surfaceView$delegate.getValue() == view) {
            VideoWallpaperKt.clearJob($releaseJob$delegate);
            $videoController.setActive(false);
            // The local is named hidden but holds false, the value stored as surface readiness.
            Boolean hidden = Boolean.FALSE;
            $surfaceReady$delegate.setValue(hidden);
            AnimatableCoroutine hideImage = new AnimatableCoroutine($hideImageJob, null, 6);
            // The animation runs in a launched coroutine, so this callback returns without waiting
            // for it.
            A3.E_2.r($scope, null, hideImage, 3);
        }
        return Unit.INSTANCE;
    }
}
