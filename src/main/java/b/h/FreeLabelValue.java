package b.h;

/**
 * Value of the free model {@link Zk}: the offset of the label box's upper-left corner from the
 * owner's upper-left corner.
 */
public class FreeLabelValue {
	private double dx;
	private double dy;

	/**
	 * Offsets are in absolute units; (0, 0) puts both upper-left corners together.
	 */
	public FreeLabelValue(double dx, double dy) {
		this.dx = dx;
		this.dy = dy;
	}

	public double getOffsetX() {
		return dx;
	}

	public double getOffsetY() {
		return dy;
	}
}
