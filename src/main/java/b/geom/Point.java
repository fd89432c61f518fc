/*
 * Immutable pair of double coordinates, read only through its two getters.
 */
package b.geom;

/**
 * An immutable point.
 */
public class Point {
	private final double x;
	private final double y;

	public Point(double x, double y) {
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
