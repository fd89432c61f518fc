package app.label;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/**
 * Simple {@link Transferable} implementation for transferring {@link app.label.GraphData} objects.
 *
 * @see GraphFlavor
 * @see app.label.GraphData
 */
final class GraphTransferable implements Transferable {


    /**
     * The one piece of data that this data provider provides.
     */
    private final GraphData data;


    /**
     * Creates a new data provider for <code>data</code>.
     */
    GraphTransferable(GraphData data) {
        this.data = data;
    }


    // Interface implementation.
    
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        // A flavor equal to GraphFlavor.getDataFlavor() is accepted. The stored data object itself
        // is returned.
        if (!isDataFlavorSupported(flavor)) throw new UnsupportedFlavorException(flavor);
        return data;
    }

    public DataFlavor[] getTransferDataFlavors() {
        // A new array is built on every call, so callers may modify it.
        return new DataFlavor[] { GraphFlavor.getDataFlavor() };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        // Support is tested with equals, not identity.
        return GraphFlavor.getDataFlavor().equals(flavor);
    }
}
