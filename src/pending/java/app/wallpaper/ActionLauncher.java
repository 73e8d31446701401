/*
 * Stores two objects, an animation flag, an entry list and thirteen function values given at
 * construction, and on each two-argument invoke passes all of them, plus the cast first argument,
 * to PreviewCard.Content. Every field is final and set once, so each call gets the same values.
 */
package app.wallpaper;

import java.util.ArrayList;
import p3.Function0;
import p3.Function1;
import p3.Function2;
import a3.Unit;

public final class ActionLauncher implements Function2 {
    /**
     * Chooses the switch branch in invoke, but both branches make the identical call, so its value
     * does not change what happens.
     */
    public final int kind;
    public final boolean $animating;
    public final Function0 $clearAction;
    /**
     * The list reference is stored as given, so later changes the caller makes to it are seen by
     * each later invoke.
     */
    public final ArrayList $entries;
    public final Function1 $feedMedia;
    public final Function1 $forgetMedia;
    public final Function1 $handleEsc;
    public final Function2 $handleGroup;
    public final Function1 $handleHoldWhite;
    public final Function1 $handlePressWhite;
    public final Function1 $handleScrollWhite;
    public final Function1 $isExpanded;
    public final Function2 $launchCountdown;
    public final z2.e_2 $overlayScope;
    public final U.c_2 $runCountdown;
    public final Function1 $setClockSource;
    public final Function1 $showToast;
    public final Function2 $showTourPanel;

    /**
     * Parameters come in the order PreviewCard.Content takes them, so adding or reordering one
     * means changing this signature and both calls in invoke. The last int becomes kind.
     */
    public ActionLauncher(z2.e_2 itemEntry, U.c_2 density, boolean z, ArrayList arrayList, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function2 function2, Function2 function22, Function1 function18, Function2 function23, Function1 function19, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.$overlayScope = itemEntry;
        this.$runCountdown = density;
        this.$animating = z;
        this.$entries = arrayList;
        this.$isExpanded = function1;
        this.$feedMedia = function12;
        this.$handleEsc = function13;
        this.$handlePressWhite = function14;
        this.$handleHoldWhite = function15;
        this.$handleScrollWhite = function16;
        this.$setClockSource = function17;
        this.$handleGroup = function2;
        this.$launchCountdown = function22;
        this.$showToast = function18;
        this.$showTourPanel = function23;
        this.$forgetMedia = function19;
        this.$clearAction = function0;
    }

    @Override // p3.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // The first argument must be a C.u_2 and the second an Integer. A wrong type
                // throws ClassCastException, and a null second argument throws
                // NullPointerException. The Integer's value is never read.
                C.u_2 composer = (C.u_2) obj;
                ((Integer) obj2).getClass();
                // C.b_2.E(1) is always the final argument, whatever obj2 holds.
                PreviewCard.Content(this.$overlayScope, this.$runCountdown, this.$animating, this.$entries, this.$isExpanded, this.$feedMedia, this.$handleEsc, this.$handlePressWhite, this.$handleHoldWhite, this.$handleScrollWhite, this.$setClockSource, this.$handleGroup, this.$launchCountdown, this.$showToast, this.$showTourPanel, this.$forgetMedia, this.$clearAction, composer, C.b_2.E(1));
                return Unit.a;
            default:
                C.u_2 composer2 = (C.u_2) obj;
                ((Integer) obj2).getClass();
                PreviewCard.Content(this.$overlayScope, this.$runCountdown, this.$animating, this.$entries, this.$isExpanded, this.$feedMedia, this.$handleEsc, this.$handlePressWhite, this.$handleHoldWhite, this.$handleScrollWhite, this.$setClockSource, this.$handleGroup, this.$launchCountdown, this.$showToast, this.$showTourPanel, this.$forgetMedia, this.$clearAction, composer2, C.b_2.E(1));
                return Unit.a;
        }
    }
}
