package app.label;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

/**
 * Paints a soft shadow behind a box, moved down and right by an offset. The shadow is built from
 * stacked translucent rounded rectangles, so it is darkest in the middle and fades at the rim.
 */
public class DropShadowRenderer {
    /** Colour new painters start with. */
    public static Color defaultColor = new Color(0, 0, 0, 80);

    /** Width in pixels of the fading rim. */
    private static final int BLUR = 4;

    /**
     * Copies the static default at construction. Later changes to defaultColor do not reach
     * existing renderers.
     */
    private Color color = defaultColor;
    private double offset = 3;

    /**
     * Whether a shadow should be painted: it is visible, the node fills its shape and speed is
     * not preferred over quality.
     */
    public static boolean shouldPaint(BasicNodeRealizer node, Graphics2D gfx, boolean visible) {
        return visible && !node.isTransparent()
                && gfx.getRenderingHint(RenderingHints.KEY_RENDERING) != RenderingHints.VALUE_RENDER_SPEED;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    /** Paints the shadow of the box (x, y, w, h); the graphics' colour is kept. */
    public void paint(Graphics2D g, double x, double y, double w, double h) {
        Color old = g.getColor();
        // The alpha is split over the BLUR layers, so the overlapping middle adds up to about the
        // full colour. For example, alpha 80 gives 20 per layer. The minimum of 1 keeps a very
        // faint colour visible.
        g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), Math.max(1, color.getAlpha() / BLUR)));
        RoundRectangle2D.Double r = new RoundRectangle2D.Double();
        for (int i = 0; i < BLUR; i++) {
            // the outermost layer grows by BLUR/2, the innermost shrinks by BLUR/2 - 1
            double grow = BLUR / 2.0 - i;
            // With BLUR 4, grow is 2, 1, 0 and -1. A 100 by 50 box gives layers 104 by 54 down to
            // 98 by 48, with arcs from 8 down to 2.
            r.setRoundRect(x + offset - grow, y + offset - grow, w + 2 * grow, h + 2 * grow, BLUR + 2 * grow, BLUR + 2 * grow);
            g.fill(r);
        }
        g.setColor(old);
    }
}
