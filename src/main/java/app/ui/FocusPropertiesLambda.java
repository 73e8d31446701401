package app.ui;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus-properties block that sends focus moving up to one requester (a form's parent target or
 * the control above). Every kind the settings screens build does the same; a null requester
 * leaves the default move alone.
 */
public final class FocusPropertiesLambda implements Function1 {
    public final FocusRequester focusRequester;
    public final int kind;

    public FocusPropertiesLambda(FocusRequester focusRequester, int kind) {
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties focusProperties = (FocusProperties) obj;
        Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
        FocusRequester requester = this.focusRequester;
        if (requester != null) {
            focusProperties.setUp(requester);
        }
        return Unit.INSTANCE;
    }
}
