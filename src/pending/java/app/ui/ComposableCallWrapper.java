/*
 * Forwards a fixed set of labeled-item arguments to DeviceHelper.drawLabeledItem when invoked with
 * a composer and an integer. This lets the item be passed around as a two-argument function.
 */
package app.ui;

import app.update2.DeviceHelper;

public final class ComposableCallWrapper implements p3.e_2 {
    public final String hint;
    public final p3.a_2 onAction;
    public final O.p shape;
    public final String text;
    public final T.t_2 focusRequester;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final int changedBits;
    public final int defaultBits;

    public ComposableCallWrapper(String text, String hint, T.t_2 focusRequester, boolean isEnabled, boolean isReadOnly, O.p shape, p3.a_2 onAction, int changedBits, int defaultBits) {
        this.text = text;
        this.hint = hint;
        this.focusRequester = focusRequester;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.shape = shape;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        C.u_2 composer = (C.u_2) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 before the recomputation, while defaultBits is passed through unchanged as
        // the last argument.
        int changed = C.b_2.G(this.changedBits | 1);
        DeviceHelper.drawLabeledItem(this.text, this.hint, this.focusRequester, this.isEnabled, this.isReadOnly, this.shape, this.onAction, composer, changed, this.defaultBits);
        return a3.n_2.a;
    }
}
