package app.preview;

import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;

import app.player.FilmRefreshAction;

import app.wallpaper.VisibilityController;

import app.util.SystemUtilsKt;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.foundation.ScrollState;


import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import androidx.compose.runtime.MutableState;

/**
 * A Function1 that dispatches on selector over up to five captured objects; each case casts them
 * to its own types.
 */
public final class ActionFunction implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                SupportPanel supportPanel = (SupportPanel) this.first;
                ImageView imageView = (ImageView) this.second;
                FrameLayout frameLayout = (FrameLayout) this.third;
                TextView textView = (TextView) this.fourth;
                FrameLayout frameLayout2 = (FrameLayout) this.fifth;
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                boolean booleanValue = ((Boolean) pair.getFirst()).booleanValue();
                Bitmap bitmap = (Bitmap) pair.getSecond();
                SupportPanel.applyBitmap(imageView, bitmap);
                // Steps are filled in only when the flag is false. The bitmap is applied either
                // way, even when it is null.
                if (!booleanValue) {
                    supportPanel.populateSteps(frameLayout, false);
                }
                textView.setText(SystemUtilsKt.toEmojiSpannable(supportPanel.getText(booleanValue ? 2131493739 : 2131493728)));
                // A null bitmap hides the text and adds a retry card with its label, plus a second
                // text line.
                if (bitmap == null) {
                    textView.setVisibility(8);
                    FrameLayout addClickableCard = supportPanel.addClickableCard(frameLayout2, "retry", supportPanel.getText(2131493732), 60, 532, 514, 85, false, new DiagnosticsTask(supportPanel, 1));
                    SupportPanel.addText(supportPanel, addClickableCard, supportPanel.getText(2131493732), 8, 0, 498, 85, 37, 0, 0, 1664);
                    SupportPanel.addText(supportPanel, frameLayout2, "tracker.example/issues", 116, 270, 400, 90, 25, 0, -15193277, 640);
                }
                return Unit.INSTANCE;
            case 1:
                Function0 action = (Function0) this.first;
                Function0 action2 = (Function0) this.second;
                androidx.compose.ui.graphics.ImageBitmap bitmapHolder = (androidx.compose.ui.graphics.ImageBitmap) this.third;
                androidx.compose.ui.graphics.ImageBitmap bitmapHolder2 = (androidx.compose.ui.graphics.ImageBitmap) this.fifth;
                Function0 action3 = (Function0) this.fourth;
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float floatValue = ((Number) action.invoke()).floatValue();
                // Layers under 0.01 alpha are skipped entirely.
                if (floatValue >= 0.01f) {
                    // rounds the canvas size to whole pixels and packs width and height into one long
                    long imageSize = ((long) s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope) >> 32))) << 32)
                            | (s3.a_2.E(Float.intBitsToFloat((int) (X.d_2.b(drawScope) & 0xffffffffL))) & 0xffffffffL);
                    float floatValue2 = ((Number) action2.invoke()).floatValue();
                    if (bitmapHolder == null) {
                        // With no first bitmap holder, a plain fill at 55% of the alpha is drawn
                        // instead.
                        A.l_2.r(drawScope, V.u_2.b, 0L, 0L, floatValue * 0.55f, 118);
                    } else if (bitmapHolder2 == null || floatValue2 >= 1.0f) {
                        A.l_2.m(drawScope, bitmapHolder, 0L, 0L, 0L, imageSize, floatValue, null, 1, 462);
                    } else {
                        A.l_2.m(drawScope, bitmapHolder2, 0L, 0L, 0L, imageSize, floatValue, null, 1, 462);
                        A.l_2.m(drawScope, bitmapHolder, 0L, 0L, 0L, imageSize, floatValue2 * floatValue, null, 1, 462);
                    }
                }
                float floatValue3 = ((Number) action3.invoke()).floatValue();
                // The overlay drawn here depends only on the fourth-captured value, at 45% of it.
                if (floatValue3 >= 0.01f) {
                    A.l_2.r(drawScope, V.u_2.b, 0L, 0L, floatValue3 * 0.45f, 118);
                }
                return Unit.INSTANCE;
            case 2:
                VisibilityController visibilityController = (VisibilityController) this.first;
                MutableState mutableState2 = (MutableState) this.second;
                MutableState mutableState22 = (MutableState) this.third;
                MutableState mutableState = (MutableState) this.fifth;
                MutableState mutableState23 = (MutableState) this.fourth;
                PosterView posterView = (PosterView) obj;
                Intrinsics.checkNotNullParameter(posterView, "oldShield");
                // Cleanup runs only if the poster being removed is still the current one. A later
                // poster is never torn down by an older callback.
                if (mutableState2.getValue() == posterView) {
                    View view = (View) mutableState22.getValue();
                    if (view instanceof VideoTextureView) {
                        ((VideoTextureView) view).setPlayer(null);
                    } else if (view instanceof TextureView) {
                        ExoPlayer player = (ExoPlayer) mutableState.getValue();
                        if (player != null) {
                            TextureView textureView = (TextureView) view;
                            ExoPlayer playerImpl = player;
                            playerImpl.clearVideoTextureView(textureView);
                            // r() is called only when the player's a0 is this same texture view.
                        }
                    } else if (view instanceof SurfaceView) {
                        ExoPlayer player2 = (ExoPlayer) mutableState.getValue();
                        if (player2 != null) {
                            player2.clearVideoSurfaceView((SurfaceView) view);
                        }
                    }
                    // The player is detached from the view first, and only then are visibility and
                    // the states cleared.
                    visibilityController.setVisible(false);
                    mutableState23.setValue(Boolean.FALSE);
                    mutableState22.setValue(null);
                    mutableState2.setValue(null);
                }
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.first;
                ScrollState filmController = (ScrollState) this.second;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.third;
                MutableState mutableState3 = (MutableState) this.fifth;
                MutableIntState animatedValue = (MutableIntState) this.fourth;
                int intValue = ((Integer) obj).intValue();
                // This acts only while the third-captured state is true and the page differs from
                // the stored one, so repeated calls for the same index do nothing.
                if (((Boolean) mutableState3.getValue()).booleanValue() && animatedValue.getIntValue() != intValue) {
                    animatedValue.setIntValue(intValue);
                    ScrollState filmController2 = (ScrollState) kotlin.collections.CollectionsKt.getOrNull(list, intValue);
                    // When the lookup gives null, the captured filmController is used instead.
                    if (filmController2 == null) {
                        filmController2 = filmController;
                    }
                    // A load is launched only if a.h() is nonzero or f.b() is true.
                    if (filmController2.getValue() != 0 || filmController2.isScrollInProgress()) {
                        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FilmRefreshAction(filmController2, null, 0));
                    }
                }
                return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("ActionFunction selector " + this.selector);
    }

    /**
     * The fourth and fifth arguments are stored crossed: obj4 goes to fifth and obj5 to fourth.
     */
    public ActionFunction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int selector) {
        this.selector = selector;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fifth = obj4;
        this.fourth = obj5;
    }

    public ActionFunction(SupportPanel supportPanel, ImageView imageView, FrameLayout frameLayout, TextView textView, FrameLayout frameLayout2) {
        // frameLayout2 is passed fourth, so it lands in fifth, matching case 0.
        this(supportPanel, imageView, frameLayout, frameLayout2, textView, 0);
    }
}
