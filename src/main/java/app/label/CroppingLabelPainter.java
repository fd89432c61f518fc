package app.label;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import b.geom.Rect;

/**
 * Paints like {@link DefaultLabelPainter}, clipped to the label's box so text wider than the box
 * is cut off.
 */
public class CroppingLabelPainter extends DefaultLabelPainter {
	public void paint(AbstractLabel label, Graphics2D g) {
		Shape clip = g.getClip();
		Rect r = label.getBoundingBox();
		g.clip(new Rectangle2D.Double(r.x, r.y, r.width, r.height));
		super.paint(label, g);
		// clip() only narrows the clip, so the previous one is put back for later painting.
		g.setClip(clip);
	}
}
