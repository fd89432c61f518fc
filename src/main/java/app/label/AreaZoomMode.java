package app.label;

import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * This mode allows to zoom into specific areas of the
 * view.
 */
public class AreaZoomMode extends ViewMode {
	
	/**
	 * The cursor to be used while in this mode
	 */
	private Cursor zoomCursor = Cursor.getDefaultCursor();
	
	/** a variable that stores the cursor that was used before 
	 * the zoom mode was activated
	 */
    private Cursor previousCursor;
    
    /** the flag passed to the view when zooming */
 	private boolean fitArea = false;
    
    /**
     * Creates a new AreaZoomMode
     */
    public AreaZoomMode(){
		super();
    	setModeName("NAVIGATION_AREAZOOM");
    }
    
    /**
     * Empty so that dragging a box never changes the selection.
     */
    protected void selectionBoxAction(Rectangle r, boolean selected){
		// don't select anything
    }
    
    public void activate(boolean b){
    	super.activate(b);
    	if (b) {
    		// The cursor in use on activation is restored on deactivation.
    		previousCursor = view.getCursor();
    		view.setCursor(zoomCursor);
    		if (!NodeRealizer.EXEC) {
    			return;
    		}
    	}
    	view.setCursor(previousCursor);
    }

	/**
	 * Zoom into rectangle <code>r</code>.
	 */
	protected void zoomToBox(Rectangle2D.Double r, boolean allowBackwardsZoom) {
		double oldZoomValue = view.getZoom();
		// save previous state
		Point2D oldPos = view.getCenter();
		// minimum size of zoom box: 20 pixels, computed in world coordinates.
		final int minimumZoomBoxInPixel = 20;
		// Converts 20 screen pixels to world units: zoom 2.0 gives 10, and zoom 0.5 gives 40.
		double minimumZoomBox = minimumZoomBoxInPixel / oldZoomValue; 
		
		if(r.width < minimumZoomBox) {
			// The enlarged box stays centred on the original. A width of 4 with a minimum of 10
			// moves x left by 3. This modifies r in place.
			r.x -= (minimumZoomBox - r.width) / 2.0;
			r.width = minimumZoomBox;
		}
		if(r.height < minimumZoomBox) {
			r.y -= (minimumZoomBox - r.height) / 2.0;
			r.height = minimumZoomBox;
		}
		// zoom into r
		view.zoomToRect(r.x, r.y, r.width, r.height);
			
		// zoomToRect serves only to compute the target zoom and centre. The old state is restored
		// so that the overridable restoreView starts from the unchanged view.
		double zoomValue = view.getZoom();
		Point2D newPos = view.getCenter();
		// restore previous state
		view.setZoom(oldZoomValue);
		view.setCenter(oldPos.getX(), oldPos.getY());
    	
		restoreView(zoomValue, newPos);
	}
	
	/**
	 * Changes the zoom level of the view and sets the new center position.
	 */
	protected void restoreView(double zoomValue, Point2D newPos) {
		// The fitArea flag is read at each zoom, so setFitArea affects the next zoom.
		zoomAt(zoomValue, newPos, isFitArea());
	}
	
	/**
	 * Sets the zoom to a factor of <code>zoom</code> at <code>center</code>
	 * and updates the view.
	 */
	protected void zoomAt(double zoom, Point2D center, boolean fitArea) {
		view.zoomAt(zoom, center, fitArea);
		view.updateView();
	}
	
	/**
	 * @return The cursor that is used while this mode is active.
	 */
	public Cursor getZoomCursor() {
		return zoomCursor;
	}
	
	/**
	 * Sets the cursor to be used while this mode is active
	 * @param zoomCursor The cursor to be used while this mode is active.
	 */
	public void setZoomCursor(Cursor zoomCursor) {
		this.zoomCursor = zoomCursor;
	}
	
    /**
     * Sets the flag passed to the view when zooming.
     * @param fitArea
     */
    public void setFitArea(boolean fitArea){
    	this.fitArea = fitArea;
    }
    
    /**
	 * @return Returns the flag passed to the view when zooming.
	 */
	public boolean isFitArea() {
		return this.fitArea;
	}


}
