/*
 * Builds the click action for a toggle. When invoked, it either reports the flipped value through
 * onCheckedChange, or it puts a string resource into errorState when the toggle is off and
 * switching on is not allowed. It returns Unit in both cases.
 */
package app.wallpaper;

public final class StringOrBoolCallback implements kotlin.jvm.functions.Function0 {
    public final boolean checked;
    public final boolean allowed;
    public final android.content.Context context;
    public final kotlin.jvm.functions.Function1 onCheckedChange;
    public final androidx.compose.runtime.MutableState errorState;

    public StringOrBoolCallback(boolean a, boolean b, android.content.Context context, 
                                kotlin.jvm.functions.Function1 orf, androidx.compose.runtime.MutableState state) {
        this.checked = a;
        this.allowed = b;
        this.context = context;
        this.onCheckedChange = orf;
        this.errorState = state;
    }

    @Override
    public final Object invoke() {
        boolean checked = this.checked;
        // Only the move from off to on is gated by allowed, so a checked toggle can always be
        // turned off. For example, checked=true with allowed=false calls onCheckedChange with
        // false.
        if (!checked && !this.allowed) {
            // Not allowed to switch on: show the explanation instead
            String displayString = this.context.getString(2131493322);
            this.errorState.setValue(displayString);
        } else {
            // Invoke the callback with the toggled value
            Boolean boolResult = !checked;
            this.onCheckedChange.invoke(boolResult);
        }
        
        return kotlin.Unit.INSTANCE;
    }
}
