/*
 * Function0 holding four captured values and no other state. Each invoke sets shapeState to the
 * captured SelectionTarget and then labelState to the captured label. Repeated calls write the
 * same pair again, and neither state is read first.
 */
package app.player;

import app.compose.CompositionLocal;
import app.compose.MutableState;
import app.core.Unit;
import app.functions.Function0;
import app.selection.SelectionTarget;

/**
 * Writes the given target and label into their states when invoked.
 */
public final class StateSyncAction implements Function0 {
  public final MutableState shapeState;
  public final String label;
  public final SelectionTarget shape;
  public final MutableState labelState;

  public StateSyncAction(
      SelectionTarget shape,
      String label,
      MutableState shapeState,
      MutableState labelState) {
    this.shape = shape;
    this.label = label;
    this.shapeState = shapeState;
    this.labelState = labelState;
  }

  @Override
  public final Object invoke() {
    CompositionLocal selectionLocal = OptionList.selectionLocal;
    this.shapeState.setValue(this.shape);
    this.labelState.setValue(this.label);
    return Unit.INSTANCE;
  }
}
