package app.label;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * Implementations of this interface render the path of an edge.
 */
public interface PathRenderer {

  /**
   * Renders the given path.
   *
   * @param elem the realizer of the edge
   * @param ctx the edge context
   * @param shape the path to render
   * @param g the graphics to draw on
   * @param paintDetail whether details are painted
   */
  void render(EdgeView elem, EdgeContext ctx, GeneralPath shape, Graphics2D g, boolean paintDetail);
}
