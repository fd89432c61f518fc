package app.label;

import java.awt.datatransfer.DataFlavor;

/**
 * The one data flavor under which {@link GraphData} is transferred.
 */
final class GraphFlavor {

    /**
     * One shared instance; GraphTransferable compares flavors against it with equals.
     */
    private static final DataFlavor FLAVOR = new DataFlavor(GraphData.class, "Graph");

    static DataFlavor getDataFlavor() {
        return FLAVOR;
    }
}
