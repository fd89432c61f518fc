package b.h;

import app.label.NodeRealizer;
import b.geom.OrientedBox;
import b.geom.Size;

/**
 * Places a label around its owner: a model value stands for one placement, and the model turns a
 * value into a box and a box back into the nearest value. Boxes are in absolute coordinates.
 */
public interface LabelModel {
	Object getDefaultValue();

	/**
	 * The result is a value of this model, which computeBounds turns back into a box.
	 */
	Object computeValue(OrientedBox box, NodeRealizer owner);

	OrientedBox computeBounds(Size size, NodeRealizer owner, Object value);
}
