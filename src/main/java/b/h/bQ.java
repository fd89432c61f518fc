package b.h;

import app.label.NodeRealizer;
import b.geom.OrientedBox;
import b.geom.Rect;
import b.geom.Size;

/**
 * Label model with fixed positions around or inside the owner. The mode is a bit mask of the
 * allowed positions; a value is an Integer holding one of those bits: 1 N, 2 NW, 4 NE, 8 E, 16 W,
 * 32 S, 64 SW, 128 SE outside the owner; 256 center, 512 bottom, 1024 top, 2048 left, 4096 right,
 * 8192 top-left, 16384 top-right, 32768 bottom-left, 65536 bottom-right inside. Outside positions
 * keep the distance to the owner's border, inside positions are inset by it.
 */
public class bQ implements LabelModel {
	/*
	 * Per position bit: where the box lies along x and y; -2 outside before, -1 inside at the
	 * start, 0 centered, 1 inside at the end, 2 outside after.
	 */
	private static final int[] HORIZONTAL = {0, -2, 2, 2, -2, 0, -2, 2, 0, 0, 0, -1, 1, -1, 1, -1, 1};
	/**
	 * Both tables are indexed by bit number, so each needs 17 entries, one per position bit.
	 */
	private static final int[] VERTICAL = {-2, -2, -2, 0, 0, 2, 2, 2, 0, 1, -1, 0, 0, -1, -1, 1, 1};

	private final int mode;
	private double distance;

	public bQ(int mode, double distance) {
		this.mode = mode;
		this.distance = distance;
	}

	public int getMode() {
		return mode;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/** True for an Integer with exactly one bit, which the mode allows. */
	public boolean isValidValue(Object value) {
		if (!(value instanceof Integer)) {
			return false;
		}
		int code = ((Integer) value).intValue();
		// bitCount rules out 0 and combined positions before the mode is checked.
		return Integer.bitCount(code) == 1 && (mode & code) != 0;
	}

	/** The lowest allowed position. */
	public Object getDefaultValue() {
		// Example: mode 40 (8 | 32) gives 8, which is E.
		return Integer.valueOf(Integer.lowestOneBit(mode));
	}

	/** Returns the allowed position whose box center lies nearest to the given box's center. */
	public Object computeValue(OrientedBox box, NodeRealizer owner) {
		// Candidates use the given box's own size, so only their position differs.
		Size size = new Size(box.getWidth(), box.getHeight());
		Rect bounds = box.getBoundingBox();
		double cx = bounds.x + bounds.width / 2;
		double cy = bounds.y + bounds.height / 2;
		Integer best = null;
		double bestDist = Double.MAX_VALUE;
		// bits &= bits - 1 clears the lowest bit, so each allowed position is visited once, lowest
		// first.
		for (int bits = mode; bits != 0; bits &= bits - 1) {
			Integer value = Integer.valueOf(Integer.lowestOneBit(bits));
			Rect candidate = computeBounds(size, owner, value).getBoundingBox();
			double dx = candidate.x + candidate.width / 2 - cx;
			double dy = candidate.y + candidate.height / 2 - cy;
			// The strict comparison keeps the lower bit on ties; with mode 0 the loop never runs
			// and null is returned.
			if (dx * dx + dy * dy < bestDist) {
				bestDist = dx * dx + dy * dy;
				best = value;
			}
		}
		return best;
	}

	public OrientedBox computeBounds(Size size, NodeRealizer owner, Object value) {
		// The bit number indexes the tables: 32 (S) has 5 trailing zeros.
		int i = Integer.numberOfTrailingZeros(((Integer) value).intValue());
		double w = size.getWidth();
		double h = size.getHeight();
		double x = place(HORIZONTAL[i], owner.getX(), owner.getWidth(), w);
		double y = place(VERTICAL[i], owner.getY(), owner.getHeight(), h);
		return new OrientedBox(x, y + h, w, h, 0, -1);
	}

	/** Start coordinate of a label of length len placed along an owner side from start to start + ownerLen. */
	private double place(int where, double start, double ownerLen, double len) {
		switch (where) {
			// Example: start 0, distance 2, len 10 gives -12, so the label ends 2 before the
			// owner.
			case -2: return start - distance - len;
			case -1: return start + distance;
			case 1: return start + ownerLen - distance - len;
			case 2: return start + ownerLen + distance;
			default: return start + (ownerLen - len) / 2;
		}
	}
}
