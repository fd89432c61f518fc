/*
 * Paintable rectangle that passes its bounds, its angle and the group painter's handle style to
 * that painter's paintHandle to draw one handle.
 */
package app.label;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class HandleRectangle 
  extends Rectangle
  implements Paintable
{

  public double angle;
  int index;
  private final HandleGroup group;

  HandleRectangle(HandleGroup group) {
    this.group = group;
  }

  public void paint(Graphics2D g) {
    HandleGroup.getPainter(group).paintHandle(g, x, y, 
						  width, height, 
						  angle, 
						  HandleGroup.getPainter(group).handleStyle);
  }

}
