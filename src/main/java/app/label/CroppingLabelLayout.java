package app.label;

import b.geom.Size;

/**
 * Sizes a label like {@link DefaultLabelLayout}, but never wider than its owner.
 */
public class CroppingLabelLayout extends DefaultLabelLayout {
	public Size calculateSize(AbstractLabel l) {
		Size s = super.calculateSize(l);
		NodeRealizer owner = l.getOwner();
		if (owner != null && s.getWidth() > owner.getWidth()) {
			return new Size(owner.getWidth(), s.getHeight());
		}
		return s;
	}
}
