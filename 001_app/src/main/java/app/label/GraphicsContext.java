package app.label;

import java.awt.Graphics2D;

/**
 * The view being painted, passed to painters through the rendering hints of
 * the Graphics2D under {@link #KEY}.
 */
class GraphicsContext {

    /** The one key this context is stored under. */
    static final GraphicsContextKey KEY = new GraphicsContextKey();

    private final Graph2DView view;

    GraphicsContext(Graph2DView view) {
        this.view = view;
    }

    Graph2DView getView() {
        return view;
    }

    /** Stores this context in the graphics' rendering hints. */
    void install(Graphics2D g) {
        g.setRenderingHint(KEY, this);
    }

    /** The context stored in the graphics, or null. */
    static GraphicsContext get(Graphics2D g) {
        return (GraphicsContext) g.getRenderingHint(KEY);
    }
}
