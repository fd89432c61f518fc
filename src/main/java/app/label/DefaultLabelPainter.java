package app.label;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import b.geom.Rect;

/**
 * Draws the label text in black inside the label's absolute box, with the font and inset of
 * {@link DefaultLabelLayout}; a selected label also gets its box outlined.
 */
public class DefaultLabelPainter implements b.H.Wl, b.H.E {
	public static final DefaultLabelPainter INSTANCE = new DefaultLabelPainter();

	DefaultLabelPainter() {
	}

	public void paint(AbstractLabel label, Graphics2D g) {
		Rect r = label.getBoundingBox();
		Color color = g.getColor();
		Font font = g.getFont();
		g.setColor(Color.black);
		g.setFont(DefaultLabelLayout.FONT);
		// drawString takes the baseline, so the ascent is added to put the top of the text at the
		// inset.
		float ascent = DefaultLabelLayout.FONT.getLineMetrics(label.getText(), g.getFontRenderContext()).getAscent();
		g.drawString(label.getText(), (float) (r.x + DefaultLabelLayout.INSET),
				(float) (r.y + DefaultLabelLayout.INSET + ascent));
		if (label.isSelected()) {
			g.draw(new Rectangle2D.Double(r.x, r.y, r.width, r.height));
		}
		// The caller's colour and font are put back. The stroke is never changed here.
		g.setColor(color);
		g.setFont(font);
	}
}
