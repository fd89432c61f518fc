package app.label;

import java.awt.Graphics2D;

/**
 * A realizer configuration part that paints the node's shape.
 */
public interface b_ {
    /**
     * The realizer is passed in, so one instance can paint many nodes.
     */
    void paint(BasicNodeRealizer r, Graphics2D g);

    void paintSloppy(BasicNodeRealizer r, Graphics2D g);
}
