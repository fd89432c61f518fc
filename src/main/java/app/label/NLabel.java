/*
 * Backs a node label whose placement, a byte from 0 to 6 or NONE, selects a label model object,
 * while the value says where the label sits within that model. Every path that changes the value
 * goes through storeValue, which derives the byte position code from the value and the current
 * model. setPos and getPositionCode map the same position constants to and from integer codes.
 * Most setters end in refresh, which can notify the owning NodeRealizer. The type set and the
 * registry are built once per class, and the write/read pair stores a versioned binary form.
 */
package app.label;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class NLabel extends AbstractLabel implements b.h.ModelLabel {
	/**
	 * These Class objects are filled lazily by class$ the first time each is needed and are then
	 * reused.
	 */
	static Class wlClass;
	static Class eClass;
	static Class ltClass;
	static Class dsClass;
	static Class bqClass;
	static Class zkClass;
	static Class boClass;

	/**
	 * Built in the static block and shared by every instance. getDefaultTypes returns it.
	 */
	private static final LabelTypeSet defaultTypes;
	private static final LabelTypeRegistry registry;
	static {
		// The same defaults map goes to both the type set and the registry. The "CroppingLabel"
		// configuration replaces only the Lt and Wl entries, with a cropping layout and a cropping
		// painter. A class name that cannot be loaded throws NoClassDefFoundError while the class
		// initializes.
		Map defaults = new HashMap();
		defaults.put((wlClass = wlClass == null ? class$("b.H.Wl") : wlClass), DefaultLabelPainter.INSTANCE);
		defaults.put((eClass = eClass == null ? class$("b.H.E") : eClass), DefaultLabelPainter.INSTANCE);
		defaults.put((ltClass = ltClass == null ? class$("b.H.Lt") : ltClass), new DefaultLabelLayout());
		defaults.put((dsClass = dsClass == null ? class$("b.H.Ds") : dsClass), new DefaultLabelHandler((byte) 0));
		defaultTypes = new LabelTypeSet(defaults, defaults, null);
		registry = new LabelTypeRegistry(defaults);

		Map croppingTypes = new HashMap();
		croppingTypes.put((ltClass = ltClass == null ? class$("b.H.Lt") : ltClass), new CroppingLabelLayout());
		croppingTypes.put((wlClass = wlClass == null ? class$("b.H.Wl") : wlClass), new CroppingLabelPainter());
		registry.addConfiguration("CroppingLabel", croppingTypes);
	}
	
	/* *******************************************************************
	 *  Position constants
	 *********************************************************************/
	public static final byte CENTER   		=	100;
	/**
	 * Position codes from 100 to 120 describe where a label sits. getPositionCode returns them and
	 * setPos accepts them, and they are kept apart from the placement range 0 to 6 further down.
	 */
	public static final byte BOTTOM		  	=	101;
	public static final byte TOP  			=	102;
	public static final byte TOP_LEFT     	=	117;
	public static final byte TOP_RIGHT    	=	118;
	public static final byte BOTTOM_LEFT  	=	119;
	public static final byte BOTTOM_RIGHT 	=	120;
	public static final byte LEFT     	  	=	115;
	public static final byte RIGHT      	=	116;
	public static final byte CENTER_X  		=   103;
	/* *******************************************************************/

	public static final byte NORTH_WEST 	=   104;
	public static final byte NORTH_EAST 	=   105;
	public static final byte SOUTH_EAST 	=   106;
	public static final byte SOUTH_WEST 	=   107;

	public static final byte NORTH    		=   108;
	public static final byte SOUTH    		=   109;
	public static final byte EAST     		=   110;
	public static final byte WEST     		=   111;

	public static final byte DYNAMIC      	=    112;
	public static final byte ANYWHERE     	=    114;
	
	public static final byte UNDEFINED 		=   113;
	
	/**
	 * Placement constants also serve as row indexes into POSITION_TABLE. setPosition rebuilds the
	 * model only for values 0 to MAX_MODEL, and NONE (127) lies outside that range.
	 */
	public static final byte CORNERS	 	=  	0;
	public static final byte INTERNAL  	 	=	1;
	public static final byte SANDWICH 		= 	2;
	public static final byte SIDES 			=	3;
	public static final byte FREE 			=	4;
	public static final byte EIGHT_POS		= 	5;
	public static final byte EDGE_OPPOSITE  =   6;
	
	public static final byte NONE         = 127;

	/*
	 * The different models (placement types).
	 */
	public static final byte MODEL_INTERNAL  = INTERNAL;
	public static final byte MODEL_SIDES     = SIDES;
	public static final byte MODEL_SANDWICH  = SANDWICH;

	/**
	 * Matches the last row index of POSITION_TABLE, which has seven rows.
	 */
	private static final byte MAX_MODEL = 6;
	
	/* Allowed positions, indexed by placement model. */
	private static final byte[][] POSITION_TABLE = {
		{NORTH_WEST,NORTH_EAST,SOUTH_EAST,SOUTH_WEST},
		{CENTER,TOP,BOTTOM,LEFT,RIGHT,TOP_LEFT,TOP_RIGHT,BOTTOM_LEFT,BOTTOM_RIGHT},
		{NORTH,SOUTH},
		{NORTH,SOUTH,WEST,EAST},
		{ANYWHERE},
		{NORTH,SOUTH,EAST,WEST,NORTH_WEST,NORTH_EAST,SOUTH_WEST,SOUTH_EAST},
		{DYNAMIC}
	};
	
	/**
	 * Null until setOwner is called. reposition and getAbsoluteBox require it to be set.
	 */
	NodeRealizer owner;

	/**
	 * Null exactly when placement has been set to NONE through setPosition or applyModel.
	 */
	private b.h.LabelModel model;

	/**
	 * Its type depends on the model. Under b.h.bQ it must be an Integer code, because
	 * getPositionCode casts it. Under b.h.Zk this class stores a b.h.FreeLabelValue.
	 */
	private Object value = new Integer(1);
	
	/**
	 * Defaults to 4 and is passed to every b.h.bQ created in setPosition.
	 */
	private double distance = 4;

	public void setPlacement(byte placement) {
		super.setPlacement(placement);
	}

	public void setConfiguration(String name) {
		getRegistry().configure(this, name);
	}

	public static LabelTypeRegistry getRegistry() {
		return registry;
	}

	/*
	 * Creates a label with the given text and placement model.
	 */
	public NLabel(String text, byte placement) 
	{
		// The model and its default value are set before setPosition, so setPosition has an old
		// model to compare with. It can keep the value when the new model accepts it.
		this.model = new b.h.bQ(130816,distance);
		value = model.getDefaultValue();
		setPosition(placement);
		setText(text);
	}
	public NLabel(String text) 
	    {
		  // With only a text, the placement defaults to INTERNAL.
		  this(text, NLabel.INTERNAL);
	    }
    void notifyLabelListener()
    {
    	// An event is fired only when the owner has a node whose graph is a DefaultGraph.
    	// Otherwise nothing happens.
    	if (owner != null && owner.getNode() != null)
    	{
    		app.reflect.Graph graph = owner.getNode().getGraph();
    		if (graph instanceof DefaultGraph)
    			((DefaultGraph) graph).fireLabelChanged(this);
    	}
    }
	public NLabel() {
		this("");
	}
  
	/** 
	 * @return a copy of this NLabel.
	 */
  public Object clone()
  {
    // The copy starts as a label built by the no-arg constructor and takes its state through
    // copyFrom, not through Object.clone.
    NLabel res = new NLabel(); 
    res.copyFrom(this);
    return res;
  }
  
	public void copyFrom(AbstractLabel source) 
	{
		// The distance is copied first, so any b.h.bQ model already in place gets the source's
		// distance.
		super.copyFrom(source);
		if (source instanceof NLabel)
		{
			NLabel label = (NLabel) source;
			setDistance(label.getDistance());
			// When this label has no usable model, the source's model object itself is assigned,
			// not a copy, together with its value. Otherwise the current model is kept and only
			// the value is taken over.
			if (getPlacement() == NLabel.NONE || getModel() == null) {
        setModelAndValue(label.getModel(), label.getValue());
        return;
			}
			// refresh is called implicitly
			setValue(label.getValue());
		}
	}

	/**
	 * Under a b.h.Zk model the value follows the offset, so a later reposition keeps the label
	 * where it was moved.
	 */
	public void setOffset(double x, double y) {
		super.setOffset(x, y);
		if (model instanceof b.h.Zk) {
			value = new b.h.FreeLabelValue(x, y);
		}
	}

	public void refresh() {
		// Auto-size policies 1, 2 and 3 notify the owner before the base refresh. Any other policy
		// skips that step.
		if (autoSizePolicy == 2 || autoSizePolicy == 1 || autoSizePolicy == 3)
			notifyOwner();
		super.refresh();
	}
	/**
	 * Notifies the owner of this label that this label was changed.
	 *
	 */
	public void notifyOwner() {
		// The base notification runs first, then the owning realizer is told through labelUpdated.
		super.notifyOwner();
		if (owner != null)
			owner.labelUpdated(this);
	}

	LabelTypeSet getDefaultTypes() {
		return defaultTypes;
	}
  
	public void setText(String text) {
	  String previous = getText();
	  // Equal text returns early, so no property event fires. The text must not be null because
	  // equals is called on it.
	  if (text.equals(previous)) {
	    return;
	  }
	  super.setText(text);
	  DefaultGraph graph = getOwnerListener();
	  if (graph != null) {
	    // The event carries the old text and the text as read back after the base setter ran.
	    graph.fireLabelPropertyChange(this, "text", previous, getText());
	  }
	}
	/**
	 * Sets the distance between the label and its owner.
	 *
	 * @param newDistance The distance.
	 */
	public void setDistance(double newDistance) 
	 	{
		// The distance is stored even when the model is not a b.h.bQ, so later b.h.bQ models built
		// in setPosition pick it up. refresh runs in every case.
		this.distance = newDistance;
		if (model instanceof b.h.bQ) 
			{
			((b.h.bQ) model).setDistance(distance);
			}
		refresh();
		}
	/**
	 * Gets the distance between the label and its owner.
	 * @return The distance.
	 */
	public double getDistance() {
		return distance;
	}

	public b.h.LabelModel getModel() {
		return model;
	}
  
  /** 
   * Sets the label model and refreshes the label.
   * The current value is kept.
   */
	public void setModel(b.h.LabelModel model) {
		// The current value is kept even if the new model would not accept it, and the position
		// code is not recomputed here.
		applyModel(model);
		refresh();
	}

	/**
	 * Sets the label model together with its value and refreshes the label.
	 */
	public void setModelAndValue(b.h.LabelModel model, Object value) {
		// applyModel must run before storeValue, because storeValue derives the position code from
		// the model that is now in place.
		applyModel(model);
		storeValue(value);
		refresh();
	}

	/**
	 * Derives placement from the model's exact class, so subclasses fall to NONE. For b.h.bQ it
	 * maps the mode back to the numbers setPosition uses: mode 57 gives SIDES, and setPosition
	 * turns SIDES into a new b.h.bQ(57). Any unknown mode gives NONE. No refresh is done here.
	 */
	private void applyModel(b.h.LabelModel model) 
	{
		this.model = model;
		if (model == null)
		{
			placement = NLabel.NONE;
		} 
		else if (model.getClass() == (bqClass==null?(bqClass=class$("b.h.bQ")):bqClass)) {
			switch (((b.h.bQ) model).getMode()) {
				case 130816    : placement = NLabel.INTERNAL; break;
				case 57        : placement = NLabel.SIDES; break;
				case 33        : placement = NLabel.SANDWICH; break;
				case 198       : placement = NLabel.CORNERS; break;
				case 255       : placement = NLabel.EIGHT_POS; break;
				default		: placement = NLabel.NONE; break;
			}
		} else if (model.getClass() == (zkClass==null?(zkClass=class$("b.h.Zk")):zkClass)) {
			placement = NLabel.FREE;
		} else if (model.getClass() == (boClass==null?(boClass=class$("b.h.bO")):boClass)) {
			placement = NLabel.EDGE_OPPOSITE;
		} else {
			placement = NLabel.NONE;
		}
	}

  public Object getValue() {
    return value;
  }
  
  /** Sets internal value of this NLabel.
   */
  public void setValue(Object value) {
	  // Unlike setModelAndValue, the model stays the same, so the value must fit it.
	  storeValue(value);
    refresh();
  }
  
  /* Helper method to mutate internal state, used by setValue.
   * @param value the new value to be applied.
   */
  private void storeValue(Object value) {
	  // Keeps position in step with value. Example: under b.h.bQ, Integer 32 gives SOUTH (109).
	  this.value = value;
	  this.position = this.getPositionCode();
  }
  
  /** 
   * Computes the model value for the given box.
   * @return The value, or null if there is no model or owner.
   */
  public Object computeShape(b.geom.OrientedBox box) 
    {
    // Returns null when there is no model or no owner. Otherwise the model works out the value for
    // the box relative to the owner.
    Object result = null;
    if (model != null)
      {
      NodeRealizer owner = getOwner();
      if (owner != null)
        {
        result = model.computeValue(box,owner);
        }
      } 
    return result;
    }
  
  public void setPosition(byte placement) {
    // Placements 0 to 6 rebuild the model. NONE clears the model without a refresh, and any other
    // byte changes nothing.
    if (placement>=0 && placement<=MAX_MODEL)
	{
	  // Saved before the model changes. It is used below to convert the current box for a free
	  // model.
	  NodeRealizer oldOwner = owner;
	  this.placement = placement;
	  b.h.LabelModel oldModel = model;	
	  switch(this.placement) {
	  case NLabel.CORNERS :
	    model = new b.h.bQ(198,distance);
	    break;
	  case NLabel.INTERNAL :
	    model = new b.h.bQ(130816,distance);
	    break;
	  case NLabel.SANDWICH : 
	    model = new b.h.bQ(33,distance);
	    break;
	  case NLabel.SIDES : 
	    model = new b.h.bQ(57,distance);
	    break;
	  case NLabel.FREE : 
	    model = new b.h.Zk();
	    break;
	  case NLabel.EIGHT_POS :
	    model = new b.h.bQ(255,distance);
	    break;
	  case NLabel.EDGE_OPPOSITE :
	    model = new b.h.bO(getOwnerListener(),getAttachment());
	    break;
	  default :
	    break;
	  }
	  // When both the old and the new model are b.h.bQ and isValidValue accepts the current value,
	  // the value and position stay as they are. A refresh runs only if the distance differs from
	  // the old model's distance.
	  if (oldModel instanceof b.h.bQ 
	      && model instanceof b.h.bQ
	      && ((b.h.bQ) model).isValidValue(value))
	  {
	    if (distance != ((b.h.bQ) oldModel).getDistance()) {
	      this.refresh();
	    }
	    return;
	  }
	  // Otherwise the value restarts from the new model's default.
	  this.value = model.getDefaultValue();
	  // A free model gets a value that keeps the label where it is. The box anchor is shifted by
	  // boxHeight along the up vector, then back by the label height, and then moved into absolute
	  // coordinates. When the two heights are equal the shifts cancel: anchor (10,30) with owner
	  // at (100,200) becomes (110,230).
	  if (model instanceof b.h.Zk)
	  {
	    if (oldOwner != null)
	    {
	      double boxHeight = orientedBox.getHeight();
	      double upX = orientedBox.getUpX();
	      double upY = orientedBox.getUpY();
	      double x = orientedBox.getAnchorX() + boxHeight * upX;
	      double y = orientedBox.getAnchorY() + boxHeight * upY;
	      double labelHeight = height;
	      b.geom.OrientedBox absoluteBox = new b.geom.OrientedBox(x-labelHeight*upX + owner.getX(), y-labelHeight*upY + owner.getY(), width, labelHeight, upX, upY);
	      this.value = model.computeValue(absoluteBox,oldOwner);
	    }
	  }
	  this.position = getPositionCode();
	  refresh();
	}
    else if (NLabel.NONE == placement) {
      this.placement = NLabel.NONE;
      model = null;
    }
  }

  public boolean isFreePosition() {
    return placement == NLabel.FREE;
  }
  
  public void setPos(byte pos) {
    // Only b.h.bQ models take position codes. Other models ignore the call.
    if (!(model instanceof b.h.bQ)) {
      return;
    }
    b.h.bQ bModel = (b.h.bQ) model;
    // Constants missing from the switch leave code 0, which is then checked by isValidValue like
    // any other code.
    int code = 0;
    switch(pos) {
      case NLabel.CENTER: code=256; break;
      case NLabel.BOTTOM: code=512; break;
      case NLabel.TOP: code=1024; break;
      case NLabel.NORTH_WEST: code=2; break;
      case NLabel.NORTH_EAST: code=4; break;
      case NLabel.SOUTH_EAST: code=128; break;
      case NLabel.SOUTH_WEST: code=64; break;
      case NLabel.NORTH: code=1; break;
      case NLabel.SOUTH: code=32; break;
      case NLabel.EAST: code=8; break;
      case NLabel.WEST: code=16; break;
      case NLabel.LEFT: code=2048; break;
      case NLabel.RIGHT: code=4096; break;
      case NLabel.TOP_LEFT: code=8192; break;
      case NLabel.TOP_RIGHT: code=16384; break;
      case NLabel.BOTTOM_LEFT: code=32768; break;
      case NLabel.BOTTOM_RIGHT: code=65536; break;
      default: break;
    }
    Integer positionValue = new Integer(code);
    // Example: EAST maps to 8, and storeValue turns 8 back into EAST. A rejected code is reported
    // on stderr and the value stays as it was.
    if (bModel.isValidValue(positionValue)) {
      storeValue(positionValue);
      refresh();
    } else {
      System.err.println("NLabel::setPos: ERROR: pos "+pos+" not valid for model "+placement);
    }
  }
  public byte getPositionCode() {
    // This is the inverse of setPos's table. An unlisted b.h.bQ code falls through to the checks
    // below.
    if (model instanceof b.h.bQ) {
      switch((Integer) value) {    
        case 1: return NLabel.NORTH;
        case 2: return NLabel.NORTH_WEST;
        case 4: return NLabel.NORTH_EAST;
        case 8: return NLabel.EAST;
        case 16: return NLabel.WEST;
        case 32: return NLabel.SOUTH;
        case 64: return NLabel.SOUTH_WEST;
        case 128: return NLabel.SOUTH_EAST;
        case 256: return NLabel.CENTER;
        case 512: return NLabel.BOTTOM;
        case 1024: return NLabel.TOP;
        case 2048: return NLabel.LEFT;
        case 4096: return NLabel.RIGHT;
        case 8192: return NLabel.TOP_LEFT;
        case 16384: return NLabel.TOP_RIGHT;
        case 32768: return NLabel.BOTTOM_LEFT;
        case 65536: return NLabel.BOTTOM_RIGHT;
        default: break;
      }
    }
    if (model instanceof b.h.Zk) {
      return NLabel.ANYWHERE;
    }
    if (model instanceof b.h.bO) {
      return NLabel.DYNAMIC;
    }
    return NLabel.UNDEFINED;
  }

  public void setLabelOffset(double x, double y) {
    // Works only under the FREE placement. Unlike setOffset, it replaces the value without calling
    // the base setOffset.
    if (this.placement != NLabel.FREE) {
      System.err.println("WARNING: cannot set label offset directly. Label is not freely positionable.");
      return;
    }
    this.value = new b.h.FreeLabelValue(x,y);
    this.refresh();
  }
	/**
	 * Returns the names of the supported placements.
	 * The keys of the returned <code>Map</code> are the different allowed
	 * placements (as <code>NLabel</code> constants), 
	 * the according values are the corresponding
	 * <code>String</code> names of the placements.
	 *
	 * @return The names of the supported placements.
	 */
	public static Map getPlacementNames() {
	   // A new LinkedHashMap is built on every call, so callers can change it and iterate it in
	   // the listed order.
	   Map result = new LinkedHashMap(11);
	   result.put(new Byte(NLabel.INTERNAL), "Internal");
	   result.put(new Byte(NLabel.CORNERS)    , "Corners");
	   result.put(new Byte(NLabel.SANDWICH)  , "Sandwich");
	   result.put(new Byte(NLabel.SIDES)     , "Sides");
	   result.put(new Byte(NLabel.FREE)      , "Free");
	   result.put(new Byte(NLabel.EIGHT_POS) , "8-Pos");
	   result.put(new Byte(NLabel.EDGE_OPPOSITE), "Edge Opposite");
	   return result;
	}

	/**
	 * Returns all the supported positions of label placement.
	 * The keys of the returned <code>Map</code> are the different allowed
	 * positions (as <code>NLabel</code> constants), 
	 * the according values are the corresponding
	 * <code>String</code> names of the positions.
	 *
	 * @return Returns the names of the supported positions.
	 */
	public static Map getPositionNames()
	{
		// CENTER_X is listed here, though no row of POSITION_TABLE contains it.
		Map result = new LinkedHashMap(21);
		result.put(new Byte(NLabel.CENTER)       , "Center");
		result.put(new Byte(NLabel.BOTTOM)       , "Bottom");
		result.put(new Byte(NLabel.TOP)          , "Top");
		result.put(new Byte(NLabel.TOP_LEFT)   	 , "Topleft");
		result.put(new Byte(NLabel.TOP_RIGHT)    , "Topright");
		result.put(new Byte(NLabel.BOTTOM_LEFT)  , "Bottomleft");
		result.put(new Byte(NLabel.BOTTOM_RIGHT) , "Bottomright");
		result.put(new Byte(NLabel.LEFT)         , "Left");
		result.put(new Byte(NLabel.RIGHT)        , "Right");

		result.put(new Byte(NLabel.CENTER_X), "Center X");
		
		result.put(new Byte(NLabel.NORTH_WEST), "NorthWest");
		result.put(new Byte(NLabel.NORTH_EAST), "NorthEast");
		result.put(new Byte(NLabel.SOUTH_EAST), "SouthEast");
		result.put(new Byte(NLabel.SOUTH_WEST), "SouthWest");
		
		result.put(new Byte(NLabel.NORTH)   , "North");
		result.put(new Byte(NLabel.SOUTH)   , "South");
		result.put(new Byte(NLabel.EAST)    , "East");
		result.put(new Byte(NLabel.WEST)    , "West");

		result.put(new Byte(NLabel.UNDEFINED), "Undefined");
		result.put(new Byte(NLabel.DYNAMIC) , "Dynamic");
		result.put(new Byte(NLabel.ANYWHERE) , "Anywhere");
		return result;
	}
	
	/**
	 * Returns the actual position codes for a given placement constant.
	 *
	 * @return An array of valid position codes.
	 */
	public static byte[] getPositionTable(byte placement)
	{
		// The placement must be between 0 and 6. NONE (127) throws ArrayIndexOutOfBoundsException.
		// The table's own row is returned, so callers must not modify it.
		return POSITION_TABLE[placement];
	}

	/* Collect a list of positions that are allowed to assign for a given placement type.
	 * @param placement the label placement as byte or <code>null</code>.
	 * @return all the available positions, or only UNDEFINED if placement is <code>null</code>
	 */
	public static Vector getAllowedPositions(Byte placement)
	{
		// Example: SIDES (3) gives NORTH, SOUTH, WEST, EAST in table order. A null placement gives
		// a single UNDEFINED.
		Vector poss = new Vector(10);
		if (placement != null)
		{
			byte[] positions = getPositionTable(placement.byteValue());
			for (int i=0;i<positions.length;i++)
			{
				poss.add(new Byte(positions[i]));
			}
			return poss;
		}
		poss.add(new Byte(NLabel.UNDEFINED));
		return(poss);
	}

	public boolean isPositionFixed() {
		// EDGE_OPPOSITE labels are always fixed, so intersects and calcUnionRect reposition them
		// before they use the box.
		if (placement == NLabel.EDGE_OPPOSITE) {
			return true;
		} else {
			return super.isPositionFixed();
		}
	}
	
	public void reposition() {
		/* 1st step: Compute the box from the model and the current value. */
		NodeRealizer owner = this.owner;
		// The model computes bounds from size, owner and value, and this code requires both the
		// model and the owner. The shift by the owner's origin makes the stored box relative to
		// the owner. getAbsoluteBox undoes that shift.
		b.geom.OrientedBox bounds = getModel().computeBounds(new b.geom.Size(getWidth(),getHeight()),owner,getValue());
		/* 2nd step: Move into correct coordinates. */
		bounds.moveBy(-owner.getX(), -owner.getY());
		super.setOrientedBox(bounds);
	}

	public app.reflect.Node getAttachment() {
		return (owner!=null) ? owner.getNode() : null;
	}
	
	public NodeRealizer getOwner() {
		return owner;
	}
	
	public DefaultGraph getOwnerListener() {
		app.reflect.Node attach = getAttachment();
		// The cast requires the attached node's graph to be a DefaultGraph.
		return (attach != null) ? (DefaultGraph) attach.getGraph() : null;
	}
	
	public void setOwner(NodeRealizer owner) {
		this.owner = owner;
		// The owner is used by refresh, so it is assigned first.
		refresh();
	}

	public b.geom.OrientedBox getAbsoluteBox() {
		return getOrientedBox().getTranslated(owner.getX(), owner.getY());
	}

	public void repaint() {
		// Nothing is repainted until there is an owner with a view.
		if (owner != null && owner.getView() != null) {
			b.geom.Rect box = getBoundingBox();
			owner.getView().repaint(box.getX(), box.getY(), box.getWidth(), box.getHeight());
		}
	}

	public boolean intersects(double x, double y, double w, double h) {
		// Size and, for fixed labels, position are brought up to date first, so the test uses
		// current geometry in absolute coordinates.
		if (isSizeDirty()) {
			calculateSize();
		}
		if (isPositionFixed()) {
			reposition();
		}
		return b.geom.OrientedBox.intersects(getAbsoluteBox(), new b.geom.Rect(x, y, w, h), 0.0);
	}

	/**
	 * Sets the given rectangle to its union with the bounding box of this label.
	 * A rectangle with negative width is replaced by the bounding box.
	 */
	public void calcUnionRect(Rectangle2D rect) {
		if (isSizeDirty()) {
			calculateSize();
		}
		if (isPositionFixed()) {
			reposition();
		}
		// Example: rect (0,0,10,10) and box (5,5,10,10) give the diagonal (0,0)-(15,15). A rect of
		// width -1 is simply replaced by the box.
		if (rect.getWidth() < 0.0) {
			b.geom.Rect box = getBoundingBox();
			rect.setFrame(box.x, box.y, box.width, box.height);
			return;
		}
		b.geom.Rect box = getBoundingBox();
		rect.setFrameFromDiagonal(Math.min(box.x, rect.getX()), Math.min(box.y, rect.getY()),
				Math.max(box.x + box.width, rect.getX() + rect.getWidth()),
				Math.max(box.y + box.height, rect.getY() + rect.getHeight()));
	}

  public void write(ObjectOutputStream out) throws IOException {
    // The format byte comes first, then the base data, then the distance. read expects exactly
    // this order.
    out.writeByte(2); // label format version
    super.write(out);
    out.writeDouble(getDistance());
  }
  
  public void read(ObjectInputStream in) throws IOException, ClassNotFoundException {
    byte formatVersion = in.readByte();
    
    // Version 1 also has a placement byte after the distance. Version 0 has no distance, so the
    // current distance is kept. Any other version throws UnsupportedVersionException.
    switch (formatVersion) {
    case 2:
      super.read(in);
      setDistance(in.readDouble());
      break;
    case 1:
      super.read(in);
      setDistance(in.readDouble());
      setPlacement(in.readByte());
      break;
    case 0:
      super.read(in);
      break;
    default: throw new b.io.UnsupportedVersionException();
    }
    
  }

  /**
   * A missing class surfaces as NoClassDefFoundError that carries the lookup's message.
   */
  static Class class$(String className) 
  {
    try {
    
    return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}
