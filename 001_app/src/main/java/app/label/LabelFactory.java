package app.label;

import app.geom.Label;

/**
 * Implementations of this interface create a {@link Label} for a label model.
 */
public interface LabelFactory {

  /**
   * Creates a label instance for <code>lm</code>.
   */
  Label createLabel(LabelModel lm);
}
