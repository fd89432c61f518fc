package app.label;

/**
 * A fixed point an edge path runs through, in absolute coordinates.
 */
public class Bend {
    /**
     * The position is fixed at construction, and only the selection can change.
     */
    private final double x;
    private final double y;
    private boolean selected;

    Bend(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
