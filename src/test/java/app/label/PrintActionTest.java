/*
 * Prints the shared fixture view with a PrintAction into a fresh temporary folder, waits for the
 * view's print state to complete, and checks where ink falls on the single page image, both with
 * and without setPrintable.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrintActionTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Prints the view with a PrintAction and returns the one page the stand-in job wrote. */
    BufferedImage print(boolean printable) throws Exception {
        File d = dir.newFolder();
        // Each call creates a new folder and points the printerjob.dir property at it, so exactly
        // one page file is expected there.
        System.setProperty("printerjob.dir", d.getPath());
        Graph2DView v = Graph2DViewTest.view();
        v.setPrintable(printable);
        new PrintAction(v).actionPerformed(null);
        PrintState s = Graph2DView.getPrintState(v);
        // Printing finishes asynchronously, so this polls up to 100 * 20 ms.
        for (int i = 0; i < 100 && !s.isComplete(); i++) Thread.sleep(20);
        assertTrue(s.isComplete());
        assertEquals(1, d.list().length);
        return ImageIO.read(d.listFiles()[0]);
    }

    @Test
    public void printsThePage() throws Exception {
        boolean[] modes = {false, true};
        for (int i = 0; i < 2; i++) {
            BufferedImage img = print(modes[i]);
            // Letter page, imageable area from (72, 72), graph box (0, 0, 130, 70) scaled by 3.6
            assertTrue(Graph2DViewTest.ink(img, 300, 192, 312, 204) > 0);
            // A covers 72 to 180 and B covers x 432 to 540 and y 216 to 324. The two boxes sit
            // inside them.
            assertTrue(Graph2DViewTest.ink(img, 80, 80, 170, 170) > 50);
            assertTrue(Graph2DViewTest.ink(img, 440, 224, 530, 314) > 50);
            // The graph ends at 72 + 70 * 3.6 = 324, so everything from y 330 down the 792-high
            // page must be blank.
            assertEquals(0, Graph2DViewTest.ink(img, 0, 330, 612, 792));
        }
    }
}
