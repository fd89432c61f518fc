/*
 * Paints a node as a rounded rectangle whose corner arc equals the shadow offset, and uses the
 * same shape for hit testing. A full paint runs in order: an optional blurred drop shadow from a
 * shared renderer, the fill, the outline, and a translucent curved overlay with a fading gradient
 * over the upper-left part of the node. Sloppy mode draws only the bounding rectangle. The static
 * BasicNodeRealizer.fallThrough flag alters both that early return and the overlay's paint.
 */
package app.label;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ShadowNodePainter extends BaseNodePainter implements b_ {
    public static final String SHADOW_PAINTING = "y.view.ShadowNodePainter.SHADOW_PAINTING";
    private double shadowOffset;
    private boolean shadowVisible;
    private Color shadowColor;

    public ShadowNodePainter() {
        this.shadowOffset = 3.0d;
        this.shadowVisible = true;
        this.shadowColor = DropShadowRenderer.defaultColor;
    }

    protected void paintNode(BasicNodeRealizer node, Graphics2D gfx, boolean sloppy) {
        if (sloppy) {
            // sloppy mode only draws the plain bounding rectangle
            paintRectangles(node, gfx);
            // With fallThrough set, the full shadowed painting is drawn on top of the rectangles
            // as well.
            if (!BasicNodeRealizer.fallThrough) {
                return;
            }
        }
        paintShadow(node, gfx);
    }

    private void paintRectangles(BasicNodeRealizer node, Graphics2D gfx) {
        Rectangle2D.Double bounds = node.getBoundingBox();
        if (prepareFill(node, gfx)) {
            // Casting to int truncates, so a box at x 10.7 with width 20.9 is drawn at 10 with
            // width 20.
            gfx.fillRect((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
        }
        if (prepareLine(node, gfx)) {
            gfx.drawRect((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight());
        }
    }

    private void paintShadow(BasicNodeRealizer node, Graphics2D gfx) {
        paintBlurredShadow(node, gfx);
        fillShadow(node, gfx);
        drawShadowOutline(node, gfx);
        fillShadowPath(node, gfx);
    }

    protected void paintBlurredShadow(BasicNodeRealizer node, Graphics2D gfx) {
        if (DropShadowRenderer.shouldPaint(node, gfx, isShadowVisibleFor(node))) {
            // The renderer is a shared instance, so color and offset are set on every call before
            // painting instead of being kept from an earlier node.
            DropShadowRenderer renderer = RenderingDefaults.getInstance().shadowRenderer;
            renderer.setColor(getShadowColorFor(node));
            renderer.setOffset(getShadowOffsetFor(node));
            renderer.paint(gfx, node.getX(), node.getY(), node.getWidth(), node.getHeight());
        }
    }

    protected void fillShadow(BasicNodeRealizer node, Graphics2D gfx) {
        Color oldPaint = gfx.getColor();
        Color fillPaint = getFillColor(node, useSelectionStyle(node, gfx));
        if (fillPaint != null) {
            gfx.setColor(fillPaint);
            gfx.fill(getShadowShape(node));
        }
        gfx.setColor(oldPaint);
    }

    protected void drawShadowOutline(BasicNodeRealizer node, Graphics2D gfx) {
        Stroke oldStroke = gfx.getStroke();
        Color oldPaint = gfx.getColor();
        boolean selected = useSelectionStyle(node, gfx);
        Color outlinePaint = getLineColor(node, selected);
        if (outlinePaint != null) {
            Stroke outlineStroke = getLineStroke(node, selected);
            // Only a non-null color together with a non-null stroke draws the outline; the old
            // stroke and color are restored either way.
            if (outlineStroke != null) {
                gfx.setColor(outlinePaint);
                gfx.setStroke(outlineStroke);
                gfx.draw(getShadowShape(node));
            }
        }
        gfx.setStroke(oldStroke);
        gfx.setColor(oldPaint);
    }

    protected void fillShadowPath(BasicNodeRealizer node, Graphics2D gfx) {
        Paint old = gfx.getPaint();
        if (setupShadowPaint(node, gfx)) {
            float[] shadowData = computeShadowSizes(node);
            float x = (float) node.getX();
            float y = (float) node.getY();
            float w = shadowData[0];
            float h = shadowData[1];
            float cornerSize = shadowData[2];
            float offset = shadowData[3];
            GeneralPath shadowPath = new GeneralPath();
            // For a 65 by 32 overlay with corner 3 and offset 2.25 at the origin, the path starts
            // at (0.75, 3), rounds to (3, 0.75), runs along the top to (62, 0.75), rounds to
            // (64.25, 3), then curves through (34.75, 18.25) to (3, 31.25) and (0.75, 29) before
            // closing, covering the upper-left with a curved lower-right edge.
            shadowPath.moveTo(x + cornerSize - offset, y + cornerSize);
            shadowPath.quadTo(x + cornerSize - offset, y + cornerSize - offset, x + cornerSize, y + cornerSize - offset);
            shadowPath.lineTo(x + w - cornerSize, y + cornerSize - offset);
            shadowPath.quadTo(x + w - cornerSize + offset, y + cornerSize - offset, x + w - cornerSize + offset, y + cornerSize);
            shadowPath.quadTo(x + w - cornerSize + offset, y + cornerSize + offset, x + w * 0.5f + offset, y + h * 0.5f + offset);
            shadowPath.quadTo(x + cornerSize + offset, y + h - cornerSize + offset, x + cornerSize, y + h - cornerSize + offset);
            shadowPath.quadTo(x + cornerSize - offset, y + h - cornerSize + offset, x + cornerSize - offset, y + h - cornerSize);
            shadowPath.closePath();
            gfx.fill(shadowPath);
        }
        gfx.setPaint(old);
    }

    protected boolean setupShadowPaint(BasicNodeRealizer node, Graphics2D gfx) {
        if (node.isTransparent()) {
            return false;
        }
        Paint shadowPaint = createShadowPaint(node, gfx);
        if (shadowPaint == null) {
            return false;
        }
        gfx.setPaint(shadowPaint);
        return true;
    }

    protected Paint createShadowPaint(BasicNodeRealizer node, Graphics2D gfx) {
        boolean fallThrough = BasicNodeRealizer.fallThrough;
        float[] shadowData = computeShadowSizes(node);
        float offset = shadowData[3];
        float dx = shadowData[0] - offset - offset;
        float dy = shadowData[1] - offset - offset;
        float dr = dx * dx + dy * dy;
        Color baseColor = getSecondaryFillColor(node, useSelectionStyle(node, gfx));
        Color startColor;
        Color endColor;
        // Without a secondary fill color, or with fallThrough set, the overlay uses white instead;
        // either way alpha fades from 220 to 32.
        if (baseColor != null && !fallThrough) {
            startColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 220);
            endColor = new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), 32);
        } else {
            startColor = new Color(255, 255, 255, 220);
            endColor = new Color(255, 255, 255, 32);
        }
        if (useGradient(gfx)) {
            float x = (float) node.getX();
            float y = (float) node.getY();
            // With the example sizes dx is 60.5, dy 27.5 and dr 4416.5, so the gradient runs from
            // the node's corner to about (11.1, 26.5), fading mostly downward across a wide
            // overlay.
            Paint gradient = new GradientPaint(x, y, startColor, x + dy * dy / dr * shadowData[0], y + dx * dx / dr * shadowData[1], endColor);
            if (!fallThrough) {
                return gradient;
            }
        }
        // A solid end color is returned when gradients are not used for this graphics context or
        // when fallThrough is set.
        return endColor;
    }

    // Returns width, height, corner size and offset of the shadow shape.
    private float[] computeShadowSizes(BasicNodeRealizer node) {
        double shadowOffset = getShadowOffsetFor(node);
        double nodeWidth = node.getWidth();
        double nodeHeight = node.getHeight();
        // Width is 65% of the node and height 80%, each raised to at least twice the offset but
        // never past the node's own size. Corner size is the offset capped at half the smaller
        // side, and the inner offset is three quarters of that, capped at 40% of each side. For a
        // 100 by 40 node with offset 3 this gives 65, 32, 3 and 2.25.
        float shadowWidth = (float) Math.min(nodeWidth, Math.max(0.65d * nodeWidth, shadowOffset * 2.0d));
        float shadowHeight = (float) Math.min(nodeHeight, Math.max(0.8d * nodeHeight, shadowOffset * 2.0d));
        float cornerSize = (float) Math.min(shadowOffset, Math.min(shadowWidth * 0.5d, shadowHeight * 0.5d));
        float offset = (float) Math.min(cornerSize * 0.75d, Math.min(shadowWidth * 0.4d, shadowHeight * 0.4d));
        return new float[]{shadowWidth, shadowHeight, cornerSize, offset};
    }

    /**
     * Per-node hooks such as this one default to the painter-wide setting and can be overridden by
     * subclasses.
     */
    protected boolean isShadowVisibleFor(BasicNodeRealizer node) {
        return getShadowVisible();
    }

    public boolean getShadowVisible() {
        return this.shadowVisible;
    }

    public void setShadowVisible(boolean visible) {
        this.shadowVisible = visible;
    }

    protected double getShadowOffsetFor(BasicNodeRealizer node) {
        return getShadowOffset();
    }

    public double getShadowOffset() {
        return this.shadowOffset;
    }

    /**
     * The offset also sets the corner arc of the node shape and clamps the overlay sizes, so
     * changing it alters outline, fill and hit testing, not only the shadow.
     */
    public void setShadowOffset(double offset) {
        this.shadowOffset = offset;
    }

    protected Color getShadowColorFor(BasicNodeRealizer node) {
        return getShadowColor();
    }

    public Color getShadowColor() {
        return this.shadowColor;
    }

    public void setShadowColor(Color color) {
        this.shadowColor = color;
    }

    /**
     * Hits are tested against the rounded shape, so points in the cut-off corners miss.
     */
    public boolean containsPoint(BasicNodeRealizer node, double x, double y) {
        return getShadowShape(node).contains(x, y);
    }

    private RoundRectangle2D.Double getShadowShape(BasicNodeRealizer node) {
        double offset = getShadowOffsetFor(node);
        // Arc width and height are diameters, so an offset of 3 rounds each corner with radius
        // 1.5.
        return new RoundRectangle2D.Double(node.getX(), node.getY(), node.getWidth(), node.getHeight(), offset, offset);
    }
}
