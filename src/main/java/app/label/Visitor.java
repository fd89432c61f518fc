package app.label;

/**
 * A callback that receives an {@link app.graph.GraphElement}.
 */
public interface Visitor {

  /**
   * Carries out the payload of this visitor.
   */
  void accept(app.graph.GraphElement elem);
}
