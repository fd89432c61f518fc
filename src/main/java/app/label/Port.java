package app.label;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A point relative to a node.
 *
 */

public class Port {
  /**
   * Coordinates are relative to the node's position.
   */
  protected double x;
  protected double y;
  protected EdgeView owner;

  /**
   * Creates a port at 0/0.
   */
  public Port() {
    this(0, 0);
  }

  /**
   * Creates a Port with the specified x/y.
   */
  public Port(double x, double y) {
    this.x = x;
    this.y = y;
  }

  /**
   * Copies a Port. Same as #copy().
   */
  public Port(Port that) {
    this(that.x, that.y);
  }

  /**
   * Creates a Port the same as this, but with no owner.
   */
  public Port copy() {
    return new Port(x, y);
  }

  /**
   * Creates a Port, rotated by 90 degrees: (x/y -> y/-x). Same as 
   * new Port(getY(), -getX()).
   */
  public Port mirrored() {
    // Example: (2, 5) becomes (5, -2).
    return new Port(getY(), -getX());
  }

  /**
   * Sets the owning EdgeView. 
   * Used internally.
   */
  void setOwner(EdgeView owner) {
    this.owner = owner;
  }

  /**
   * Returns the owning EdgeView.
   * May be null, if this Port is not bound to an EdgeView.
   */
  public EdgeView getOwner() {
    return owner;
  }

  /**
   * Performs a hit test for a point.
   * @param x the absolute x value
   * @param y the absolute y value
   */
  public boolean intersects(NodeRealizer node, double x, double y,
			    double x2, double y2,
			    Point2D recycle) {
    // The hit is decided by the node view alone; this port's offset is not used.
    return node.findIntersection(x, y, x2, y2, recycle);
  }
  

  /**
   * Paints this ports.
   */
  public void paint(Graphics2D g, NodeRealizer node) {
    if (EdgeView.shouldPaintPorts(owner, g)) {
      // A shared scratch rectangle is reused, so painting allocates no shape.
      Rectangle2D.Double box = ScratchSpace.getInstance().rectangle;
      box.height = 6;
      box.width = 6;
      // A 6 by 6 square centred on the port: an absolute position (10, 20) fills 7..13 by 17..23.
      box.x = absoluteX(node) - 3;
      box.y = absoluteY(node) - 3;
      g.setColor(Color.black);
      g.fill(box);
    }
  }

  /**
   * Marks the owner as dirty. 
   * Should be called whenever the coordinates change.
   */
  protected void markDirty() {
    if (owner != null) {
      owner.setDirty();
    }
  }

  /**
   * Returns true if the owner is selected and the specified coordinates
   * are inside the Port's hit box.
   */
  public boolean containsPoint(double x, double y) {
    // The owner must be set.
    if (!(owner.isSelected())) return false;

    NodeRealizer node;
    if (owner.getSourcePort() == this) {
      node = owner.getSourceView();
      // With alternateFlow the source port is measured from the target node.
      if (NodeRealizer.alternateFlow) node = owner.getTargetView();
    } else {
      node = owner.getTargetView();
    }

    double absX = absoluteX(node);
    double absY = absoluteY(node);
    
    // The 6 by 6 box is inclusive: a point exactly 3 away on either axis still hits.
    return 
      !(absX - 3 > x ||
	absX + 3 < x ||
	absY - 3 > y ||
	absY + 3 < y);
  }

  /**
   * Returns the absolute location of this port.
   */
  b.geom.Point location() {
    NodeRealizer node;
    if (owner.getSourcePort() == this) {
      node = owner.getSourceView();
      if (NodeRealizer.alternateFlow) node = owner.getTargetView();
    } else
      node = owner.getTargetView();
    return new b.geom.Point(absoluteX(node), absoluteY(node));
  }
  
  /**
   * Adds the absolute bounds of this Port. 
   */
  public void addBoundsTo(Rectangle2D result, NodeRealizer node) {
    result.add(absoluteX(node), absoluteY(node));
  }

  /**
   * Returns the relative x value.
   */
  public double getX() {
    return x;
  }

  /**
   * Returns the relative y value.
   */
  public double getY() {
    return y;
  }
  
  /**
   * Translates to the absolute x value.
   */
  public double absoluteX(NodeRealizer node) {
    return node.getX() + x;
  }

  /**
   *Translates to the absolute y value.
   */
  public double absoluteY(NodeRealizer node) {
    return node.getY() + y;
  }
  

  /**
   * Sets the relative x value.
   * Will mark this Port as dirty.
   */
  public void setX(double x) {
    // The owner is notified before the value changes.
    markDirty();
    this.x = x;
  }

  /**
   * Sets the relative y value.
   * Will mark this Port as dirty.
   */
  public void setY(double y) {
    markDirty();
    this.y = y;
  }
  
  /** 
   * Sets the relative coordinates.
   * Will mark this Port as dirty.
   */
  public void setLocation(double x, double y) {
    markDirty();
    this.x = x;
    this.y = y;
  }

  /**
   * Writes the state for this Port. 
   */
  public void writeState(ObjectOutputStream os)
    throws IOException
  {
    // Always writes version 1; coordinates are narrowed to float, so precision beyond float is
    // lost on a round trip.
    os.writeByte(1);
    os.writeFloat((float)x);
    os.writeFloat((float)y);
  }
  
  
  /**
   * Reads the state for this Port.
   */
  public void readState(ObjectInputStream is)
    throws IOException, ClassNotFoundException
  {
    switch (is.readByte()) {
    // Version 0 carries one extra byte, skipped before falling through to the version 1 layout.
    case 0:
      is.readByte();
    case 1:
      x = is.readFloat();
      y = is.readFloat();
      break;
    default:
      // Any other version byte aborts reading, leaving x and y unchanged.
      throw new b.io.UnsupportedVersionException();
    }
  }
  
  public String toString() {
    return "Port: (" + getX() + ',' + getY() + ')';
  }
}
