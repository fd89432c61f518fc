package b.H;

import java.awt.Graphics2D;

import app.label.AbstractLabel;

/**
 * Label type that paints a label.
 */
public interface Wl {
	/**
	 * Draws the given label with the supplied graphics context.
	 */
	void paint(AbstractLabel label, Graphics2D g);
}
