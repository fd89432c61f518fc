package app.label;

import b.geom.Size;

/**
 * Provides the minimum and maximum size of a realizer instance.
 *
 * @see NodeRealizer
 */
public interface SizeProvider {

  /**
   * Determines the minimum size of the operand.
   */
  Size getMinimumSize(NodeRealizer node);

  /**
   * Determines the maximum size of the operand.
   */
  Size getMaximumSize(NodeRealizer node);
}
