package app.label;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

import b.geom.Size;

/**
 * Sizes a label to its text in the default label font plus an inset on every side.
 */
public class DefaultLabelLayout implements b.H.Lt {
	/** The font labels are measured and drawn with. */
	static final Font FONT = new Font("Dialog", Font.PLAIN, 12);
	/** Space between the text and the box border. */
	static final double INSET = 2;
	/**
	 * Null transform, antialiased, fractional metrics: sizes do not depend on the screen or the
	 * zoom.
	 */
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

	public Size calculateSize(AbstractLabel label) {
		String text = label.getText();
		LineMetrics metrics = FONT.getLineMetrics(text, CONTEXT);
		// For example, text 40 wide with line height 15 gives a 44 by 19 box.
		return new Size(FONT.getStringBounds(text, CONTEXT).getWidth() + 2 * INSET, metrics.getHeight() + 2 * INSET);
	}
}
