package app.label;

/**
 * A port on a node realizer; only its selection state is kept.
 */
public class NodePort {
    /**
     * Starts false; the copy constructor of NodeRealizer carries this flag over to the new port.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
