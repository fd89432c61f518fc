package app.label;

/**
 * The value stored in the rendering hints of the Graphics2D under {@link #KEY}.
 */
class GraphicsContext {

    /** The one key this context is stored under. */
    static final GraphicsContextKey KEY = new GraphicsContextKey();
}
