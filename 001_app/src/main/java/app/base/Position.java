package app.base;

/**
 * An immutable point in world coordinates.
 */
public class Position {

    private final double x;

    private final double y;


    public Position(double x, double y) {
        this.x = x;
        this.y = y;
    }


    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
