/*
 * Acts as a one-argument callback whose id, fixed at construction, picks one of 30 behaviours.
 * Some branches compute a value from the argument: halving or negating ints, a sign test, the
 * first package name, a wallpaper id, or a parsed verse reference. Others change shared state,
 * such as restriction rules, quiz counts and UI sound settings. Others act on views: stopping or
 * resetting players, loading posters, or setting focus, alpha and fade transitions in Compose.
 * Side-effect branches return Unit; the rest return their computed value.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.tv.TvView;
import android.widget.VideoView;

import java.util.List;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.aerial.AerialSupport;
import app.aerial.guard.KidsGuardKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.family.AppSettings;
import app.family.UiSounds;
import app.family.RestrictedRules;
import app.family.RestrictionManager;
import app.font.Palette;
import app.player.AttachablePlayerView;
import app.player.SettingsScreenKt;
import app.text.StringUtils;
import app.aerial.uhd.PosterView;
import app.wallpaper2.Wallpaper;
import aerial.sources.SoundEffectPlayer;
import aerial.tiles.AppEntry;
import collections.CollectionOps;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.Easing;

public final class UiCallback implements kotlin.jvm.functions.Function1 {
   /**
    * Values 0–28 select a case; any other id hits the default, which returns Boolean.TRUE.
    */
   public final int id;

   public UiCallback(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg) {
      int id = this.id;
      Unit unit = Unit.INSTANCE;
      Object result;
      int number;
      switch(id) {
         case 0:
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            result = ((Integer)arg).intValue() / 2;
            break;
         case 1:
            result = ((Integer)arg).intValue() / 2;
            break;
         case 2:
            number = (Integer)arg;
            // The copy$default mask marks which arguments take the current values. 223 is binary
            // 11011111, so only bit 5 is clear and only the sixth field is replaced with number. A
            // guard tick is then scheduled after the rules change.
            RestrictionManager.setRules(RestrictedRules.copy$default(RestrictionManager.getRules(), 0, 0, 0, 0, 0, number, false, 0, 223));
            KidsGuardKt.scheduleTick();
            result = unit;
            break;
         case 3:
            number = (Integer)arg;
            // Sets the question count and keeps the current pass count. Case 6 does the reverse.
            RestrictionManager.setQuizCounts(number, RestrictionManager.getQuizSettings().passCount);
            result = unit;
            break;
         case 4:
            number = (Integer)arg;
            // The mask 127 is binary 01111111, so only the eighth field is replaced by number.
            RestrictionManager.setRules(RestrictedRules.copy$default(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0, false, number, 127));
            KidsGuardKt.scheduleTick();
            result = unit;
            break;
         case 5:
            List entries = (List)arg;
            Intrinsics.checkNotNullParameter(entries, "it");
            // Returns the package name of the list's first entry. The list must not be null.
            result = ((AppEntry)CollectionOps.first(entries)).packageName;
            break;
         case 6:
            number = (Integer)arg;
            RestrictionManager.setQuizCounts(RestrictionManager.getQuizSettings().questionCount, number);
            result = unit;
            break;
         case 7:
            number = (Integer)arg;
            RestrictionManager.setQuizRewardMax(number);
            result = unit;
            break;
         case 8:
            number = (Integer)arg;
            // The mask 63 is binary 00111111, so the seventh field is forced to true and the
            // eighth is set to number.
            RestrictionManager.setRules(RestrictedRules.copy$default(RestrictionManager.getRules(), 0, 0, 0, 0, 0, 0, true, number, 63));
            KidsGuardKt.scheduleTick();
            result = unit;
            break;
         case 9:
            boolean greenSeen = WallpaperFrames.greenSeen;
            result = unit;
            break;
         case 10:
            PosterView poster = (PosterView)arg;
            Intrinsics.checkNotNullParameter(poster, "it");
            poster.loadPosterBitmap();
            result = unit;
            break;
         case 11:
            // Negation happens before division, so 5 gives -5/2 = -2. Case 12 turns 7 into -7/3 =
            // -2.
            result = -((Integer)arg).intValue() / 2;
            break;
         case 12:
            result = -((Integer)arg).intValue() / 3;
            break;
         case 13:
            String line = (String)arg;
            Intrinsics.checkNotNullParameter(line, "line");
            // The line is split on '|' with a limit argument of 6, and only parts 0–2 are read. A
            // line with fewer than three parts makes List.get throw.
            List parts = StringUtils.split(line, new char[]{'|'}, 6);
            String book = (String)parts.get(0);
            String chapter = (String)parts.get(1);
            String verse = (String)parts.get(2);
            result = new VerseRef(book, chapter, verse);
            break;
         case 14:
            result = false;
            // Zero and positive values give true; negative values give false.
            if(((Integer)arg).intValue() >= 0) {
               result = true;
            }
            break;
         case 15:
            DrawScope drawScope = (DrawScope)arg;
            Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
            AndroidImageBitmap source = (AndroidImageBitmap)ScreensaverScreensKt.clockTextSource.getValue();
            // The packed long from the draw scope carries a float in its upper 32 bits, used as
            // the width, and another in its lower 32 bits, used as the height. Each is rounded to
            // an int.
            int width = AerialSupport.roundFloatToInt(Float.intBitsToFloat((int)(X.d_2.b(drawScope) >> 32)));
            int height = AerialSupport.roundFloatToInt(Float.intBitsToFloat((int)(X.d_2.b(drawScope) & 4294967295L)));
            float heightF = (float)height;
            // With a canvas height of 1000, the top strip is rows 0–180 and the bottom strip
            // starts at row 700.
            int topHeight = AerialSupport.roundFloatToInt(heightF * 0.18F);
            int bottomStart = AerialSupport.roundFloatToInt(heightF * 0.7F);
            int sourceHeight = AndroidImageBitmap_androidKt.asAndroidBitmap(source).getHeight();
            Bitmap sourceBitmap = AndroidImageBitmap_androidKt.asAndroidBitmap(source);
            int sourceWidth = sourceBitmap.getWidth();
            float sourceHeightF = (float)sourceHeight;
            int sourceTop = AerialSupport.roundFloatToInt(0.18F * sourceHeightF);
            // Each offset or size is packed as x in the upper 32 bits and y in the lower 32. The
            // mask with 4294967295 keeps a y value from spilling into the x half.
            long widthBits = (long)width << 32;
            // Top 18% of the source goes to the top 18% of the canvas.
            A.l_2.m(drawScope, source, 0L, (long)sourceWidth << 32 | sourceTop & 4294967295L, 0L, widthBits | topHeight & 4294967295L, 0.0F, null, 1, 490);
            float sourceBottomF = sourceHeightF * 0.7F;
            int sourceBottom = AerialSupport.roundFloatToInt(sourceBottomF);
            long zeroBits = (long)0 << 32;
            // Bottom 30% of the source goes to the bottom 30% of the canvas.
            A.l_2.m(drawScope, source, sourceBottom & 4294967295L | zeroBits, (long)sourceBitmap.getWidth() << 32 | sourceHeight - AerialSupport.roundFloatToInt(sourceBottomF) & 4294967295L, zeroBits | bottomStart & 4294967295L, widthBits | height - bottomStart & 4294967295L, 0.0F, null, 1, 480);
            result = unit;
            break;
         case 16:
            Intrinsics.checkNotNullParameter((AnimatedContentTransitionScope)arg, "$this$AnimatedContent");
            Easing easing = Palette.accent;
            // The new content fades in over 600 ms after a 400 ms delay. The old content fades out
            // over 400 ms with no delay, so the two fades do not overlap.
            EnterTransition enter = EnterExitTransitionKt.fadeIn(new TweenSpec(600, 400, easing), 0.0F);
            ExitTransition exit = EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(400, 0, easing), 0.0F);
            int animationFlag = ContentTransform.$stable;
            result = AnimatedContentKt.togetherWith(enter, exit);
            break;
         case 17:
            FocusProperties focusScope = (FocusProperties)arg;
            Intrinsics.checkNotNullParameter(focusScope, "$this$focusProperties");
            // Makes the node unable to take focus.
            focusScope.setCanFocus(false);
            result = unit;
            break;
         case 18:
            TvView tvView = (TvView)arg;
            Intrinsics.checkNotNullParameter(tvView, "view");
            // The view's tag is cleared before reset, so nothing stored on the view survives it.
            tvView.setTag((Object)null);
            tvView.reset();
            result = unit;
            break;
         case 19:
            PosterView posterView = (PosterView)arg;
            Intrinsics.checkNotNullParameter(posterView, "it");
            posterView.loadPosterBitmap();
            result = unit;
            break;
         case 20:
            int attachedCount = AttachablePlayerView.stable;
            result = unit;
            break;
         case 21:
            VideoView videoView = (VideoView)arg;
            Intrinsics.checkNotNullParameter(videoView, "it");
            videoView.stopPlayback();
            result = unit;
            break;
         case 22:
            GraphicsLayerScope layerScope = (GraphicsLayerScope)arg;
            Intrinsics.checkNotNullParameter(layerScope, "$this$graphicsLayer");
            layerScope.setAlpha(0.38F);
            result = unit;
            break;
         case 23:
            Wallpaper wallpaper = (Wallpaper)arg;
            Intrinsics.checkNotNullParameter(wallpaper, "it");
            result = wallpaper.id;
            break;
         case 24:
            ProvidableCompositionLocal formState = SettingsScreenKt.LocalFormState;
            result = unit;
            break;
         case 25:
            Context context = (Context)arg;
            Intrinsics.checkNotNullParameter(context, "it");
            AttachablePlayerView playerView = new AttachablePlayerView(context, null);
            // The new player view gets the id-20 callback, which only reads a static field and
            // returns Unit.
            playerView.callback = new UiCallback(20);
            result = playerView;
            break;
         case 26:
            AttachablePlayerView attachedView = (AttachablePlayerView)arg;
            Intrinsics.checkNotNullParameter(attachedView, "it");
            attachedView.detachPlayer();
            result = unit;
            break;
         case 27:
            FocusProperties properties = (FocusProperties)arg;
            Intrinsics.checkNotNullParameter(properties, "$this$focusProperties");
            // Any attempt to move focus into this node returns Cancel, so focus entering from
            // outside is stopped here.
            properties.setEnter(direction -> FocusRequester.Companion.getCancel());
            result = unit;
            break;
         case 28:
            UiSounds settings = (UiSounds)arg;
            Intrinsics.checkNotNullParameter(settings, "it");
            AppSettings.setUiSoundsKind(settings);
            // The chosen sound kind is stored first, then the effect player reloads its sounds so
            // later effects use the new set.
            SoundEffectPlayer.INSTANCE.reloadSounds();
            result = unit;
            break;
         default:
            ProvidableCompositionLocal formStateLocal = SettingsScreenKt.LocalFormState;
            result = Boolean.TRUE;
      }

      return result;
   }
}
