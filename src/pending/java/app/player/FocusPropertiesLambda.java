package app.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument lambda with two variants: focus properties for a row of buttons (tag 0)
 * and placing a child inside a box layout (any other tag).
 */
public final class FocusPropertiesLambda implements Function1 {

    /**
     * Selects the variant that a() runs. Only the first constructor sets 0; any other value runs
     * the box branch.
     */
    public final int tag;

    // Both variants keep their captured values in these shared fields.
    public final int state;
    public final int index;
    public final Object focusLeft;
    public final Object focusRight;
    public final Object focusUp;
    public final Object focusDown;

    /** Focus properties variant. */
    public FocusPropertiesLambda(final int state,
                                 final int index,
                                 final FocusRequester focusLeft,
                                 final FocusRequester focusRight,
                                 final FocusRequester focusUp,
                                 final FocusRequester focusDown) {
        this.tag = 0;
        this.state = state;
        this.index = index;
        this.focusLeft = focusLeft;
        this.focusRight = focusRight;
        this.focusUp = focusUp;
        this.focusDown = focusDown;
    }

    /** Box placement variant. */
    public FocusPropertiesLambda(final l0.W_2 measurables,
                                 final l0.I_2 state,
                                 final l0.L_2 scope,
                                 final int index,
                                 final int state2,
                                 final s.j_2 align) {
        // In this variant the fields hold other types. focusLeft to focusDown hold measurables,
        // state, scope and align, and state/index hold the two ints. a() casts them back in the
        // same order, so both must change together.
        this.tag = 1;
        this.focusLeft = measurables;
        this.focusRight = state;
        this.focusUp = scope;
        this.state = index;
        this.index = state2;
        this.focusDown = align;
    }

    @Override
    public Object invoke(final Object focusProps) {
        switch (tag) {
            case 0: {
                FocusRequester left = (FocusRequester) this.focusLeft;
                FocusRequester right = (FocusRequester) this.focusRight;
                FocusRequester up = (FocusRequester) this.focusUp;
                FocusRequester down = (FocusRequester) this.focusDown;
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) focusProps;
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");

                int state = this.state;
                int index = this.index;

                // For state 0, the left requester is set unless index is 10.
                if (state == 0 && index != 10) {
                    focusProperties.setLeft(left);
                }

                // Only the row whose state equals the value read from SettingsUi.rowIds gets
                // T.t_2.c.
                if (state == ((Number) b3.r_2.v0(SettingsScreenKt.categoryIndices)).intValue()) {
                    focusProperties.setRight(T.t_2.c);
                }

                // Pick the requester that matches the current position.
                if (state == index && state != 7) {
                    FocusRequester next;
                    switch (state) {
                        case 8: {
                            next = right;
                            break;
                        }
                        case 9: {
                            next = up;
                            break;
                        }
                        default: {
                            next = down;
                            break;
                        }
                    }
                    focusProperties.setDown(next);
                }

                return Unit.INSTANCE;
            }
            default: {
                // These casts hold because tag 1 is set only by the box constructor, which stored
                // these types.
                l0.W_2 placeable = (l0.W_2) this.focusLeft;
                l0.I_2 measurable = (l0.I_2) this.focusRight;
                l0.L_2 scope = (l0.L_2) this.focusUp;
                s.j_2 align = (s.j_2) this.focusDown;

                l0.V_2 placementScope = (l0.V_2) focusProps;

                I0.l_2 dim = scope.getLayoutDirection();

                O.h_2 hVertical = align.a;
                // this.state carries the constructor's index and this.index carries state2, passed
                // in that order.
                s.i_2.b(placementScope, placeable, measurable, dim, this.state, this.index, hVertical);

                return Unit.INSTANCE;
            }
        }
    }
}
