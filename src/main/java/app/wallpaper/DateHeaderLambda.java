/*
 * Composes a date header positioned inside a scene. invoke takes the Scene as its first argument
 * and emits an outer box node with top-start alignment. Inside it, invoke emits a column node
 * offset by the scene's x and y fractions and renders dateTime through
 * WidgetRenderer.drawClockAside. Both nodes follow the same steps: read the composite key hash and
 * locals, start or reuse the node, then apply policy, locals, hash and modifier. The two endNode
 * calls at the end close the nodes innermost first.
 */
package app.wallpaper;

import java.time.LocalDateTime;

public final class DateHeaderLambda implements kotlin.jvm.functions.Function3 {
    /**
     * The available size that the header is placed within; it is read only in invoke, to compute
     * the column's offset.
     */
    public final float maxWidth;
    public final float maxHeight;
    /**
     * The moment handed to drawClockAside; nothing here checks it for null.
     */
    public final LocalDateTime dateTime;

    public DateHeaderLambda(float maxWidth, float maxHeight, LocalDateTime dateTime) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.dateTime = dateTime;
    }

    @Override
    public final Object invoke(Object targetState, Object composerArg, Object changedArg) {
        // The first argument must be a Scene, or the cast throws ClassCastException; its x and y
        // act as placement fractions below.
        Scene scene = (Scene) targetState;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        long keyHash = composer.getCompositeKeyHashCode();
        // Folds the 64-bit key hash into an int by XOR-ing its high and low halves, so both halves
        // still affect the result.
        int hash = (int) (keyHash ^ (keyHash >>> 32));
        androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, androidx.compose.foundation.layout.a_2.c);
        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // On first composition the node is created from the ComposeUiNode constructor; on
        // recomposition the existing node at this position is reused.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        C.b_2.D(composer, boxPolicy, setPolicy);
        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        C.b_2.D(composer, localMap, setLocals);
        kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The hash call below runs only when the node is new or the remembered value no longer
        // equals the folded hash.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            j1.a_2.r(hash, composer, hash, setHash);
        }
        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
        C.b_2.D(composer, materialized, setModifier);
        // The scene's x/y fractions position the header within the space left after margins.
        float marginX = 64;
        float sides = 2;
        // With maxWidth 1920 and scene.x 0.5 this is (1920 - 128 - 420) * 0.5 + 64 = 750. scene.x
        // 0 gives the 64 margin and scene.x 1 gives maxWidth - 484, so fractions outside 0 to 1
        // move past those bounds.
        float x = (this.maxWidth - marginX * sides - 420) * scene.x + marginX;
        float marginY = 56;
        // Vertical version of the same formula: maxHeight 1080 with scene.y 1 gives (1080 - 112 -
        // 170) + 56 = 854. If maxHeight is below 282 the span is negative, and a larger fraction
        // moves the header up.
        float y = (this.maxHeight - sides * marginY - 170) * scene.y + marginY;
        androidx.compose.ui.Modifier placement = androidx.compose.foundation.layout.a_2.j(androidx.compose.ui.Modifier.Companion, x, y);
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        // The hash and locals are read again here, after the outer node has started, rather than
        // reusing hash and localMap.
        long keyHash2 = composer.getCompositeKeyHashCode();
        int hash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
        androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, placement);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        C.b_2.D(composer, columnPolicy, setPolicy);
        C.b_2.D(composer, localMap2, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash2)) {
            j1.a_2.r(hash2, composer, hash2, setHash);
        }
        C.b_2.D(composer, materialized2, setModifier);
        // Called with both optional arguments null and changed flags 0 while the column node is
        // current, so whatever it emits goes inside the column.
        WidgetRenderer.drawClockAside(this.dateTime, null, null, composer, 0);
        // Each endNode pairs with one startReusableNode: the first closes the column and the
        // second closes the box. Dropping either call leaves the composer's node nesting
        // unbalanced.
        composer.endNode();
        composer.endNode();
        return kotlin.Unit.INSTANCE;
    }
}
