/*
 * Works out an axis-parallel leader line between a decoration's anchor and the center of a label
 * rectangle, and uses it both for hit testing and for drawing. The anchor's side picks the axis:
 * sides 1 and 2 run horizontally, 4 and 8 vertically, and any other side follows getDirection().
 * computeHitArea and drawLeaderLine repeat the same side switch, so a change to one must be made
 * in the other. Handles for the decoration are LeaderLineHandle objects bound to this instance and
 * the given rectangle.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class LabelLeaderLine extends AnchoredDecoration implements HandleFactory {
	
	LabelLeaderLine(byte horizontalPos, byte verticalPos, b.geom.Layout layout, double x, double y, Object value, double distance) {
		super(horizontalPos, verticalPos, layout, x, y, value, distance);
	}
	
  LabelLeaderLine(byte horizontalPos, byte verticalPos, b.geom.Layout layout, Object value, double distance) {
    super(horizontalPos, verticalPos, layout, value, distance);
  }

  public LabelHandle createHandle(Rectangle2D rect) {
    return new LeaderLineHandle(this, rect);
  }

  /**
   * The far end keeps one anchor coordinate and takes the other from the rectangle's center, so
   * the box is a line of zero width or height grown by 22 on every side. Example: anchor (10,10),
   * side 1, center x 50 gives (10,10,40,0), which grows to (-12,-12,84,44).
   */
  protected Rectangle computeHitArea(Rectangle2D rect) {
    // hitbox is around "line"
	double x1 = getAnchor().x;
	double y1 = getAnchor().y;
    double x2, y2;
    
    switch (getSide()) {
      case 1:
      case 2:
        x2 = rect.getCenterX();
        y2 = y1;
        break;
      case 4:
      case 8:
        x2 = x1;
        y2 = rect.getCenterY();
        break;
      default:
        if (getDirection() == 0){
          x2 = rect.getCenterX();
          y2 = y1;
        } else {  	
          x2 = x1;
          y2 = rect.getCenterY();
        }
        break;
      }

    Rectangle result = new Rectangle((int) x1, (int) y1, 0, 0);
    result.add(x2, y2);
    result.grow(22, 22);
    return result;
  }
  
  /**
   * Draw the leader line.
   * @param rect the bounds of the affected label.
   */
  protected void drawLeaderLine(Graphics2D g, Rectangle2D rect) {
	// Both ends start at the anchor and only the coordinate along the chosen axis moves. The
	// stroke reaches 20 units past both ends, while the markers sit exactly on the ends.
	double x1, y1, x2, y2;
    x2 = x1 = getAnchor().x;
    y2 = y1 = getAnchor().y;
    boolean horiz = false;

    switch (getSide()) {
      case 1:
      case 2:
        x2 = rect.getCenterX();
        horiz = true;
        break;
        
      case 4:
      case 8:
        y2 = rect.getCenterY();
        break;
      default:
        if (getDirection() == 0){
          x2 = rect.getCenterX();
          horiz = true;
        } else {  	
          y2 = rect.getCenterY();
        }
        break;
    }
    
    if (horiz) {
      g.draw(new Line2D.Double(Math.min(x1, x2) - 20, y1, Math.max(x1, x2) + 20, y2));
      drawMarker(g, x1, y1);
      drawMarker(g, x2, y2);
    } else {
      g.draw(new Line2D.Double(x1, Math.min(y1, y2) - 20, x2, Math.max(y1, y2) + 20));
      drawMarker(g, x1, y1);
      drawMarker(g, x2, y2);
    }
  }
}
