package b.h;

import app.label.NodeRealizer;
import b.geom.OrientedBox;
import b.geom.Size;

/**
 * Free label model: the label may sit anywhere; its value is a {@link FreeLabelValue}.
 */
public class Zk implements LabelModel {
	public Zk() {
	}

	public Object getDefaultValue() {
		return new FreeLabelValue(0, 0);
	}

	/** Returns the offset of the box's upper-left corner from the owner's. */
	public Object computeValue(OrientedBox box, NodeRealizer owner) {
		// The anchor is the lower-left corner, so moving height along up reaches the upper-left;
		// anchor (10, 30), height 20, up (0, -1) gives (10, 10).
		double x = box.getAnchorX() + box.getUpX() * box.getHeight();
		double y = box.getAnchorY() + box.getUpY() * box.getHeight();
		return new FreeLabelValue(x - owner.getX(), y - owner.getY());
	}

	public OrientedBox computeBounds(Size size, NodeRealizer owner, Object value) {
		FreeLabelValue offset = (FreeLabelValue) value;
		double x = owner.getX() + offset.getOffsetX();
		double y = owner.getY() + offset.getOffsetY();
		// The anchor is the lower-left corner, hence y + height; the box is never rotated.
		return new OrientedBox(x, y + size.getHeight(), size.getWidth(), size.getHeight(), 0, -1);
	}
}
