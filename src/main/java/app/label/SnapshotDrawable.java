package app.label;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * A snapshot image drawn over the canvas at its pixel bounds, faded by the progress of its
 * animation: fading in its opacity is the progress, fading out one minus the progress.
 */
final class SnapshotDrawable implements Paintable {

    private final BufferedImage image;
    private final Rectangle bounds;
    private final boolean fadeIn;
    private double progress;

    private SnapshotDrawable(BufferedImage image, Rectangle bounds, boolean fadeIn) {
        this.image = image;
        this.bounds = bounds;
        this.fadeIn = fadeIn;
    }

    /**
     * Creates the drawable; the image's outer <code>fade</code> pixels are made transparent toward
     * the border, so the snapshot has soft edges.
     */
    static SnapshotDrawable create(BufferedImage img, Rectangle bounds, int fade, boolean fadeIn) {
        int w = img.getWidth();
        int h = img.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Distance to the nearest border: 0 on the outermost ring of pixels, 1 on the
                // next, and so on.
                int edgeDistance = Math.min(Math.min(x, y), Math.min(w - 1 - x, h - 1 - y));
                if (edgeDistance < fade) {
                    int argb = img.getRGB(x, y);
                    // Alpha is scaled by (distance + 1) / (fade + 1) with integer division. With
                    // fade 3, ring 0 keeps a quarter of its alpha and ring 2 keeps three quarters.
                    // Pixels that are already transparent stay transparent.
                    int alpha = (argb >>> 24) * (edgeDistance + 1) / (fade + 1);
                    img.setRGB(x, y, (alpha << 24) | (argb & 0xffffff));
                }
            }
        }
        // The pixels are changed in place, so the caller's image carries the soft edges too.
        return new SnapshotDrawable(img, bounds, fadeIn);
    }

    void setProgress(double t) {
        progress = t;
    }

    public void paint(Graphics2D g) {
        double alpha = fadeIn ? progress : 1 - progress;
        Composite old = g.getComposite();
        // The opacity is clamped to 0..1 because AlphaComposite.getInstance throws
        // IllegalArgumentException for values outside that range.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float) Math.max(0, Math.min(1, alpha))));
        g.drawImage(image, bounds.x, bounds.y, null);
        // The previous composite is restored so later painting on g is not faded.
        g.setComposite(old);
    }
}
