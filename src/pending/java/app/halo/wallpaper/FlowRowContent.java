/*
 * Builds a list of four selectable panels for an interval setting held in $value. Exactly one
 * panel is marked selected when $value matches its case. 0 selects the first, 1440 the second, -1
 * the third, and any other positive value the fourth, which also shows that value. Each panel's
 * click action is remembered in the Composer and rebuilt only when its inputs change. The
 * remembered blocks run in a fixed order, so each reads back its own slot on recomposition.
 */
package app.halo.wallpaper;

import android.content.Context;

import app.aerial.media.Composer;
import app.aerial.media.ComposeConstants;
import app.aerial.media.EmptyComposeValue;
import app.compose.helper.ComposeHelper;
import app.core.VoidResult;
import app.functions.Lambda0;
import app.functions.Lambda3;
import app.halo.res.ResultKt;
import app.wallpaper.SourceAction;

public final class FlowRowContent implements Lambda3 {
    public final int $value;
    public final boolean onClick;
    public final String $label;
    public final Context $this_iterator;

    public FlowRowContent(int i, Context context, String str, boolean z) {
        this.$value = i;
        this.onClick = z;
        this.$label = str;
        this.$this_iterator = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int iIntValue = (Integer) obj3;
        // The body is skipped only when the incoming flags allow it. (iIntValue & 17) != 16 is
        // false only for bit 16 set with bit 1 clear, so 16 may skip, while 0 or 17 always
        // execute.
        if (!composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
            composer.skipToGroupEnd();
            return VoidResult.INSTANCE;
        }
        String strY = ResultKt.string(2131493464, composer);
        int i = this.$value;
        boolean z = i == 0;
        boolean z2 = this.onClick;
        boolean zChanged = composer.changed(z2);
        String str = this.$label;
        boolean zChanged2 = zChanged | composer.changed(str);
        Object objRememberedValue = composer.rememberedValue();
        EmptyComposeValue obj4 = ComposeConstants.Empty;
        // The action is rebuilt when onClick or $label changed, or when no value has been stored
        // yet (the Empty marker).
        if (zChanged2 || objRememberedValue == obj4) {
            // SourceAction codes 1, 2 and 3 tell the three fixed panels apart. All three share the
            // same label and flag.
            objRememberedValue = new SourceAction(1, str, z2);
            composer.updateRememberedValue(objRememberedValue);
        }
        HomeScreens.showTitledPanel(strY, z, null, null, false, false, true, null, null, null, false, (Lambda0) objRememberedValue, composer, 1572864, 0, 4028);
        String strY2 = ResultKt.string(2131493459, composer);
        boolean z3 = i == 1440;
        boolean zChanged3 = composer.changed(z2) | composer.changed(str);
        Object objRememberedValue2 = composer.rememberedValue();
        if (zChanged3 || objRememberedValue2 == obj4) {
            objRememberedValue2 = new SourceAction(2, str, z2);
            composer.updateRememberedValue(objRememberedValue2);
        }
        HomeScreens.showTitledPanel(strY2, z3, null, null, false, false, true, null, null, null, false, (Lambda0) objRememberedValue2, composer, 1572864, 0, 4028);
        String strY3 = ResultKt.string(2131493462, composer);
        boolean z4 = i == -1;
        boolean zChanged4 = composer.changed(z2) | composer.changed(str);
        Object objRememberedValue3 = composer.rememberedValue();
        if (zChanged4 || objRememberedValue3 == obj4) {
            objRememberedValue3 = new SourceAction(3, str, z2);
            composer.updateRememberedValue(objRememberedValue3);
        }
        HomeScreens.showTitledPanel(strY3, z4, null, null, false, false, true, null, null, null, false, (Lambda0) objRememberedValue3, composer, 1572864, 0, 4028);
        // The custom panel is selected for any positive value other than 1440. For example, 30
        // selects it, while 1440, 0, -1 or -5 do not. With -5, no panel is selected at all.
        boolean z6 = i > 0 && i != 1440;
        String strY4;
        // When the custom panel is selected, its title is formatted with the current value.
        // Otherwise a fixed string is used. Each branch gets its own group key, so the group
        // structure stays consistent when the choice flips.
        if (z6) {
            composer.startReplaceableGroup(649781120);
            strY4 = ResultKt.formatString(2131493458, new Object[]{i}, composer);
            composer.endReplaceableGroup(false);
        } else {
            strY4 = ComposeHelper.stringResource(composer, 649783057, 2131493456, composer, false);
        }
        Context context = this.$this_iterator;
        // IntervalAction also captures the Context and the current value, so all four inputs take
        // part in the change check.
        boolean zChanged5 = composer.changedInstance(context) | composer.changed(i) | composer.changed(z2) | composer.changed(str);
        Object objRememberedValue4 = composer.rememberedValue();
        if (zChanged5 || objRememberedValue4 == obj4) {
            objRememberedValue4 = new IntervalAction(i, context, str, z2);
            composer.updateRememberedValue(objRememberedValue4);
        }
        HomeScreens.showTitledPanel(strY4, z6, null, null, false, false, true, null, null, null, false, (Lambda0) objRememberedValue4, composer, 1572864, 0, 4028);
        return VoidResult.INSTANCE;
    }
}
