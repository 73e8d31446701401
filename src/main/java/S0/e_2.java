// Merged Kotlin and Compose statics under the shrunk name the code calls; each hands on to the real function.
package S0;

import android.graphics.Path;
import android.view.KeyEvent;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.graphics.layer.GraphicsLayerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.graphics.PathParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {
    }

    /** Crossfade(targetState, modifier, animationSpec, label, content); a null modifier is the empty Modifier. */
    public static void b(Object targetState, Modifier modifier, androidx.compose.animation.core.FiniteAnimationSpec animationSpec, String label, kotlin.jvm.functions.Function3 content, Composer composer, int changed) {
        androidx.compose.animation.CrossfadeKt.Crossfade(targetState, modifier == null ? Modifier.Companion : modifier, animationSpec, label, content, composer, changed, 0);
    }

    /** kotlin.ResultKt.createFailure: wraps an exception as a failed Result value. */
    public static Object q(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** kotlin.ResultKt.throwOnFailure: throws the exception held by a failed Result value. */
    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** CollectionsKt.throwIndexOverflow. */
    public static void Z() {
        CollectionsKt.throwIndexOverflow();
    }

    /** CollectionsKt.throwCountOverflow. */
    public static void Y() {
        CollectionsKt.throwCountOverflow();
    }

    /** rememberScrollState(0). */
    public static ScrollState S(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** Modifier.verticalScroll(state). */
    public static Modifier f0(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }

    /** KeyEvent.type: KeyDown (2) for ACTION_DOWN, KeyUp (1) for ACTION_UP, else Unknown (0). */
    public static int D(KeyEvent keyEvent) {
        switch (keyEvent.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** listOf(element). */
    public static <T> List<T> F(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOfNotNull(element). */
    public static <T> List<T> H(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /** listOf(vararg elements). */
    public static <T> List<T> G(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** createListBuilder. */
    public static <E> List<E> r() {
        return CollectionsKt.createListBuilder();
    }

    /** build of a list builder. */
    public static <E> List<E> i(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    /** Collection.indices. */
    public static IntRange z(java.util.Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    /** Iterable.shuffled(random). */
    public static <T> List<T> X(Iterable<? extends T> iterable, Random random) {
        return CollectionsKt.shuffled(iterable, random);
    }

    /** BackHandler(enabled, onBack). */
    public static void a(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }

    /** painterResource(id). */
    public static Painter N(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    /** InputStream.copyTo(out, bufferSize). */
    public static long n(InputStream in, OutputStream out, int bufferSize) {
        return ByteStreamsKt.copyTo(in, out, bufferSize);
    }

    /** PathParser.createPathFromPathData. */
    public static Path s(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /** DrawScope.drawLayer. */
    public static void u(DrawScope drawScope, GraphicsLayer layer) {
        GraphicsLayerKt.drawLayer(drawScope, layer);
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content). */
    public static void d(Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontal,
            androidx.compose.foundation.layout.Arrangement.Vertical vertical, androidx.compose.ui.Alignment.Vertical alignment,
            int maxItemsInEachRow, int maxLines, kotlin.jvm.functions.Function3 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier, horizontal, vertical, alignment, maxItemsInEachRow, maxLines,
                content, composer, changed, defaults);
    }
}
