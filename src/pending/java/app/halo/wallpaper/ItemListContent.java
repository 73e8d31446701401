/*
 * Builds one row of a lazy list. From the item scope, position, composer and change flags, it
 * looks up the pair at that position, remembers a thumbnail producer and a selection action, and
 * renders them inside a DialogSurface with a SelectableItem as content. Remembered objects are
 * rebuilt only when their inputs change, and the whole body is skipped when the composer allows
 * it.
 */
package app.halo.wallpaper;

import app.frost.DialogSurface;
import composables.ComposableLambdaFactory;
import core.Pair2;
import core.Unit;
import functions.Function0;
import functions.Function2;
import functions.Function4;
import app.wallpaper.ImageRefresher;
import lazy.LazyItemScope;
import app.aerial.media.ComposeConstants;
import app.aerial.media.ComposeUpdater;
import app.aerial.media.Composer;
import app.aerial.media.EmptyComposeValue;
import app.aerial.media.MutableState;

import android.content.Context;

import java.util.List;

public final class ItemListContent implements Function4 {
    public final List items;
    public final boolean enabled;
    public final MutableState focusState;
    public final Context context;

    public ItemListContent(List items, boolean enabled, MutableState focusState, Context context) {
        this.items = items;
        this.enabled = enabled;
        this.focusState = focusState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int bits;
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 6 cover the scope argument and bits 48 cover the index. When the caller left a
        // group empty, the composer is asked: 4 or 32 marks a change, and 2 or 16 marks none.
        if ((changed & 6) == 0) {
            bits = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            bits = changed;
        }
        if ((changed & 48) == 0) {
            bits |= composer.changedInt(index) ? 32 : 16;
        }
        // The second argument is false only when bits & 147 equals 146. With changed 0 and both
        // inputs unchanged, bits is 18 and 18 & 147 is 18, so the body still runs.
        if (composer.shouldExecute(bits & 1, (bits & 147) != 146)) {
            Pair2 item = (Pair2) this.items.get(index);
            composer.startReplaceGroup(-609349288);
            Object key = item.first;
            boolean enabled = this.enabled;
            // Bitwise | rather than || makes every changed call run, so the composer sees the same
            // sequence of comparisons on each pass.
            boolean changedItem = composer.changedBoolean(enabled) | composer.changed(item);
            Object cached = composer.rememberedValue();
            EmptyComposeValue empty = ComposeConstants.EMPTY;
            if (changedItem || cached == empty) {
                cached = new ImageRefresher(enabled, item, null);
                composer.updateRememberedValue(cached);
            }
            MutableState thumbnail = ComposeUpdater.produce(composer, key, (Function2) cached);
            MutableState focusState = this.focusState;
            boolean focusChanged = composer.changed(focusState) | composer.changed(item);
            Context context = this.context;
            boolean contextChanged = focusChanged | composer.changedInstance(context) | composer.changedBoolean(enabled);
            Object action = composer.rememberedValue();
            if (contextChanged || action == empty) {
                action = new SelectionSaver(item, context, enabled, focusState);
                composer.updateRememberedValue(action);
            }
            DialogSurface.render((Function0) action, null, false, null, 1.02F, null, null, null, false, false, ComposableLambdaFactory.create(-396070073, new SelectableItem(item, thumbnail, focusState), composer), composer, 24576, 1006);
            // Closes the replace group opened above; the two calls must stay paired.
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
