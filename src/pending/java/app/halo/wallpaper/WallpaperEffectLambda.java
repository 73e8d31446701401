/*
 * One callback type with two behaviors, fixed by which constructor built it. The first constructor
 * makes kind 0. That kind acts as an effect: for an enabled source string with one of two accepted
 * URL prefixes, it launches a loading coroutine, and it returns a DisposableAction holding
 * everything that coroutine shares. The second constructor makes kind 1, which fills a grid scope
 * with one ListItemContent cell per list element. The shared fields hold different types per kind,
 * so each branch casts them its own way.
 */
package app.halo.wallpaper;

import android.content.Context;

import app.aerial.media.GridItemsLambda;
import app.aerial.media.MutableState;
import app.compose.lambda.ComposableLambda;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda1;
import app.grid.GridScope;
import app.halo.style.ContentStyle;
import app.internal.ListenerState;
import app.internal.SavedStateHolder;
import app.settings.continuation.CoroutineScope;
import app.settings.continuation.DelayKt;
import app.settings.continuation.Job;
import app.strings.StringUtils;
import app.wallpaper.ActionHandler;
import app.wallpaper.DisposableAction;
import island.ListItemAccessor;

import java.util.List;

public final class WallpaperEffectLambda implements Lambda1 {
    // 0: disposable effect that loads from supported URLs, 1: grid content
    public final int kind;
    /**
     * Holds a String for kind 0 and a List for kind 1.
     */
    public final Object subject;
    public final boolean enabled;
    /**
     * Holds a CoroutineScope for kind 0 and a ContentStyle for kind 1.
     */
    public final Object holder;
    /**
     * In kind 1 this state becomes the label state that ListItemContent writes through its label
     * setter.
     */
    public final MutableState loadingState;
    /**
     * Holds a Context for kind 0 and the item MutableState for kind 1.
     */
    public final Object extra;
    public final Lambda0 action;

    public WallpaperEffectLambda(String str, boolean z, CoroutineScope coroutineScope, MutableState mutableState, Context context, Lambda0 function0) {
        this.kind = 0;
        this.subject = str;
        this.enabled = z;
        this.holder = coroutineScope;
        this.loadingState = mutableState;
        this.extra = context;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.subject;
                CoroutineScope coroutineScope = (CoroutineScope) this.holder;
                Context context = (Context) this.extra;
                // The fresh token object, saved-state holder and listener state are shared between
                // the coroutine and the returned DisposableAction, so both work on the same
                // instances.
                Object obj2 = new Object();
                SavedStateHolder savedStateHolder = new SavedStateHolder(0);
                ListenerState listenerState = new ListenerState();
                int supported;
                // Only a source starting with one of these two prefixes counts as supported. Any
                // other string gives 0.
                if (!StringUtils.startsWith(str, "https://sylvan.apple.com/")
                        && !StringUtils.startsWith(str, "https://thumbnails.example/thumbnails/")) {
                    supported = 0;
                } else {
                    supported = 1;
                }
                boolean enabled = this.enabled;
                MutableState mutableState = this.loadingState;
                Job noJob = null;
                // When the effect is disabled or the source unsupported, the loading state is
                // cleared to null, and no job is launched.
                if (!enabled || supported == 0) {
                    mutableState.setValue(null);
                }
                // The job is null unless both enabled and supported hold. DisposableAction
                // therefore receives null in every other case.
                Job jobLaunch = enabled && supported != 0 ? DelayKt.launch$default(coroutineScope, null, new WallpaperEffectContinuation(str, context, this.action, obj2, listenerState, savedStateHolder, mutableState, null), 3) : noJob;
                return new DisposableAction(obj2, jobLaunch, listenerState, savedStateHolder, mutableState, 1);
            }
            default: {
                List list = (List) this.subject;
                ContentStyle contentStyle = (ContentStyle) this.holder;
                MutableState itemState = (MutableState) this.extra;
                GridScope gridScope = (GridScope) obj;
                ActionHandler actionHandler = new ActionHandler(26);
                int size = list.size();
                GridItemsLambda gridItemsLambda = new GridItemsLambda(actionHandler, 5, list);
                ListItemAccessor listItemAccessor = new ListItemAccessor(4, list);
                // The same list is passed both as the items to draw and as the list whose last
                // element may be highlighted.
                ListItemContent listItemContent = new ListItemContent(list, this.enabled, list, contentStyle, this.action, this.loadingState, itemState);
                // The item count comes from list.size() at this moment. Each cell is drawn by the
                // ComposableLambda wrapping ListItemContent, and the two list-bound lambdas also
                // receive the same list.
                gridScope.items(size, gridItemsLambda, listItemAccessor, new ComposableLambda(-1117249557, true, listItemContent));
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * The second constructor fixes kind to 1. Its parameters map onto the shared fields in a
     * different order than the first constructor's: the ContentStyle goes into holder and the
     * second MutableState into extra.
     */
    public WallpaperEffectLambda(List list, boolean z, ContentStyle contentStyle, Lambda0 function0, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.subject = list;
        this.enabled = z;
        this.holder = contentStyle;
        this.action = function0;
        this.loadingState = mutableState;
        this.extra = mutableState2;
    }
}
