package b.H;

import app.label.AbstractLabel;

/**
 * Label type that computes the size a label needs.
 */
public interface Lt {
	/**
	 * The label passed in is the one being measured.
	 */
	b.geom.Size calculateSize(AbstractLabel label);
}
