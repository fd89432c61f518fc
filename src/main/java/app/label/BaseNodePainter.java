package app.label;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

/**
 * Base for realizer painters: both paint calls go to paintNode, and the helpers read the colours
 * and stroke from the realizer, using a darker fill while it is selected.
 */
public abstract class BaseNodePainter implements b_ {

    public void paint(BasicNodeRealizer node, Graphics2D gfx) {
        paintNode(node, gfx, false);
    }

    public void paintSloppy(BasicNodeRealizer node, Graphics2D gfx) {
        paintNode(node, gfx, true);
    }

    protected abstract void paintNode(BasicNodeRealizer node, Graphics2D gfx, boolean sloppy);

    /** Sets the fill colour on gfx; false when there is nothing to fill. */
    protected boolean prepareFill(BasicNodeRealizer node, Graphics2D gfx) {
        // A selected node gets Color.darker of its fill, and a missing fill stays null.
        Color fill = getFillColor(node, useSelectionStyle(node, gfx));
        if (fill == null) {
            return false;
        }
        gfx.setColor(fill);
        return true;
    }

    /** Sets the line colour and stroke on gfx; false when there is no outline to draw. */
    protected boolean prepareLine(BasicNodeRealizer node, Graphics2D gfx) {
        boolean selected = useSelectionStyle(node, gfx);
        Color line = getLineColor(node, selected);
        Stroke stroke = getLineStroke(node, selected);
        // Either a missing colour or a missing stroke skips the outline.
        if (line == null || stroke == null) {
            return false;
        }
        gfx.setColor(line);
        gfx.setStroke(stroke);
        return true;
    }

    /** No colour for a transparent node. */
    protected Color getFillColor(BasicNodeRealizer node, boolean selected) {
        return node.isTransparent() ? null : selectedColor(node.getFillColor(), selected);
    }

    protected Color getSecondaryFillColor(BasicNodeRealizer node, boolean selected) {
        // Transparency does not clear the second fill colour.
        return selectedColor(node.getFillColor2(), selected);
    }

    protected Color getLineColor(BasicNodeRealizer node, boolean selected) {
        // Selection leaves the line colour and stroke unchanged.
        return node.getLineColor();
    }

    protected Stroke getLineStroke(BasicNodeRealizer node, boolean selected) {
        return node.getLineStroke();
    }

    protected boolean useSelectionStyle(BasicNodeRealizer node, Graphics2D gfx) {
        return node.isSelected();
    }

    /** Gradients are used unless the graphics asks for speed over quality. */
    protected boolean useGradient(Graphics2D gfx) {
        // Only an explicit speed hint turns gradients off, and an unset hint keeps them.
        return gfx.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
    }

    private static Color selectedColor(Color c, boolean selected) {
        // A null colour stays null even when the node is selected.
        return selected && c != null ? c.darker() : c;
    }
}
