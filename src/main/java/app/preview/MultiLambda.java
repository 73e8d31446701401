/*
 * A single Function1 whose invoke runs one of fifteen bodies, chosen by the int branch fixed at
 * construction. Each body casts the three captured objects and the argument to the types it
 * expects. The bodies include an image-load callback, focus and click handlers, and a Canvas draw.
 * Others register DisposableEffect setups that add lifecycle or window observers and return an
 * object holding them. The rest are a restriction toggle, a TvView factory and a lazy grid
 * builder. Captures never change after construction, so repeated calls on one instance always
 * start from the same objects.
 */
package app.preview;

import aerial.sources.SoundEffectPlayer;
import aerial.tiles.AppEntry;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.tv.TvView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import app.aerial.AerialSupport;
import app.aerial.uhd.DisposableTask;
import app.aerial.uhd.GlassEnabledState;
import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.graphics.ImageBitmap;
import app.common.LazyInitializer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.DisposableEffectScope;
import app.compose.ItemProvider;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import app.failure.Failures;

import app.family.DesktopShortcut;
import app.family.KidsMode;
import app.family.RestrictionManager;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.gestures.ScrollConfig;

import androidx.compose.foundation.lazy.grid.LazyGridScope;

import app.halo.ui.FocusListenerDisposer;
import app.halo.ui.LifecycleObserver;
import app.halo.ui.WindowFocusCounter;

import androidx.compose.ui.geometry.Rect;


import androidx.compose.animation.core.Animatable;

import androidx.compose.ui.geometry.Offset;

import app.player.FilmRefreshAction;
import app.player.TabItemsContent;

import overlay.ScreenOnReceiver;

import app.render.DrawStateRestorer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;




import app.ui.IslandLambda;
import app.ui.KeyLambda;
import app.ui.StateAction;

import collections.CollectionOps;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import androidx.compose.ui.focus.FocusRequester;

import app.wallpaper.CleanupRunnable;
import app.wallpaper.HomeSettingsScreens;
import app.wallpaper.LayerBounds;
import app.wallpaper.LifecycleCleanupCallback;
import app.wallpaper.LifecycleDispatch;
import app.wallpaper.PlaybackHolder;
import app.wallpaper.ReceiverLifecycleObserver;
import app.wallpaper.ScreensaverScreensKt;
import app.wallpaper.ShakeAnimation;
import app.wallpaper.TileComponents;
import app.wallpaper.TvInputListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

// Shared Function1 implementation; the branch selects which captured lambda body runs.

public final class MultiLambda implements Function1 {

    /**
     * What each capture holds depends on branch. A constructor call whose argument types do not
     * match its branch fails with ClassCastException on invoke, not when the object is built.
     */
    public final Object captureA, captureB, captureC;
    public final int branch;

    /**
     * Builds branch 3 from the layer bounds, the focus requester and a state that holds a
     * Function1.
     */
    public MultiLambda(PointerInputScope scrollState, LayerBounds layerBounds, FocusRequester onDismiss, MutableState cancelPending) {  // branch 3
        this.branch = 3;
        this.captureA = layerBounds;
        this.captureB = onDismiss;
        this.captureC = cancelPending;
    }


    @Override
    public final Object invoke(Object p1) {
      // Most bodies return Unit. Cases 2, 5 and 11 return the object built around their
      // registrations, and case 12 returns the new TvView.
      switch (branch) {
      case 0: {
        SupportPanel buttonClickListener = (SupportPanel) captureA;
        String key = (String) captureB;
        ImageView imageView = (ImageView) captureC;
        Bitmap bp = (Bitmap) p1;
        // A null bitmap leaves both the cache and the image view untouched. Otherwise the bitmap
        // is cached under the captured key before it is shown.
        if (bp != null) {
            buttonClickListener.bitmapCache.put(key, bp);
            imageView.setImageBitmap(bp);
        }
        return Unit.INSTANCE;
    }
  case 1: {
      FocusState focusState = (FocusState) p1;
      // Throws NullPointerException if the focus state passed in is null.
      Intrinsics.checkNotNullParameter(focusState, "it");

      GlassEnabledState enabledState = (GlassEnabledState) captureA;
      Function1 onDismiss = (Function1) captureB;
      FocusRequester cancelPending = (FocusRequester) captureC;

      if (focusState.isFocused()) {
          // getEnabled is read before enabledState is updated below. So onDismiss and the sound
          // fire only when focus is gained, not on each focus event while it is held.
          if (!enabledState.getEnabled()) {
              if (onDismiss != null) onDismiss.invoke(cancelPending);
              SoundEffectPlayer.INSTANCE.playMoveIfRapid();
          }
      }

      // The enabled state is written after the check above, so the next focus event compares
      // against this one's result.
      enabledState.enabledState.setValue(focusState.isFocused());
      // Losing focus also clears pending and dirty; gaining it leaves them as they were.
      if (!focusState.isFocused()) {
          enabledState.setPending(false);
          enabledState.dirty = false;
      }

      return Unit.INSTANCE;
  }
  case 2: {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
      View view = (View) captureA;
      Lifecycle lifecycle = (Lifecycle) captureB;
      MutableState view2 = (MutableState) captureC;
      // The lifecycle observer and the window-focus counter both write to the same state view2.
      // The returned object receives the lifecycle, the observer, the ViewTreeObserver used here
      // and the counter.
      LifecycleObserver observer = new LifecycleObserver(0, view2);
      ViewTreeObserver observer2 = view.getViewTreeObserver();
      WindowFocusCounter windowFocusCounter = new WindowFocusCounter(view2);
      lifecycle.addObserver(observer);
      observer2.addOnWindowFocusChangeListener(windowFocusCounter);
      return new FocusListenerDisposer(lifecycle, observer, observer2, windowFocusCounter);
  }
  case 3: {
      Offset it = (Offset) p1;
      LayerBounds layerBounds = (LayerBounds) captureA;
      FocusRequester onDismiss = (FocusRequester) captureB;
      MutableState cancelPending = (MutableState) captureC;


      // Any failure from the focus-request step is recorded and swallowed, so the select sound and
      // the callback below still run.
      try {
          T.t_2.b(onDismiss);
      } catch (Throwable th) {
          Failures.record(th);
      }
      SoundEffectPlayer.INSTANCE.playSelect();
      // Read only so that the holder class gets initialised.
      float tileSizeSpec = TileComponents.tileGap;
      ((Function1) cancelPending.getValue()).invoke(layerBounds.getLayerBounds());
      return Unit.INSTANCE;
  }
  case 4: {
      Rect bounds = (Rect) p1;
      Function2 onClick = (Function2) captureA;
      AppEntry app = (AppEntry) captureC;
      String name = (String) captureB;
      // onClick fires only when no name was captured. With a name set, this click handler does
      // nothing.
      if (name == null) {
          onClick.invoke(app, bounds);
      }
      return Unit.INSTANCE;
  }
  case 5: {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
      Lifecycle lifecycle = (Lifecycle) captureA;
      MutableState time = (MutableState) captureB;
      Context context = (Context) captureC;
      ScreenOnReceiver receiver = new ScreenOnReceiver(3, time);
      // The filter listens for four broadcast actions: the per-minute tick, a manual clock change,
      // a time-zone change and the screen turning on.
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.TIME_TICK");
      intentFilter.addAction("android.intent.action.TIME_SET");
      intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
      intentFilter.addAction("android.intent.action.SCREEN_ON");
      // One BooleanRef goes to both the observer and the cleanup object, so both read and write
      // the same flag.
      Ref.BooleanRef receiverRegistered = new Ref.BooleanRef();
      ReceiverLifecycleObserver receiverLifecycleObserver = new ReceiverLifecycleObserver(context, receiver, intentFilter, receiverRegistered, time);
      lifecycle.addObserver(receiverLifecycleObserver);
      return new LifecycleCleanupCallback(lifecycle, receiverLifecycleObserver, receiverRegistered, context, receiver, 0);
  }
  case 6: {
      Function0 alphaSource = (Function0) captureA;
      ImageBitmap image = (ImageBitmap) captureB;
      Function0 progressSource = (Function0) captureC;
      DrawScope drawScope2 = (DrawScope) p1;
      Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
      float alpha = ((Number) alphaSource.invoke()).floatValue();
      // At alpha 0.01 or below nothing is drawn, and the progress source is not even invoked.
      if (alpha > 0.01f) {
          float floatValue = ((Number) progressSource.invoke()).floatValue();
          // Read only so that the holder class gets initialised.
          Lazy lazy = ScreensaverScreensKt.clockTextSource;
          // Progress 0 gives scale 1.0 and progress 1 gives 1.08. The horizontal shift also grows
          // linearly with progress and is zero at progress 0.
          float scale = 1.0f + (floatValue * 0.08f);
          float dpToPx = X.d_2.r(drawScope2, 24) * floatValue;
          DrawContext drawContext = drawScope2.getDrawContext();
          long previousSize = X.d_2.size(drawContext);
          // The canvas is saved before the transform, and the finally block restores it. A throw
          // during drawing therefore does not leave the translate and scale applied to later
          // drawing.
          drawContext.getCanvas().save();
          try {
              DrawTransform drawCanvas = drawContext.getTransform();
              drawCanvas.translate(dpToPx, 0.0f);
              X.d_2.scale(drawCanvas, scale, scale, X.d_2.center(X.d_2.size(drawContext)));
              // The size argument is built from one packed value. Its high and low 32-bit halves
              // are read as floats, each is passed through roundFloatToInt, and the results are
              // packed back, the first into the upper half and the second into the lower.
              A.l_2.m(drawScope2, image, 0L, 0L, 0L, (long) AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) >> 32))) << 32 | AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (X.d_2.b(drawScope2) & 4294967295L))) & 4294967295L, alpha, null, 1, 462);
          } finally {
              DrawStateRestorer.restore(drawContext, previousSize);
          }
      }
      return Unit.INSTANCE;
  }
  case 7: {
      float deltaX = ((Float) p1).floatValue();
      CoroutineScope coroutineScope = (CoroutineScope) captureA;
      MutableState mutableState2 = (MutableState) captureB;
      Animatable measure = (Animatable) captureC;

      // The flag becomes true right away, before the launched animation starts, and it is never
      // reset here.
      mutableState2.setValue(Boolean.TRUE);
      // The animation gets this drag's deltaX and runs in the captured scope, so it stops when
      // that scope is cancelled.
      BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShakeAnimation(measure, deltaX, null, 3));
      return Unit.INSTANCE;
  }
  case 8: {
      DesktopShortcut it = (DesktopShortcut) p1;

      MutableState hasLoadedOnce = (MutableState) captureA;
      MutableState targetAppName = (MutableState) captureB;
      MutableState cancelPending = (MutableState) captureC;
      // The shortcut is always stored. The flag is set only when a target app name is already
      // present.
      hasLoadedOnce.setValue(it);
      if (targetAppName.getValue() != null) {
          HomeSettingsScreens.setFlag(cancelPending, true);
      }
      return Unit.INSTANCE;
  }
  case 9: {
      String key = (String) p1;
      Intrinsics.checkNotNullParameter(key, "key");
      List list = (List) captureA;
      KidsMode kidsMode = (KidsMode) captureB;
      MutableState restrictionsVersion = (MutableState) captureC;
      // contains picks the operation: a key already in the list goes through minus, and any other
      // key goes through plus.
      ArrayList currentRestrictionsList = list.contains(key) ? CollectionOps.minus(list, key) : CollectionOps.plus(list, key);
      // Read only so that the manager class gets initialised.
      RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
      RestrictionManager.setAllowedKeys(kidsMode, currentRestrictionsList);
      // The new list goes to the state only. captureA keeps the list this instance was built with,
      // so each call on the same instance starts from that list.
      restrictionsVersion.setValue(currentRestrictionsList);
      return Unit.INSTANCE;
  }
  case 10: {
      VideoTextureView it = (VideoTextureView) p1;
      Intrinsics.checkNotNullParameter(it, "hidden");

      PlaybackHolder playbackHolder = (PlaybackHolder) captureA;
      MutableState fitModeSeq = (MutableState) captureB;
      MutableState autoHideJob = (MutableState) captureC;
      // This is a reference comparison. Only the exact view held in fitModeSeq hides the controls,
      // and a different instance is ignored.
      if (fitModeSeq.getValue() == it) {
          playbackHolder.setControlsVisible(false);
          // If autoHideJob holds no poster view, only the controls are hidden.
          PosterView posterView = (PosterView) autoHideJob.getValue();
          if (posterView != null) {
              posterView.resetPoster();
          }
      }
      return Unit.INSTANCE;
  }
  case 11: {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
      Lifecycle lifecycle = (Lifecycle) captureA;
      MutableState event = (MutableState) captureB;
      MutableIntState key = (MutableIntState) captureC;
      // The action wraps the event state, and the initializer wraps the int state. Both feed one
      // LifecycleDispatch, which is added to the lifecycle and then handed to the returned
      // cleanup.
      StateAction action = new StateAction(event, 14);
      LazyInitializer initializer = new LazyInitializer(11, key);
      LifecycleDispatch dispatch = new LifecycleDispatch(action, 0, initializer);
      lifecycle.addObserver(dispatch);
      return new CleanupRunnable(lifecycle, 0, dispatch);
  }
  case 12: {
      Context ctx = (Context) p1;
      Intrinsics.checkNotNullParameter(ctx, "context");

      MutableState fitModeSeq = (MutableState) captureA;
      MutableIntState autoHideJob = (MutableIntState) captureB;
      MutableState canHide = (MutableState) captureC;
      TvView tvView2 = new TvView(ctx);
      tvView2.setFocusable(false);
      tvView2.setFocusableInTouchMode(false);
      // With the two calls above, neither the TV view nor its children can take focus.
      tvView2.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
      // The callback receives all three captured states.
      tvView2.setCallback(new TvInputListener(fitModeSeq, autoHideJob, canHide));
      return tvView2;
  }
  case 13: {
      Integer popValue = (Integer) p1;
      // Unboxing a null argument here throws NullPointerException.
      int pop = popValue;
      ScrollState controller = (ScrollState) captureA;
      CoroutineScope coroutineScope = (CoroutineScope) captureB;
      MutableState zappingOnScroll = (MutableState) captureC;

      // An equal value does nothing. For example, state 2 with pop 2 changes nothing, while pop 3
      // stores 3.
      if (((Number) zappingOnScroll.getValue()).intValue() != pop) {
          zappingOnScroll.setValue(popValue);
          // The refresh launches only when the value changed and the scroll is off its start or
          // still moving. For example, pop 3 at scroll 0 with no scroll running updates the state
          // without launching.
          if (controller.getValue() != 0 || controller.isScrollInProgress()) {
              BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilmRefreshAction(controller, null, 0));
          }
      }
      return Unit.INSTANCE;
  }
  case 14: {
      FocusRequester onTabsModified = (FocusRequester) captureB;
      LazyGridScope gridScope = (LazyGridScope) p1;
      Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
      java.util.ArrayList arrayList = (java.util.ArrayList) captureA;
      MutableState selectedApp = (MutableState) captureC;
      KeyLambda keyLambda = new KeyLambda(5);
      // The item count is the list's size when the grid scope runs this body. The key,
      // content-type and content lambdas are all built over that same list.
      int size = arrayList.size();
      TabItemsContent itemContent = new TabItemsContent(arrayList, onTabsModified, selectedApp);

      ItemProvider itemProvider = new ItemProvider(keyLambda, 8, arrayList);
      IslandLambda contentTypeLambda = new IslandLambda(4, arrayList);

      // The third argument is the span, left null. The item content is wrapped as a composable
      // lambda so it can be placed in the grid.
      gridScope.items(size, itemProvider, null, contentTypeLambda, (Function4) ComposableLambdaKt.composableLambdaInstance(-1942245546, true, itemContent));
      return Unit.INSTANCE;
    }
}
      // Reached only when branch is outside 0 to 14. The message includes the value.
      throw new IllegalArgumentException("no body for branch " + branch);
    }

    /**
     * The branch selects which body invoke runs, 0 to 14; any other value throws
     * IllegalArgumentException.
     */
    public MultiLambda(Object captureA, Object captureB, Object captureC, int branch) {
        this.branch = branch;
        this.captureA = captureA;
        this.captureB = captureB;
        this.captureC = captureC;
    }

    public MultiLambda(String name, Function2 onClick, AppEntry app) {  // branch 4
        this.branch = 4;
        // name goes into captureB and onClick into captureA, which matches the casts in case 4.
        this.captureB = name;
        this.captureA = onClick;
        this.captureC = app;
    }
}
