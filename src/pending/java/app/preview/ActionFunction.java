package app.preview;

import app.aerial.uhd.PosterView;
import app.aerial.uhd.VideoTextureView;

import app.player.PlaybackLoader;

import app.wallpaper.VisibilityController;

import app.util.SystemUtilsKt;

import C.m0_2;

import n.V_2;

import o.M_2;
import o.N_2;
import o.T_2;
import o.r0_2;

import s1.D_2;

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
                a3.g_2 pair = (a3.g_2) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                boolean booleanValue = ((Boolean) pair.i).booleanValue();
                Bitmap bitmap = (Bitmap) pair.j;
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
                V.h_2 bitmapHolder = (V.h_2) this.third;
                V.h_2 bitmapHolder2 = (V.h_2) this.fifth;
                Function0 action3 = (Function0) this.fourth;
                X.d_2 drawScope = (X.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float floatValue = ((Number) action.invoke()).floatValue();
                // Layers under 0.01 alpha are skipped entirely.
                if (floatValue >= 0.01f) {
                    // rounds the canvas size to whole pixels and packs width and height into one long
                    long imageSize = ((long) s3.a_2.E(Float.intBitsToFloat((int) (drawScope.b() >> 32))) << 32)
                            | (s3.a_2.E(Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL))) & 0xffffffffL);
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
                if (((PosterView) mutableState2.getValue()) == posterView) {
                    View view = (View) mutableState22.getValue();
                    if (view instanceof VideoTextureView) {
                        ((VideoTextureView) view).setPlayer(null);
                    } else if (view instanceof TextureView) {
                        s1.q_2 player = (s1.q_2) mutableState.getValue();
                        if (player != null) {
                            TextureView textureView = (TextureView) view;
                            D_2 playerImpl = (D_2) player;
                            playerImpl.i0();
                            // r() is called only when the player's a0 is this same texture view.
                            if (textureView == playerImpl.a0) {
                                playerImpl.r();
                            }
                        }
                    } else if (view instanceof SurfaceView) {
                        s1.q_2 player2 = (s1.q_2) mutableState.getValue();
                        if (player2 != null) {
                            ((D_2) player2).s((SurfaceView) view);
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
                V_2 filmController = (V_2) this.second;
                A3.B_2 coroutineScope = (A3.B_2) this.third;
                MutableState mutableState3 = (MutableState) this.fifth;
                m0_2 animatedValue = (m0_2) this.fourth;
                int intValue = ((Integer) obj).intValue();
                // This acts only while the third-captured state is true and the page differs from
                // the stored one, so repeated calls for the same index do nothing.
                if (((Boolean) mutableState3.getValue()).booleanValue() && animatedValue.h() != intValue) {
                    animatedValue.i(intValue);
                    V_2 filmController2 = (V_2) b3.r_2.r0(intValue, list);
                    // When the lookup gives null, the captured filmController is used instead.
                    if (filmController2 == null) {
                        filmController2 = filmController;
                    }
                    // A load is launched only if a.h() is nonzero or f.b() is true.
                    if (filmController2.a.h() != 0 || filmController2.f.b()) {
                        A3.E_2.r(coroutineScope, null, new PlaybackLoader(filmController2, null, 1), 3);
                    }
                }
                return Unit.INSTANCE;
            default:
                T_2 decayAnimation = (T_2) this.first;
                Ref.ObjectRef mutableRef = (Ref.ObjectRef) this.second;
                Ref.FloatRef floatRef = (Ref.FloatRef) this.third;
                r0_2 flingScope = (r0_2) this.fifth;
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) this.fourth;
                float floatValue4 = ((Float) obj).floatValue();
                N_2 received = T_2.f((C3.c_2) decayAnimation.f);
                // The result tells the caller whether a value was received. Only then is it
                // combined into mutableRef and clamped, with the clamped value stored in floatRef.
                if (received != null) {
                    decayAnimation.g(received);
                    N_2 combined = ((N_2) mutableRef.element).a(received);
                    mutableRef.element = combined;
                    float clamp = flingScope.g(flingScope.e(combined.a));
                    floatRef.element = clamp;
                    // booleanRef is set from M_2.a applied to the difference between the clamped
                    // and the requested value.
                    booleanRef.element = !M_2.a(clamp - floatValue4);
                }
                return Boolean.valueOf(received != null);
        }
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
