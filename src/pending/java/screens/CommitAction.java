/*
 * Runs a screen's commit when it is called: it holds the controller, the selection and seven
 * mutable states, and each produce call passes all of them, in constructor order, to
 * ScreenActions.commit before returning the unit value.
 */
package screens;

import core.VoidResult;
import fn.Producer;
import runtime.MutableValue;

public final class CommitAction implements Producer {
    public final ScreenController controller;
    public final SelectionModel selection;
    public final MutableValue firstState;
    public final MutableValue secondState;
    public final MutableValue thirdState;
    public final MutableValue fourthState;
    public final MutableValue fifthState;
    public final MutableValue sixthState;
    public final MutableValue seventhState;

    public CommitAction(ScreenController controller, SelectionModel selection, MutableValue firstState, MutableValue secondState,
            MutableValue thirdState, MutableValue fourthState, MutableValue fifthState, MutableValue sixthState,
            MutableValue seventhState) {
        this.controller = controller;
        this.selection = selection;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    /**
     * Nothing is stored between calls; each call commits again, using the holders themselves, so
     * commit sees whatever they hold at that time.
     */
    @Override
    public final Object produce() {
        ScreenActions.commit(controller, selection, firstState, secondState, thirdState, fourthState, fifthState,
                sixthState, seventhState);
        return VoidResult.INSTANCE;
    }
}
