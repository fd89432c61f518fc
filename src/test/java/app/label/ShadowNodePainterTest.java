/*
 * Paints a 60x40 node at (10, 10) with ShadowNodePainter onto a white image and samples five
 * pixels to check the shadow, highlight, fill, outline and corner in normal, sloppy and
 * transparent modes. It also checks that the hit test follows the shadow offset.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ShadowNodePainterTest {
    static int[] paint(ShadowNodePainter p, BasicNodeRealizer nr, boolean sloppy) {
        BufferedImage img = new BufferedImage(90, 70, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, 90, 70);
        if (sloppy) {
            p.paintSloppy(nr, g);
        } else {
            p.paint(nr, g);
        }
        // shadow, highlight, fill, top outline, corner
        int[][] at = {{72, 30}, {14, 14}, {60, 45}, {40, 10}, {10, 10}};
        // Alpha is dropped so each entry is a plain 0xRRGGBB value.
        int[] r = new int[at.length];
        for (int i = 0; i < at.length; i++) {
            r[i] = img.getRGB(at[i][0], at[i][1]) & 0xffffff;
        }
        return r;
    }

    @Test
    public void paintsShadowedNode() {
        ShadowNodePainter p = new ShadowNodePainter();
        BasicNodeRealizer nr = new BasicNodeRealizer();
        nr.setLocation(10, 10);
        nr.setSize(60, 40);
        int[] c = paint(p, nr, false);
        // The node spans x 10 to 70 and y 10 to 50, so (72, 30) lies just right of it. That pixel
        // must be a gray (equal channels, since the value divides by 0x10101) darker than
        // 0xf0f0f0. The highlight must differ from the fill and keep some blue.
        assertTrue(c[0] < 0xf0f0f0 && c[0] % 0x10101 == 0);
        assertTrue(c[1] != 0xffcc00 && (c[1] & 0xff) > 0);
        // The fill is 0xffcc00 and the top outline black, while the corner pixel stays white.
        assertArrayEquals(new int[] {0xffcc00, 0, 0xffffff}, new int[] {c[2], c[3], c[4]});
        // Sloppy painting draws no shadow and no highlight, so (14, 14) shows the fill, and it
        // paints the corner black.
        assertArrayEquals(new int[] {0xffffff, 0xffcc00, 0xffcc00, 0, 0}, paint(p, nr, true));
        nr.setTransparent(true);
        c = paint(p, nr, false);
        // A transparent realizer leaves the highlight and fill pixels white but still draws the
        // black outline.
        assertArrayEquals(new int[] {0xffffff, 0xffffff, 0}, new int[] {c[1], c[2], c[3]});

        // With a shadow offset of 20, (12, 12) is inside the node yet not hit by the painter,
        // while (40, 30) is hit.
        p.setShadowOffset(20);
        assertFalse(p.containsPoint(nr, 12, 12));
        assertTrue(nr.contains(12, 12) && p.containsPoint(nr, 40, 30));
    }
}
