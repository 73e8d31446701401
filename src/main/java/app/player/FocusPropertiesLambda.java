package app.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-argument lambda: focus properties of a row in the settings menu: up from the first row,
 * no way down from the last, and right from the selected row into its page.
 */
public final class FocusPropertiesLambda implements Function1 {

    /**
     * Variant tag; the constructor sets 0, the only variant a() runs.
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


    @Override
    public Object invoke(final Object focusProps) {
        switch (tag) {
            default: {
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
                    focusProperties.setUp(left);
                }

                // Only the row whose state equals the value read from SettingsUi.rowIds gets
                // FocusRequester.Cancel.
                if (state == ((Number) kotlin.collections.CollectionsKt.last(SettingsScreenKt.categoryIndices)).intValue()) {
                    focusProperties.setDown(FocusRequester.Companion.getCancel());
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
                    focusProperties.setRight(next);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
