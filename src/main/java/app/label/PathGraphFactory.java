package app.label;

import java.util.HashMap;
import java.util.Map;

import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Item;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.Builder;

/**
 * Builds DefaultGraphs and copies graphs node by node and edge by edge, with copies of their
 * realizers and edge views when both graphs are DefaultGraphs.
 */
public class PathGraphFactory implements Builder {

    public Node createNode(Graph g, Node predecessor) {
        // The predecessor plays no part here.
        return g.createNode();
    }

    public Item createEdge(Graph g, Node s, Node t, Item predecessor) {
        return g.createEdge(s, t);
    }

    public Graph createGraph() {
        return new DefaultGraph();
    }

    public void copyGraph(Graph src, Graph dst) {
        // These fresh maps are dropped after the copy, for callers that do not need the mapping.
        copyGraph(src, dst, new HashMap(), new HashMap());
    }

    /**
     * Copies src's nodes and edges into dst, putting original -> copy into the maps.
     */
    public void copyGraph(Graph src, Graph dst, Map nodeMap, Map edgeMap) {
        // Realizers and edge views are copied only when both graphs are DefaultGraphs; otherwise
        // only the structure is copied.
        boolean views = src instanceof DefaultGraph && dst instanceof DefaultGraph;
        for (NodeCursor nc = src.nodes(); nc.ok(); nc.next()) {
            Node n = nc.node();
            Node copy = createNode(dst, n);
            if (views) {
                ((DefaultGraph)dst).setNodeRealizer(copy, ((DefaultGraph)src).getNodeRealizer(n).createCopy());
            }
            nodeMap.put(n, copy);
        }
        // Edges come second because their endpoints are looked up in nodeMap, which the node loop
        // fills.
        for (EdgeCursor ec = src.edges(); ec.ok(); ec.next()) {
            Item e = ec.edge();
            Item copy = createEdge(dst, (Node)nodeMap.get(e.getSource()), (Node)nodeMap.get(e.getTarget()), e);
            if (views) {
                ((DefaultGraph)dst).setEdgeView(copy, ((DefaultGraph)src).getEdgeView(e).createCopy());
            }
            edgeMap.put(e, copy);
        }
    }
}
