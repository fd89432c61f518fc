package app.label;

/**
 * A callback that receives an {@link Element}.
 */
public interface Visitor {

  /**
   * Carries out the payload of this visitor.
   */
  void accept(Element elem);
}
