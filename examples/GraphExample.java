/*
 * Builds a small demo on the Swing event thread. It registers a "Shadow" realizer configuration
 * whose b_ part is a ShadowNodePainter, builds two nodes with node(), joins them with an edge, and
 * shows the graph in a Graph2DView with area zoom and autoscroll modes. The configuration is
 * registered before node() asks for "Shadow" by name.
 */
import java.awt.Color;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import app.label.AreaZoomMode;
import app.label.AutoScrollMouseHandler;
import app.label.BasicNodeRealizer;
import app.label.DefaultGraph;
import app.label.Graph2DView;
import app.label.NLabel;
import app.label.RealizerRegistry;
import app.label.ShadowNodePainter;
import app.label.b_;
import app.reflect.Node;

/**
 * Shows two labelled nodes joined by an edge in a Graph2DView; drag a box to zoom into it.
 */
public class GraphExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                RealizerRegistry registry = BasicNodeRealizer.getFactory();
                Map parts = registry.createMap();
                // BasicNodeRealizer.paintShape paints through the configuration's b_ part whenever
                // one is set.
                parts.put(b_.class, new ShadowNodePainter());
                registry.addConfiguration("Shadow", parts);

                DefaultGraph graph = new DefaultGraph();
                Node a = node(graph, "Start", 60, 80, new Color(255, 204, 0));
                Node b = node(graph, "End", 320, 220, new Color(153, 204, 255));
                // createEdge reads each realizer's size, so the 100x40 nodes get ports at (50,
                // 20).
                graph.createEdge(a, b);

                Graph2DView view = new Graph2DView(graph);
                view.addViewMode(new AreaZoomMode());
                view.addViewMode(new AutoScrollMouseHandler());

                JFrame frame = new JFrame("Graph example: drag a box to zoom");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(view);
                frame.setSize(640, 480);
                frame.setVisible(true);
                view.setCenter(235, 170);
            }
        });
    }

    static Node node(DefaultGraph graph, String text, double x, double y, Color fill) {
        Node n = graph.createNode();
        BasicNodeRealizer r = new BasicNodeRealizer();
        // This replaces the plain NodeRealizer that createNode bound, and tells the realizer its
        // node.
        graph.setNodeRealizer(n, r);
        r.setConfiguration("Shadow");
        r.setFillColor(fill);
        r.setLocation(x, y);
        r.setSize(100, 40);
        r.addLabel(new NLabel(text));
        return n;
    }
}
