/*
 * Puts a GraphData on a private Clipboard through GraphTransferable and checks that the same
 * object comes back under the graph flavor, with no other flavor offered.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.Rectangle2D;

import org.junit.Test;

public class GraphTransferableTest {

    @Test
    public void clipboardGivesBackTheGraphData() throws Exception {
        DefaultGraph g = Graph2DViewTest.view().getGraph2D();
        GraphData d = new GraphData(g);
        // The source graph is cleared after the GraphData is built, yet the data still has the
        // fixture's box (A at 0, 0 and B ending at 130, 70) and its one edge, so the GraphData's
        // graph is unaffected by the clear.
        g.clear();
        Clipboard c = new Clipboard("test");
        c.setContents(new GraphTransferable(d), null);
        assertTrue(c.isDataFlavorAvailable(GraphFlavor.getDataFlavor()));
        GraphData back = (GraphData) c.getData(GraphFlavor.getDataFlavor());
        assertSame(d, back);
        assertEquals(new Rectangle2D.Double(0, 0, 130, 70), back.getGraph().getBoundingBox());
        assertEquals(1, back.getGraph().edges().size());
        // The string flavor is not offered, and asking for it must throw
        // UnsupportedFlavorException.
        assertFalse(c.isDataFlavorAvailable(DataFlavor.stringFlavor));
        try {
            c.getData(DataFlavor.stringFlavor);
            fail();
        } catch (UnsupportedFlavorException e) {
        }
    }
}
