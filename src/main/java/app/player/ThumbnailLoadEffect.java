/*
 * Body of a DisposableEffect that loads a thumbnail only when isEnabled is true and the URL starts
 * with one of two fixed prefixes; otherwise it clears loadedState to null. Each run makes a fresh
 * token, object reference and flag reference. These are shared by the launched RetryingImageLoader
 * and the returned LifecycleCleanupCallback, so a run's loader and its cleanup see the same
 * objects.
 */
package app.player;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;


import android.content.Context;
import app.wallpaper.LifecycleCleanupCallback;

public final class ThumbnailLoadEffect implements Function1 {
    public final String url;
    public final boolean isEnabled;
    public final CoroutineScope scope;
    public final MutableState loadedState;
    public final Function0 onLoaded;
    public final Context context;

    public ThumbnailLoadEffect(String url, boolean isEnabled, CoroutineScope scope, MutableState loadedState, Function0 onLoaded, Context context) {
        this.url = url;
        this.isEnabled = isEnabled;
        this.scope = scope;
        this.loadedState = loadedState;
        this.onLoaded = onLoaded;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
        Object token = new Object();
        Ref.ObjectRef countRef = new Ref.ObjectRef();
        Ref.BooleanRef flagRef = new Ref.BooleanRef();
        String url = this.url;
        // Only thumbnails from these sources are loaded.
        boolean isKnownSource = kotlin.text.StringsKt.startsWith(url, "https://sylvan.apple.com/", false) || kotlin.text.StringsKt.startsWith(url, "https://images.example/thumbnails/", false);
        MutableState mutableState2 = this.loadedState;
        if (!this.isEnabled || !isKnownSource) {
            mutableState2.setValue(null);
        }
        Job job = null;
        // The loader starts in scope with an empty extra context and default start. job stays null
        // when nothing is launched, and the cleanup callback receives that null.
        if (this.isEnabled && isKnownSource) {
            job = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RetryingImageLoader(url, this.onLoaded, this.context, token, flagRef, countRef, mutableState2));
        }
        return new LifecycleCleanupCallback(token, job, flagRef, countRef, mutableState2, 1);
    }
}
