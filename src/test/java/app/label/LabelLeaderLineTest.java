/*
 * Builds leader lines from one anchor toward a fixed rectangle for several constructor settings.
 * For each line it checks the hit test, the painted pixels on a black image, and the handle the
 * line creates.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class LabelLeaderLineTest {
    @Test
    public void drawsAndHitsLine() {
        // hp, vp, direction value, horizontal
        Object[][] cases = {{1, 0, 1, true}, {2, 0, 1, true}, {0, 4, null, false}, {0, 8, 0, false},
                {0, 0, null, true}, {0, 0, 1, false}};
        Rectangle2D r = new Rectangle2D.Double(110, 80, 20, 20);
        for (int i = 0; i < cases.length; i++) {
            Object[] c = cases[i];
            boolean h = ((Boolean) c[3]).booleanValue();
            LabelLeaderLine l = new LabelLeaderLine(((Integer) c[0]).byteValue(), ((Integer) c[1]).byteValue(), null,
                    50, 50, c[2], 0);
            assertEquals(h, l.contains(135, 50, r));
            assertEquals(!h, l.contains(50, 105, r));
            assertFalse(l.contains(20, 20, r));
            BufferedImage img = new BufferedImage(160, 130, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            l.paint(g, r);
            // A new TYPE_INT_RGB image starts all black, so any non-black pixel there is line ink.
            assertEquals(h, img.getRGB(135, 50) != 0xff000000);
            assertEquals(!h, img.getRGB(50, 105) != 0xff000000);
            // The handle keeps the same line and hit-tests the same point as the line does.
            LabelHandle lh = l.createHandle(r);
            assertSame(l, ((LeaderLineHandle) lh).line);
            assertEquals(h, lh.contains(135, 50));
        }
    }
}
