/*
 * Supplies two composable bodies picked by mode. Mode 0 draws one card per column count in
 * FamilyDesktop.COLUMN_RANGE for the kids or elders layout chosen by flag, and each card gets a
 * remembered click action. Mode 1 renders MainActivity content under a density derived from the
 * display and a kids flag. Both skip their work when Compose reports their inputs unchanged.
 */
package app.wallpaper;

import android.util.DisplayMetrics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.family.FamilyDesktop;
import app.font.TypefaceKt;
import app.orchard.tv.MainActivity;
import overlay.DispatchLambda;

import java.util.Iterator;

public final class StageButtonsComposable implements Function2 {
    public final int mode;
    public final Object owner;
    public final boolean flag;

    public StageButtonsComposable(Object owner, boolean flag, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean kids = this.flag;
        Object target = this.owner;
        switch (this.mode) {
            case 0:
                FamilyDesktop settings = (FamilyDesktop) target;
                Composer composer = (Composer) obj;
                // When the low two bits of the changed flags equal 2 and the composer allows it,
                // nothing is drawn and the group is skipped.
                if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    Iterator it = FamilyDesktop.COLUMN_RANGE.iterator();
                    while (it.hasNext()) {
                        int columns = ((IntIterator) it).nextInt();
                        String label = String.valueOf(columns);
                        // flag picks which setting marks a card selected, kidsColumns when true
                        // and eldersColumns otherwise; a setting of 3 highlights only the card
                        // labelled 3.
                        boolean selected = (!kids ? settings.eldersColumns : settings.kidsColumns) == columns;
                        boolean changed = composer.changed(settings) | composer.changed(kids) | composer.changed(columns);
                        // Each pass of the loop reads its own remembered slot in order, so an
                        // action is rebuilt only when settings, flag or that column value changes.
                        Object action = composer.rememberedValue();
                        if (changed || action == Composer.Companion.getEmpty()) {
                            // DeferredAction is built with settings, flag, this column count and
                            // mode 2.
                            action = new DeferredAction(settings, kids, columns, 2);
                            composer.updateRememberedValue(action);
                        }
                        GuardCards.infoCard(label, selected, null, (Function0) action, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                MainActivity activity = (MainActivity) target;
                Composer composer2 = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                boolean skipSystemDream = MainActivity.skipSystemDream;
                if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
                    // Density comes from TypefaceKt.computeScale over the display metrics, while
                    // the font scale already in effect is kept, so only the density factor is
                    // replaced.
                    float scale = TypefaceKt.computeScale(displayMetrics);
                    ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
                    float fontScale = ((Density) composer2.consume(localDensity)).getFontScale();
                    Density density = DensityKt.Density(scale, fontScale);
                    // Two ProvidedValue entries are built, the kids flag for the TypefaceKt cache
                    // local and the new density for LocalDensity, and they are passed with a
                    // remembered lambda running DispatchLambda(19, activity) to C.b_2.b.
                    C.b_2.b(new ProvidedValue[]{TypefaceKt.getCache().provides(kids), localDensity.provides(density)}, ComposableLambdaKt.rememberComposableLambda(-349186903, true, new DispatchLambda(19, activity), composer2, 54), composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
