package app.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action of a code card (kind 1 on the support screen, kind 0 on the contact screen): the panel
 * zooms in on the code, with focus on the zoomed card. back() leaves the zoom again.
 */
public final class ItemClick implements Function0 {
    public final int kind;
    public final SupportItem item;
    public final SupportPanel panel;

    public ItemClick(int kind, SupportItem item, SupportPanel panel) {
        this.kind = kind;
        this.item = item;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        SupportPanel panel = this.panel;
        panel.selected = this.item;
        panel.pendingTag = "zoom-back";
        panel.rebuild();
        return Unit.INSTANCE;
    }
}
