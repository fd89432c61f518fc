package app.label;

import b.h.LabelModel;

/**
 * Implementations of this interface create a {@link AbstractLabel} for a label model.
 */
public interface LabelFactory {

  /**
   * Creates a label instance for <code>model</code>.
   */
  AbstractLabel createLabel(LabelModel model);
}
