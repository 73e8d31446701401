package app.preview;

import aerial.sources.SoundEffectPlayer;
import aerial.tiles.AppEntry;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.tv.TvView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import app.aerial.AerialSupport;
import app.aerial.uhd.DisposableTask;
import app.aerial.uhd.GlassEnabledState;
import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;

import app.animation.Animator;
import app.animation.DrawCanvas;

import app.callbacks.Callback;
import app.callbacks.LoadResult;

import app.canvas.DrawScope2;

import app.channel.EventChannel;

import app.check.Diagnostics;

import app.collection.HolderMap;

import app.common.DrawScopeKt;
import app.common.LazyInitializer;

import app.compose.AnimatedValue;
import androidx.compose.runtime.DisposableEffectScope;
import app.compose.ItemProvider;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

import kotlin.Lazy;
import kotlin.Unit;

import app.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.Job2;

import app.failure.Failures;

import app.family.FilmScaleMode;
import app.family.KidsMode;
import app.family.RestrictionManager;

import app.film.FilmController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.geometry.VelocityPacking;

import app.gesture.DefaultsHolder;
import app.gesture.DragController;
import app.gesture.DragStoppedEvent;
import app.gesture.ScrollBehavior;
import app.gesture.ScrollBehaviorDefaults;
import androidx.compose.foundation.gestures.ScrollConfig;
import app.gesture.ScrollSpec;
import app.gesture.ScrollableController;

import app.grid.GridScope;

import app.halo.ui.FocusListenerDisposer;
import app.halo.ui.LifecycleObserver;
import app.halo.ui.WindowFocusCounter;

import app.image.BitmapHolder;

import app.input.TrackerInput;

import app.layout.TileSizeSpec;

import app.measure.Measure;

import app.node.CanvasScrollState;
import app.node.ScrollHost;
import app.node.ScrollMeasure;

import app.nodes.ScrollStateLookup;

import app.player.FilmRefreshAction;
import app.player.TabItemsContent;

import overlay.ScreenOnReceiver;

import app.render.DrawStateRestorer;

import kotlin.jvm.internal.Intrinsics;
import app.runtime.MutableFlag;

import app.saveable.SaveableEntry;
import app.saveable.SaveableRegistry;

import app.size.FilmSize;
import app.size.PackedSize;

import app.text.Entry;
import app.text.EntryData;

import app.tracking.PointerVelocityTracker;

import app.transform.Closer;

import app.ui.IslandLambda;
import app.ui.KeyLambda;
import app.ui.StateAction;

import app.util.ArrayUtils;
import app.util.CollectionOps;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;
import app.velocity.VelocitySample;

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
     * Each branch reads these three fields with its own casts, so the capture order must match the
     * branch's constructor or that branch throws ClassCastException.
     */
    public final Object captureA, captureB, captureC;
    public final int branch;

    public MultiLambda(ScrollHost scrollState, LayerBounds layerBounds, Callback onDismiss, MutableState cancelPending) {  // branch 3
        this.branch = 3;
        this.captureA = layerBounds;
        this.captureB = onDismiss;
        this.captureC = cancelPending;
    }


    @Override
    public final Object invoke(Object p1) {
      switch (branch) {
      case 0: {
        SupportPanel buttonClickListener = (SupportPanel) captureA;
        String key = (String) captureB;
        ImageView imageView = (ImageView) captureC;
        Bitmap bp = (Bitmap) p1;
        // A null bitmap leaves both the cache and the image view untouched.
        if (bp != null) {
            buttonClickListener.bitmapCache.put(key, bp);
            imageView.setImageBitmap(bp);
        }
        return Unit.INSTANCE;
    }
  case 1: {
      LoadResult loadResult = (LoadResult) p1;
      Intrinsics.checkNotNullParameter(loadResult, "it");

      GlassEnabledState enabledState = (GlassEnabledState) captureA;
      Function1 onDismiss = (Function1) captureB;
      Callback cancelPending = (Callback) captureC;

      if (loadResult.isSuccess()) {
          // getEnabled is read before enabledState is updated below. So onDismiss and the sound
          // fire only on a change from disabled to a successful load, not on every success.
          if (!enabledState.getEnabled()) {
              if (onDismiss != null) onDismiss.invoke(cancelPending);
              SoundEffectPlayer.INSTANCE.playMoveIfRapid();
          }
      }

      enabledState.enabledState.setValue(loadResult.isSuccess());
      // A failed load also clears pending and dirty; a success leaves them as they were.
      if (!loadResult.isSuccess()) {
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
      LifecycleObserver observer = new LifecycleObserver(0, view2);
      ViewTreeObserver observer2 = view.getViewTreeObserver();
      WindowFocusCounter windowFocusCounter = new WindowFocusCounter(view2);
      lifecycle.addObserver(observer);
      observer2.addOnWindowFocusChangeListener(windowFocusCounter);
      // The disposer gets the lifecycle, the observer, the tree observer and the listener
      // registered above, so it can remove both.
      return new FocusListenerDisposer(lifecycle, observer, observer2, windowFocusCounter);
  }
  case 3: {
      PackedSize it = (PackedSize) p1;
      LayerBounds layerBounds = (LayerBounds) captureA;
      Callback onDismiss = (Callback) captureB;
      MutableState cancelPending = (MutableState) captureC;


      // A failing onDismiss is recorded and does not stop the sound or the bounds callback.
      try {
          Callback.run(onDismiss);
      } catch (Throwable th) {
          Failures.record(th);
      }
      SoundEffectPlayer.INSTANCE.playSelect();
      // Read only so that the holder class gets initialised.
      TileSizeSpec tileSizeSpec = TileComponents.defaultTileSize;
      ((Function1) cancelPending.getValue()).invoke(layerBounds.getLayerBounds());
      return Unit.INSTANCE;
  }
  case 4: {
      FilmSize sbtiCatEntryE = (FilmSize) p1;
      Function2 onClick = (Function2) captureA;
      AppEntry app = (AppEntry) captureC;
      String name = (String) captureB;
      // onClick runs only when name is null.
      if (name == null) {
          onClick.invoke(app, sbtiCatEntryE);
      }
      return Unit.INSTANCE;
  }
  case 5: {
      Intrinsics.checkNotNullParameter((DisposableEffectScope) p1, "$this$DisposableEffect");
      Lifecycle lifecycle = (Lifecycle) captureA;
      MutableState time = (MutableState) captureB;
      Context context = (Context) captureC;
      ScreenOnReceiver receiver = new ScreenOnReceiver(3, time);
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.intent.action.TIME_TICK");
      intentFilter.addAction("android.intent.action.TIME_SET");
      intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
      intentFilter.addAction("android.intent.action.SCREEN_ON");
      MutableFlag receiverRegistered = new MutableFlag();
      // The same receiverRegistered flag goes to the observer and to the cleanup callback.
      ReceiverLifecycleObserver receiverLifecycleObserver = new ReceiverLifecycleObserver(context, receiver, intentFilter, receiverRegistered, time);
      lifecycle.addObserver(receiverLifecycleObserver);
      return new LifecycleCleanupCallback(lifecycle, receiverLifecycleObserver, receiverRegistered, context, receiver, 0);
  }
  case 6: {
      Function0 alphaSource = (Function0) captureA;
      BitmapHolder image = (BitmapHolder) captureB;
      Function0 progressSource = (Function0) captureC;
      DrawScope2 drawScope2 = (DrawScope2) p1;
      Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
      float alpha = ((Number) alphaSource.invoke()).floatValue();
      // Frames with alpha at or below 0.01 skip all drawing and transform work.
      if (alpha > 0.01f) {
          float floatValue = ((Number) progressSource.invoke()).floatValue();
          // Read only so that the holder class gets initialised.
          Lazy lazy = ScreensaverScreensKt.clockTextSource;
          // With progress 0.5 the image is scaled to 1.04 and shifted right by 12 dp. With
          // progress 0 it is drawn unscaled and unshifted.
          float scale = 1.0f + (floatValue * 0.08f);
          float dpToPx = drawScope2.dpToPx(24) * floatValue;
          Animator drawContext = drawScope2.getDrawContext();
          long previousSize = drawContext.getSize();
          // The canvas is saved before translate and scale, and restored in finally, so a failing
          // drawImage cannot leave the transform on the canvas.
          drawContext.getCanvas().save();
          try {
              DrawCanvas drawCanvas = (DrawCanvas) drawContext.transform;
              drawCanvas.translate(dpToPx, 0.0f);
              drawCanvas.scale(scale, scale, Closer.toPivot(((Animator) drawCanvas.owner).getSize()));
              // The size is packed with width float bits in the high 32 and height in the low 32.
              // Each is rounded to int and repacked, so 1919.6 x 1080.2 draws at 1920 x 1080.
              DrawScopeKt.drawImage(drawScope2, image, 0L, 0L, 0L, (long) AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32))) << 32 | AerialSupport.roundFloatToInt(Float.intBitsToFloat((int) (drawScope2.getSize() & 4294967295L))) & 4294967295L, alpha, null, 1, 462);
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
      Measure measure = (Measure) captureC;

      // The flag is set before the shake coroutine launches.
      mutableState2.setValue(Boolean.TRUE);
      BuildersKt.launch(coroutineScope, null, new ShakeAnimation(measure, deltaX, null, 3), 1);
      return Unit.INSTANCE;
  }
  case 8: {
      FilmScaleMode it = (FilmScaleMode) p1;

      MutableState hasLoadedOnce = (MutableState) captureA;
      MutableState targetAppName = (MutableState) captureB;
      MutableState cancelPending = (MutableState) captureC;
      hasLoadedOnce.setValue(it);
      // The flag is set only while a target app name is present; the scale mode is stored either
      // way.
      if (((String) targetAppName.getValue()) != null) {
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
      // Toggles the key: it is removed if present and added if absent. The new list goes to the
      // manager first, then into restrictionsVersion.
      ArrayList currentRestrictionsList = list.contains(key) ? CollectionOps.minus(list, key) : CollectionOps.plus(list, key);
      // Read only so that the manager class gets initialised.
      RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
      RestrictionManager.setAllowedKeys(kidsMode, currentRestrictionsList);
      restrictionsVersion.setValue(currentRestrictionsList);
      return Unit.INSTANCE;
  }
  case 10: {
      VideoTextureView it = (VideoTextureView) p1;
      Intrinsics.checkNotNullParameter(it, "hidden");

      PlaybackHolder playbackHolder = (PlaybackHolder) captureA;
      MutableState fitModeSeq = (MutableState) captureB;
      MutableState autoHideJob = (MutableState) captureC;
      // Only the view currently held in fitModeSeq hides the controls. A hide reported by any
      // other view is ignored.
      if (((VideoTextureView) fitModeSeq.getValue()) == it) {
          playbackHolder.setControlsVisible(false);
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
      AnimatedValue key = (AnimatedValue) captureC;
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
      AnimatedValue autoHideJob = (AnimatedValue) captureB;
      MutableState canHide = (MutableState) captureC;
      TvView tvView2 = new TvView(ctx);
      tvView2.setFocusable(false);
      tvView2.setFocusableInTouchMode(false);
      // 393216 is FOCUS_BLOCK_DESCENDANTS. With the two calls above, neither the TV view nor its
      // children can take focus.
      tvView2.setDescendantFocusability(393216);
      tvView2.setCallback(new TvInputListener(fitModeSeq, autoHideJob, canHide));
      return tvView2;
  }
  case 13: {
      Integer popValue = (Integer) p1;
      int pop = popValue;
      FilmController controller = (FilmController) captureA;
      CoroutineScope coroutineScope = (CoroutineScope) captureB;
      MutableState zappingOnScroll = (MutableState) captureC;

      // Nothing happens when the value is unchanged. A changed value is stored, and a refresh
      // launches only if the playlist has items or the loader is ready.
      if (((Number) zappingOnScroll.getValue()).intValue() != pop) {
          zappingOnScroll.setValue(popValue);
          if (controller.playlist.getCount() != 0 || controller.loader.isReady()) {
              BuildersKt.launch(coroutineScope, null, new FilmRefreshAction(controller, null, 0), 3);
          }
      }
      return Unit.INSTANCE;
  }
  case 14: {
      Callback onTabsModified = (Callback) captureB;
      GridScope gridScope = (GridScope) p1;
      Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
      java.util.ArrayList arrayList = (java.util.ArrayList) captureA;
      MutableState selectedApp = (MutableState) captureC;
      KeyLambda keyLambda = new KeyLambda(5);
      int size = arrayList.size();
      TabItemsContent m19 = new TabItemsContent(arrayList, onTabsModified, selectedApp);

      // Item count, keys and content types all come from the same list, so it must not change
      // between these calls.
      ItemProvider itemProvider = new ItemProvider(keyLambda, 8, arrayList);
      IslandLambda contentTypeLambda = new IslandLambda(4, arrayList);

      gridScope.items(size, itemProvider, contentTypeLambda, new Function3(m19, true, -1942245546));
      return Unit.INSTANCE;
    }
  case 15: {
      SaveableRegistry registry = (SaveableRegistry) captureA;
      SaveableEntry entry = (SaveableEntry) captureC;
      HolderMap registries = registry.registries;
      // Registering a key twice throws before anything changes. Any saved state for the key is
      // dropped, so the new entry starts without it.
      if (registries.contains(captureB)) {
          String message = ("Key " + captureB + " was used multiple times ").toString();
          throw new IllegalArgumentException(message);
      }
      registry.savedStates.remove(captureB);
      registries.put(captureB, entry);
      // The returned task is given the same registry, key and entry.
      return new DisposableTask(registry, captureB, entry, 3);
  }
  case 16: {
      ScrollableController controller = (ScrollableController) captureA;
      Job2 job = (Job2) captureB;
      ScrollSpec spec = (ScrollSpec) captureC;
      float delta = (Float) p1;
      float direction = 1.0f;
      // When the controller is not reversed, the delta is negated before dispatch and negated back
      // afterwards.
      if (!controller.reverseDirection) {
          direction = -1.0f;
      }
      float scaledDelta = direction * delta;
      ScrollBehavior behavior = controller.behavior;
      long offset = behavior.reverseIfNeeded(behavior.toOffset(scaledDelta));
      ScrollBehavior specBehavior = spec.behavior;
      // The spec's answer is mapped back through the controller's behavior and multiplied by
      // direction again, so consumed has the same sign convention as delta.
      float consumed = behavior.toFloat(behavior.reverseIfNeeded(specBehavior.dispatchScroll(specBehavior.nestedScope, offset, 1))) * direction;
      // The scroll is cancelled when less than it asked for was consumed, judged by size only.
      // With delta 10 and consumed 4 the job is cancelled; with delta -10 and consumed -10 it
      // continues.
      if (Math.abs(consumed) < Math.abs(delta)) {
          String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                  + delta + ")";
          CancellationException cancellation = new CancellationException(message);
          cancellation.initCause(null);
          job.cancel(cancellation);
      }
      return Unit.INSTANCE;
  }
  case 17: {
      PointerVelocityTracker tracker = (PointerVelocityTracker) captureA;
      VelocityTracker1D yAxis = (VelocityTracker1D) tracker.yAxis;
      VelocityTracker1D xAxis = (VelocityTracker1D) tracker.xAxis;
      ScrollHost host = (ScrollHost) captureB;
      DragController dragController = (DragController) captureC;
      TrackerInput.addPosition(tracker, (CanvasScrollState) p1, 0L);
      ScrollMeasure node = (ScrollMeasure) host;
      float maxVelocity = ScrollStateLookup.lookup(node).viewConfig.getMaximumVelocity();
      long maximumVelocity = AerialSupport.packFloats(maxVelocity, maxVelocity);
      // A non-positive maximum velocity is only reported; the velocity is still computed with it.
      if (!(VelocityPacking.getX(maximumVelocity) > 0.0f) || !(VelocityPacking.getY(maximumVelocity) > 0.0f)) {
          Diagnostics.reportInvalidArgument("maximumVelocity should be a positive value. You specified=" + VelocityPacking.format(maximumVelocity));
      }
      // Velocity is computed before the samples are cleared below; swapping these steps would
      // always yield a zero-history result.
      long velocity = AerialSupport.packFloats(xAxis.calculateVelocity(VelocityPacking.getX(maximumVelocity)), yAxis.calculateVelocity(VelocityPacking.getY(maximumVelocity)));
      // The tracker is reset even when no channel is attached, so the next gesture never mixes in
      // samples from this one.
      VelocitySample[] xSamples = xAxis.samples;
      ArrayUtils.clearRange(xSamples, 0, xSamples.length);
      xAxis.index = 0;
      VelocitySample[] ySamples = yAxis.samples;
      ArrayUtils.clearRange(ySamples, 0, ySamples.length);
      yAxis.index = 0;
      tracker.lastMoveTime = 0L;
      EventChannel channel = dragController.velocityChannel;
      if (channel != null) {
          // Read only so that the defaults class gets initialised.
          DefaultsHolder defaults = ScrollBehaviorDefaults.INSTANCE;
          // NaN components become 0 so the stop event always carries finite numbers.
          long stopVelocity = AerialSupport.packFloats(Float.isNaN(VelocityPacking.getX(velocity)) ? 0.0f : VelocityPacking.getX(velocity),
                  !Float.isNaN(VelocityPacking.getY(velocity)) ? VelocityPacking.getY(velocity) : 0.0f);
          channel.offer(new DragStoppedEvent(stopVelocity));
      }
      return Unit.INSTANCE;
  }
  default: {
      MutableFlag sanitizeUnused = (MutableFlag) captureA;
      Entry prev = (Entry) captureB;
      EntryData out = (EntryData) captureC;
      Entry entry = (Entry) p1;
      Entry result;
      // The flag read here was set by the previous call. The entry is rewritten only if the
      // previous entry equalled its own prev.
      boolean shouldRemove = sanitizeUnused.value;
      if (shouldRemove) {
          Object payload = entry.payload;
          int currentAt = entry.endTime;
          int pendingAt = entry.startTime;
          boolean validPayload = payload instanceof EntryData;
          // Only EntryData payloads with exactly prev's start and end times are replaced. Every
          // other entry passes through unchanged.
          if (validPayload && pendingAt == prev.startTime && currentAt == prev.endTime) {
              EntryData temp = out;
              if (temp == null) {
                  // With no replacement data given, an all-default EntryData is used instead of
                  // keeping the old payload.
                  temp = new EntryData(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
              }
              result = new Entry(temp, pendingAt, currentAt);
          } else {
              result = entry;
          }
      } else {
          result = entry;
      }

      // This carries state into the next call, so one instance must see its entries in order.
      sanitizeUnused.value = prev.equals(entry);
      return result;
  }
}
    }

    /**
     * The branch selects which body invoke runs. Any value other than 0 to 17 runs the default
     * body.
     */
    public MultiLambda(Object captureA, Object captureB, Object captureC, int branch) {
        this.branch = branch;
        this.captureA = captureA;
        this.captureB = captureB;
        this.captureC = captureC;
    }

    /**
     * name goes to captureB and onClick to captureA, which is not the parameter order.
     */
    public MultiLambda(String name, Function2 onClick, AppEntry app) {  // branch 4
        this.branch = 4;
        this.captureB = name;
        this.captureA = onClick;
        this.captureC = app;
    }

    public MultiLambda(ScrollableController controller, ScrollConfig config, Job2 job, ScrollSpec spec) {  // branch 16
        this.branch = 16;
        this.captureA = controller;
        this.captureB = job;
        this.captureC = spec;
    }
}
