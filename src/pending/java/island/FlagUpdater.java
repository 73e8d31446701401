/*
 * Applies one stored boolean to whatever object the caller hands in, with the variant chosen at
 * construction deciding the argument type and the effect. Variants 0 to 3 and 13 to 15 return a
 * copy of an UnlockEventHandler with one boolean replaced; every variant above 15 or below 0
 * behaves like 1. The others set focus, semantics, interaction, draw or animation options on the
 * given receiver. Variant 9 creates a variant 10 FlagUpdater with the same flag, so those two work
 * together. Variant 5 returns a new content transform, and the remaining non-copy variants return
 * Unit.
 */
package island;

import app.foundation.layout.EaseCurve;
import app.frost.Palette;
import app.wallpaper.Settings3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FlagUpdater implements Function1 {
    public final boolean enabled;
    public final int variant;

    public FlagUpdater(final int value, final boolean value2) {
        this.variant = value;
        this.enabled = value2;
    }

    @Override
    public final Object invoke(final Object o) {
        final int variant = this.variant;
        final Unit instance = Unit.INSTANCE;
        final boolean enabled = this.enabled;
        switch (variant) {
            default: {
                final UnlockEventHandler unlockEventHandler = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler, "it");
                // copy$default follows Kotlin's default-mask convention, where a set bit keeps the
                // original field value. 55 is binary 110111, so only bit 3 is clear and only the
                // fourth boolean takes enabled; the placeholder false and null arguments are
                // ignored. Variant 1 does the same.
                return UnlockEventHandler.copy$default(unlockEventHandler, false, false, false, enabled, null, null, 55);
            }
            case 15: {
                final UnlockEventHandler unlockEventHandler2 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler2, "it");
                // 59 is binary 111011, so only the third boolean is replaced, exactly as in
                // variant 2.
                return UnlockEventHandler.copy$default(unlockEventHandler2, false, false, enabled, false, null, null, 59);
            }
            case 14: {
                final UnlockEventHandler unlockEventHandler3 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler3, "it");
                // 62 is binary 111110, so only the first boolean takes enabled, exactly as in
                // variant 3.
                return UnlockEventHandler.copy$default(unlockEventHandler3, enabled, false, false, false, null, null, 62);
            }
            case 13: {
                final UnlockEventHandler unlockEventHandler4 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler4, "it");
                // 61 is binary 111101, so only the second boolean changes, exactly as in variant
                // 0.
                return UnlockEventHandler.copy$default(unlockEventHandler4, false, enabled, false, false, null, null, 61);
            }
            case 12: {
                final u0.j_2 semanticsReceiver = (u0.j_2)o;
                Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
                final w3.c_2[] properties = u0.u_2.a;
                final u0.v_2 semanticsKey = u0.s_2.E;
                final w3.c_2 property = u0.u_2.a[21];
                // The flag goes to semanticsKey.a together with the receiver.
                semanticsKey.a(semanticsReceiver, enabled);
                return instance;
            }
            case 11: {
                final X.d_2 drawScope = (X.d_2)o;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // toPx serves both as the left offset of the start point and as the amount taken
                // off the far end.
                final float toPx = drawScope.r(15);
                // Nothing is drawn when enabled is true.
                if (!enabled) {
                    // Thin line across the top, inset on both sides.
                    final int background = Palette.lightBackground;
                    final long color = V.L_2.c(1300735429);
                    final long startX = Float.floatToRawIntBits(toPx);
                    // Each point packs two floats into one long, the first in the high 32 bits and
                    // the second in the low 32. The 0xffffffffL mask stops the low half's sign
                    // bits from spilling into the high half. With toPx 30 and a high-half value of
                    // 400 from drawScope.b(), the points are (30, 0.5) and (370, 0.5).
                    drawScope.x(color, Float.floatToRawIntBits(0.5F) & 0xffffffffL | startX << 32,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.b() >> 32)) - toPx) << 32
                            | 0xffffffffL & Float.floatToRawIntBits(0.5F));
                }
                return instance;
            }
            case 10: {
                final T.a_2 enterScope = (T.a_2)o;
                Intrinsics.checkNotNullParameter(enterScope, "<this>");
                if (enabled) {
                    // Only ever sets b to true; a false flag leaves the existing value in place.
                    enterScope.b = true;
                }
                return instance;
            }
            case 9: {
                final T.n_2 focusProperties = (T.n_2)o;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                // Wraps the same flag in a variant 10 updater and hands that updater to g.
                focusProperties.g(new FlagUpdater(10, enabled));
                return instance;
            }
            case 8: {
                final Settings3 settings3 = (Settings3)o;
                Intrinsics.checkNotNullParameter(settings3, "it");
                // Inverted: enabled true turns interaction off.
                settings3.setInteractionEnabled(true ^ enabled);
                return instance;
            }
            case 7: {
                final T.n_2 focusProperties2 = (T.n_2)o;
                Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
                // Passes the negated flag, the reverse of variant 4 below.
                focusProperties2.e(!enabled);
                return instance;
            }
            case 6: {
                final T.n_2 focusProperties3 = (T.n_2)o;
                Intrinsics.checkNotNullParameter(focusProperties3, "$this$focusProperties");
                if (enabled) {
                    // Applied only when enabled; otherwise the receiver is left untouched.
                    focusProperties3.a(T.t_2.c);
                }
                return instance;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((k.q_2)o, "$this$AnimatedContent");
                k.A_2 contentTransform;
                // The enabled branch passes 1 and 6 with no easing to l.d_2.l and uses
                // SlideOffsetFactory(1). The other branch passes 130 for enter and 110 for exit
                // with EaseCurve.standard and uses SlideOffsetFactory(2).
                if (enabled) {
                    final k.O_2 enterTransition = k.J_2.a(l.d_2.l(1, 6, null), 2);
                    final k.P_2 exitTransition = k.J_2.b(l.d_2.l(1, 6, null), 2);
                    final int contentDefault = androidx.compose.animation.a_2.b;
                    contentTransform = new k.A_2(enterTransition, exitTransition);
                    contentTransform.d = androidx.compose.animation.a_2.c(1, new SlideOffsetFactory(1));
                }
                else {
                    final l.q_2 easing = EaseCurve.standard;
                    final k.O_2 enterTransition2 = k.J_2.a(l.d_2.l(130, 2, easing), 2);
                    final k.P_2 exitTransition2 = k.J_2.b(l.d_2.l(110, 2, easing), 2);
                    final int contentDefault2 = androidx.compose.animation.a_2.b;
                    contentTransform = new k.A_2(enterTransition2, exitTransition2);
                    contentTransform.d = androidx.compose.animation.a_2.c(1, new SlideOffsetFactory(2));
                }
                return contentTransform;
            }
            case 4: {
                final T.n_2 focusProperties4 = (T.n_2)o;
                Intrinsics.checkNotNullParameter(focusProperties4, "$this$focusProperties");
                // Same call as variant 7, but with the flag as given.
                focusProperties4.e(enabled);
                return instance;
            }
            case 3: {
                final UnlockEventHandler unlockEventHandler5 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler5, "it");
                // Mask 62 replaces the first boolean only; identical to variant 14.
                return UnlockEventHandler.copy$default(unlockEventHandler5, enabled, false, false, false, null, null, 62);
            }
            case 2: {
                final UnlockEventHandler unlockEventHandler6 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler6, "it");
                // Mask 59 replaces the third boolean only; identical to variant 15.
                return UnlockEventHandler.copy$default(unlockEventHandler6, false, false, enabled, false, null, null, 59);
            }
            case 1: {
                final UnlockEventHandler unlockEventHandler7 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler7, "it");
                // Mask 55 replaces the fourth boolean only; identical to the default branch.
                return UnlockEventHandler.copy$default(unlockEventHandler7, false, false, false, enabled, null, null, 55);
            }
            case 0: {
                final UnlockEventHandler unlockEventHandler8 = (UnlockEventHandler)o;
                Intrinsics.checkNotNullParameter(unlockEventHandler8, "it");
                // Mask 61 replaces the second boolean only; identical to variant 13.
                return UnlockEventHandler.copy$default(unlockEventHandler8, false, enabled, false, false, null, null, 61);
            }
        }
    }
}
