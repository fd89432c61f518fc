package b.geom;

/**
 * A possibly rotated rectangle: the anchor is its lower-left corner, the up vector (a unit vector,
 * normally (0, -1) since y grows downwards) points from the lower to the upper side, and the width
 * runs along the up vector turned clockwise, (-upY, upX).
 */
public class OrientedBox {
	private double anchorX;
	private double anchorY;
	private final double width;
	private final double height;
	private final double upX;
	private final double upY;

	public OrientedBox(double anchorX, double anchorY, double width, double height, double upX, double upY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		this.width = width;
		this.height = height;
		this.upX = upX;
		this.upY = upY;
	}

	public double getAnchorX() {
		return anchorX;
	}

	public double getAnchorY() {
		return anchorY;
	}

	public double getUpX() {
		return upX;
	}

	public double getUpY() {
		return upY;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	/** Moves this box in place. */
	public void moveBy(double dx, double dy) {
		// The anchor is the only mutable state; size and direction never change.
		anchorX += dx;
		anchorY += dy;
	}

	/** Returns a moved copy of this box. */
	public OrientedBox getTranslated(double dx, double dy) {
		return new OrientedBox(anchorX + dx, anchorY + dy, width, height, upX, upY);
	}

	/** Corner coordinates x0, y0, ..., x3, y3: anchor, lower-right, upper-right, upper-left. */
	private double[] corners() {
		// The width vector is up turned clockwise: up (0, -1) with width 4 gives (4, 0).
		double rx = -upY * width;
		double ry = upX * width;
		double ux = upX * height;
		double uy = upY * height;
		// Example: anchor (0, 10), width 4, height 10, up (0, -1) gives corners (0, 10), (4, 10),
		// (4, 0), (0, 0).
		return new double[] {anchorX, anchorY, anchorX + rx, anchorY + ry,
				anchorX + rx + ux, anchorY + ry + uy, anchorX + ux, anchorY + uy};
	}

	/** Returns the smallest axis-parallel rectangle holding this box. */
	public Rect getBoundingBox() {
		double[] c = corners();
		// Starting from the first corner avoids sentinel values.
		double minX = c[0], maxX = c[0], minY = c[1], maxY = c[1];
		for (int i = 2; i < 8; i += 2) {
			minX = Math.min(minX, c[i]);
			maxX = Math.max(maxX, c[i]);
			minY = Math.min(minY, c[i + 1]);
			maxY = Math.max(maxY, c[i + 1]);
		}
		return new Rect(minX, minY, maxX - minX, maxY - minY);
	}

	/**
	 * Tells whether the box and the rectangle overlap (touching counts), both grown by eps, by
	 * looking for a separating axis among the rectangle's and the box's side directions.
	 */
	public static boolean intersects(OrientedBox box, Rect rect, double eps) {
		double[] b = box.corners();
		double[] r = {rect.x, rect.y, rect.x + rect.width, rect.y,
				rect.x + rect.width, rect.y + rect.height, rect.x, rect.y + rect.height};
		// Two convex quadrilaterals are disjoint only if they separate along one side direction;
		// these four cover the sides of both shapes.
		double[] axes = {1, 0, 0, 1, box.upX, box.upY, -box.upY, box.upX};
		for (int a = 0; a < 8; a += 2) {
			double minB = Double.MAX_VALUE, maxB = -Double.MAX_VALUE;
			double minR = Double.MAX_VALUE, maxR = -Double.MAX_VALUE;
			for (int i = 0; i < 8; i += 2) {
				// The axes are unit vectors, so eps is in coordinate units.
				double pb = b[i] * axes[a] + b[i + 1] * axes[a + 1];
				double pr = r[i] * axes[a] + r[i + 1] * axes[a + 1];
				minB = Math.min(minB, pb);
				maxB = Math.max(maxB, pb);
				minR = Math.min(minR, pr);
				maxR = Math.max(maxR, pr);
			}
			// Both intervals grow by eps at each end, so gaps up to 2 eps still count as overlap.
			if (maxB + eps < minR - eps || maxR + eps < minB - eps) {
				return false;
			}
		}
		return true;
	}
}
