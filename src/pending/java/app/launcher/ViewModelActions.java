/*
 * Flow collector that routes each emitted value to a view-model refresh chosen by branch. Most
 * branches act only while isLoading() returns true, some refresh unconditionally, and two turn a
 * non-null pair into a user message. emit never suspends and always returns Unit.
 */
package app.launcher;

import aerial.tiles.ThemedIconFactory;
import app.font.IconType;
import app.update.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import continuations.Continuation;
import java.util.List;
import java.util.Map;
import lang.Pair2;
import lang.Unit;

public final class ViewModelActions implements FlowCollector {
    public final int branch;
    public final SourcesViewModel viewModel;

    public ViewModelActions(SourcesViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object input, Continuation continuation) {
        int i2 = this.branch;
        Unit unit = Unit.INSTANCE;
        SourcesViewModel viewmodel = this.viewModel;
        switch (i2) {
            case 0: {
                Pair2 pair = (Pair2) input;
                // The emitted pair is only a trigger; its contents are ignored.
                if (viewmodel.isLoading()) {
                    SourcesViewModel.reloadSources(viewmodel);
                }
                return unit;
            }
            case 1:
                ((Number) input).intValue();
                // refreshSources runs whatever isLoading() returns; the emitted number is unboxed
                // first, so a null emission throws before the refresh.
                viewmodel.refreshSources();
                return unit;
            case 2: {
                Map map = (Map) input;
                if (viewmodel.isLoading()) {
                    viewmodel.recomputeState();
                }
                return unit;
            }
            case 3: {
                Map map = (Map) input;
                if (viewmodel.isLoading()) {
                    viewmodel.recomputeState();
                }
                return unit;
            }
            case 4:
                ((Number) input).intValue();
                if (viewmodel.isLoading()) {
                    viewmodel.recomputeState();
                }
                return unit;
            case 5: {
                List list = (List) input;
                if (viewmodel.isLoading()) {
                    viewmodel.recomputeState();
                    SourcesViewModel.reloadSources(viewmodel);
                }
                return unit;
            }
            case 6: {
                Pair2 pair = (Pair2) input;
                if (pair != null) {
                    // The first element is formatted into a string resource and shown with the
                    // Kids icon; a null pair shows nothing.
                    String string = viewmodel.getApp().getString(2131493361, pair.first);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    viewmodel.showMessage(string, IconType.Kids);
                }
                return unit;
            }
            case 7: {
                Pair2 pair2 = (Pair2) input;
                if (pair2 != null) {
                    // Here the first element is shown unchanged as the message text and must be a
                    // String.
                    viewmodel.showMessage((String) pair2.first, IconType.Kids);
                }
                return unit;
            }
            default:
                ((Number) input).intValue();
                ThemedIconFactory themediconfactory = ThemedIconFactory.instance;
                // When updateBaseWidth reports true, refreshSources runs whatever isLoading()
                // returns; only otherwise does a reload depend on isLoading().
                if (ThemedIconFactory.updateBaseWidth()) {
                    viewmodel.refreshSources();
                } else if (viewmodel.isLoading()) {
                    SourcesViewModel.reloadSources(viewmodel);
                }
                return unit;
        }
    }
}
