package b.geom;

/**
 * An immutable axis-parallel rectangle given by its upper-left corner (y grows downwards) and size.
 */
public class Rect {
	/**
	 * The right edge is x + width and the bottom edge is y + height, as OrientedBox uses them.
	 */
	public final double x;
	public final double y;
	public final double width;
	public final double height;

	public Rect(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
