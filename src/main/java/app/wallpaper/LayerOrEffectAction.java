/*
 * Acts as one of two Kotlin callbacks, depending on which constructor built it. Kind 0 is a
 * Compose graphicsLayer block driven by animated rotation, translation, scale and alpha values.
 * Kind 1 is a DisposableEffect body that attaches a LocalScreensaverPlayerListener to an
 * ExoPlayer. The generic state fields hold different types for each kind and invoke casts them
 * back by kind, so each constructor must keep matching its branch.
 */
package app.wallpaper;

import java.util.HashSet;

import app.aerial.uhd.DisposableTask;

public final class LayerOrEffectAction implements kotlin.jvm.functions.Function1 {
    /**
     * Set only by the constructors, 0 by the animation one and 1 by the player one, and never
     * changed afterwards.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final Object stateA;
    public final Object stateB;
    public final androidx.compose.runtime.State stateD;
    public final Object stateC;
    public final androidx.compose.runtime.State stateE;
    public final Object stateF;
    public final androidx.compose.runtime.State stateG;

    /**
     * The kind-0 branch casts stateA, stateB and stateC to Animatable, so they must be
     * Animatables; stateD may be null, which leaves Z rotation at 0.
     */
    public LayerOrEffectAction(androidx.compose.animation.core.Animatable stateA, androidx.compose.animation.core.Animatable stateB, androidx.compose.runtime.State stateD, androidx.compose.animation.core.Animatable stateC, kotlin.jvm.functions.Function0 action, androidx.compose.runtime.State stateE, androidx.compose.runtime.State stateF, androidx.compose.runtime.State stateG) {
        this.kind = 0;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateD = stateD;
        this.stateC = stateC;
        this.action = action;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                TileComponents.applyScale(graphicsLayerScope, ((Number) this.stateE.getValue()).floatValue());
                graphicsLayerScope.setRotationX(((Number) ((androidx.compose.animation.core.Animatable) this.stateA).getValue()).floatValue());
                graphicsLayerScope.setRotationY(((Number) ((androidx.compose.animation.core.Animatable) this.stateB).getValue()).floatValue());
                androidx.compose.runtime.State mutableState = this.stateD;
                graphicsLayerScope.setRotationZ(mutableState != null ? ((Number) mutableState.getValue()).floatValue() : 0.0f);
                // stateC's value converts to one long: its upper 32 bits carry the X translation
                // as float bits and its lower 32 bits carry the Y translation.
                graphicsLayerScope.setTranslationX(Float.intBitsToFloat((int) (U.b_2.unbox(((androidx.compose.animation.core.Animatable) this.stateC).getValue()) >> 32)));
                graphicsLayerScope.setTranslationY(Float.intBitsToFloat((int) (U.b_2.unbox(((androidx.compose.animation.core.Animatable) this.stateC).getValue()) & 4294967295L)));
                // Camera distance scales with density; for example, a density of 2.0 gives 28.
                graphicsLayerScope.setCameraDistance(graphicsLayerScope.getDensity() * 14.0f);
                // Alpha is the product of stateF, stateG and the action result, all read again on
                // each layer update; 0.8, 1.0 and 0.5 give 0.4.
                float floatValue = ((Number) ((androidx.compose.runtime.State) this.stateF).getValue()).floatValue();
                float factor = ((Number) this.stateG.getValue()).floatValue() * floatValue;
                graphicsLayerScope.setAlpha(((Number) this.action.invoke()).floatValue() * factor);
                androidx.compose.ui.graphics.a_2.setCompositingStrategy(graphicsLayerScope, 2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                // Every field is cast back to the type the kind-1 constructor stored. The listener
                // is added to the player, and a DisposableTask built from the same player,
                // listener and string is returned as the effect's result.
                LocalScreensaverPlayerListener localScreensaverPlayerListener = new LocalScreensaverPlayerListener((androidx.media3.exoplayer.ExoPlayer) this.stateA, (HashSet) this.stateB, (androidx.compose.runtime.MutableState) this.stateC, (androidx.compose.runtime.MutableState) this.stateD, (androidx.compose.runtime.MutableFloatState) this.stateE, (String) this.stateF, (androidx.compose.runtime.MutableIntState) this.stateG, this.action);
                ((androidx.media3.exoplayer.ExoPlayer) this.stateA).addListener(localScreensaverPlayerListener);
                return new DisposableTask((androidx.media3.exoplayer.ExoPlayer) this.stateA, localScreensaverPlayerListener, (String) this.stateF, 2);
            }
        }
    }

    /**
     * The parameter named intState is a MutableFloatState and animatedValue is a MutableIntState;
     * they land in stateE and stateG and are cast back under those types.
     */
    public LayerOrEffectAction(androidx.media3.exoplayer.ExoPlayer player, HashSet hashSet, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableFloatState intState, String str, androidx.compose.runtime.MutableIntState animatedValue, kotlin.jvm.functions.Function0 action) {
        this.kind = 1;
        this.stateA = player;
        this.stateB = hashSet;
        this.stateC = mutableState;
        this.stateD = mutableState2;
        this.stateE = intState;
        this.stateF = str;
        this.stateG = animatedValue;
        this.action = action;
    }
}
