package app.label;

import b.geom.Size;

/**
 * Sizes a label like {@link DefaultLabelLayout}, but never wider than its owner.
 */
public class CroppingLabelLayout extends DefaultLabelLayout {
	public Size calculateSize(AbstractLabel label) {
		Size size = super.calculateSize(label);
		NodeRealizer owner = label.getOwner();
		// Only the width is cropped. The height stays that of the text, and a label without an
		// owner keeps its full size.
		if (owner != null && size.getWidth() > owner.getWidth()) {
			return new Size(owner.getWidth(), size.getHeight());
		}
		return size;
	}
}
