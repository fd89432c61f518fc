package app.label;

import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import b.geom.OrientedBox;
import b.geom.Rect;
import b.geom.Size;

/**
 * Base of node labels: text, placement and position codes, size, and an oriented box kept relative
 * to the owner's upper-left corner. Size and painting come from the label's types (b.H.Lt,
 * b.H.Wl), looked up in its current {@link LabelTypeSet}.
 */
public abstract class AbstractLabel {
	protected byte placement;
	protected byte position;
	/**
	 * Starts empty at the origin with up vector (0, -1), so the anchor is the lower-left corner.
	 */
	protected OrientedBox orientedBox = new OrientedBox(0, 0, 0, 0, 0, -1);
	protected double width;
	protected double height;
	protected byte autoSizePolicy;
	protected String text = "";

	private boolean sizeDirty = true;
	private boolean selected;
	/** The configured types; null means the defaults. */
	private LabelTypeSet types;

	public abstract NodeRealizer getOwner();

	public abstract b.h.LabelModel getModel();

	/** Recomputes the box from the model; needs an owner and a model. */
	public abstract void reposition();

	public abstract void repaint();

	abstract LabelTypeSet getDefaultTypes();

	/** Sets the placement together with the model that belongs to it. */
	public abstract void setPosition(byte placement);

	/** Sets the model's value to the given position code. */
	public abstract void setPos(byte pos);

	/**
	 * Sets the placement through setPosition, then gives the new model the current position code
	 * and box offset, so the label stays where it was.
	 */
	public void setPlacement(byte placement) {
		// These are read before setPosition installs the new model, then written back so the label
		// keeps its code and offset.
		byte pos = position;
		double x = getOffsetX();
		double y = getOffsetY();
		setPosition(placement);
		setPos(pos);
		setOffset(x, y);
	}

	public byte getPlacement() {
		return placement;
	}

	public byte getPosition() {
		return position;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		sizeDirty = true;
		// The size is marked dirty so that refresh recomputes it for the new text.
		refresh();
	}

	/** Puts the box's upper-left corner at (x, y) relative to the owner. */
	public void setOffset(double x, double y) {
		OrientedBox box = orientedBox;
		// This is the inverse of getOffsetX/Y. For example, offset (10, 30), height 20 and up (0,
		// -1) give anchor (10, 50).
		orientedBox = new OrientedBox(x - box.getUpX() * box.getHeight(), y - box.getUpY() * box.getHeight(),
				box.getWidth(), box.getHeight(), box.getUpX(), box.getUpY());
	}

	/** The box's upper-left corner relative to the owner, x part. */
	public double getOffsetX() {
		// Anchor plus up times height. For example, anchor (10, 50), up (0, -1) and height 20 give
		// an offset x of 10.
		return orientedBox.getAnchorX() + orientedBox.getUpX() * orientedBox.getHeight();
	}

	/** The box's upper-left corner relative to the owner, y part. */
	public double getOffsetY() {
		return orientedBox.getAnchorY() + orientedBox.getUpY() * orientedBox.getHeight();
	}

	/** Recomputes a dirty size, places the label through its model when it has an owner, repaints. */
	public void refresh() {
		if (sizeDirty) {
			calculateSize();
		}
		// Without an owner or a model there is nothing to place against, so only the size and the
		// repaint happen.
		if (getOwner() != null && getModel() != null) {
			reposition();
		}
		repaint();
	}

	/** Marks the size dirty; subclasses also tell the owner. */
	public void notifyOwner() {
		sizeDirty = true;
	}

	public boolean isPositionFixed() {
		return getModel() != null;
	}

	/** The box relative to the owner. */
	public OrientedBox getOrientedBox() {
		return orientedBox;
	}

	public void setOrientedBox(OrientedBox box) {
		orientedBox = box;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	/** The box's bounds in absolute coordinates; needs an owner. */
	public Rect getBoundingBox() {
		return orientedBox.getTranslated(getOwner().getX(), getOwner().getY()).getBoundingBox();
	}

	public boolean isSizeDirty() {
		return sizeDirty;
	}

	/** Asks the b.H.Lt type for the size; the box is resized keeping its upper-left corner. */
	public void calculateSize() {
		Size size = ((b.H.Lt) getType(b.H.Lt.class)).calculateSize(this);
		// The offset is read before width and height change, because getOffsetX/Y use the old
		// height.
		double x = getOffsetX();
		double y = getOffsetY();
		width = size.getWidth();
		height = size.getHeight();
		sizeDirty = false;
		OrientedBox box = orientedBox;
		orientedBox = new OrientedBox(x - box.getUpX() * height, y - box.getUpY() * height, width, height,
				box.getUpX(), box.getUpY());
	}

	/**
	 * Copies text, placement (through setPosition, which builds its model), position, size, box,
	 * auto-size policy and types; the subclass then copies the model's value.
	 */
	public void copyFrom(AbstractLabel source) {
		text = source.text;
		// position is assigned after setPosition, so the source's code wins over anything
		// setPosition set.
		setPosition(source.placement);
		position = source.position;
		width = source.width;
		height = source.height;
		sizeDirty = source.sizeDirty;
		orientedBox = source.orientedBox.getTranslated(0, 0);
		autoSizePolicy = source.autoSizePolicy;
		// The type set is shared with the source, not duplicated.
		types = source.types;
	}

	public void write(ObjectOutputStream out) throws IOException {
		// read must take the fields in exactly this order: text, three codes, size, then the box.
		out.writeUTF(text);
		out.writeByte(placement);
		out.writeByte(position);
		out.writeByte(autoSizePolicy);
		out.writeDouble(width);
		out.writeDouble(height);
		OrientedBox box = orientedBox;
		out.writeDouble(box.getAnchorX());
		out.writeDouble(box.getAnchorY());
		out.writeDouble(box.getWidth());
		out.writeDouble(box.getHeight());
		out.writeDouble(box.getUpX());
		out.writeDouble(box.getUpY());
	}

	public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
		text = in.readUTF();
		byte placement = in.readByte();
		position = in.readByte();
		autoSizePolicy = in.readByte();
		width = in.readDouble();
		height = in.readDouble();
		orientedBox = new OrientedBox(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble(),
				in.readDouble(), in.readDouble());
		// The size came from the stream, so it is not recomputed on the next refresh or paint.
		sizeDirty = false;
		// The field is set through setPlacement so the model is rebuilt while keeping the read
		// position and offset.
		setPlacement(placement);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** Brings size and model position up to date, then paints through the b.H.Wl type; needs an owner. */
	public void paint(Graphics2D g) {
		if (sizeDirty) {
			calculateSize();
		}
		if (isPositionFixed()) {
			reposition();
		}
		((b.H.Wl) getType(b.H.Wl.class)).paint(this, g);
	}

	/** The entry for the given type key in the configured set, else in the defaults. */
	public Object getType(Class c) {
		// With no configured set, every lookup goes to the defaults.
		return types != null ? types.get(c) : getDefaultTypes().get(c);
	}

	/** Installs a type set; the size is recomputed since the layout may have changed. */
	void setTypes(LabelTypeSet typeSet) {
		types = typeSet;
		sizeDirty = true;
		refresh();
	}
}
