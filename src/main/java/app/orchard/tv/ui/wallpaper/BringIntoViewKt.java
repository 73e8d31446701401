/*
 * Appends a LatestBringIntoViewElement for the given ScrollState after the existing modifier
 * chain, so the node it creates works with that scroll state.
 */
package app.orchard.tv.ui.wallpaper;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.internal.Intrinsics;

public abstract class BringIntoViewKt {
    public static final Modifier bringIntoView(Modifier modifier, ScrollState scroll) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(scroll, "scroll");
        return modifier.then(new LatestBringIntoViewElement(scroll));
    }
}
