package app.label;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/**
 * A group of {@link HandleRectangle}s that share one painter.
 */
class HandleGroup {

    /** Paints handles as squares, filled or hollow, rotated by their angle. */
    static class Painter {
        static final int FILLED = 0;
        static final int HOLLOW = 1;

        /** The style handles are painted in: {@link #FILLED} or {@link #HOLLOW}. */
        int handleStyle = FILLED;

        /**
         * The style argument decides the shape; the handleStyle field is not read here.
         */
        void paintHandle(Graphics2D g, int x, int y, int w, int h, double angle, int style) {
            AffineTransform old = g.getTransform();
            // Rotates about the handle center: x=10, y=20, w=4, h=6 turns around (12, 23).
            g.rotate(angle, x + w / 2.0, y + h / 2.0);
            if (style == FILLED) {
                g.fillRect(x, y, w, h);
            } else {
                g.drawRect(x, y, w, h);
            }
            // Restoring the transform keeps the rotation from affecting later drawing on g.
            g.setTransform(old);
        }
    }

    private final Painter painter;

    HandleGroup(Painter painter) {
        this.painter = painter;
    }

    static Painter getPainter(HandleGroup group) {
        return group.painter;
    }
}
