package app.label;

import java.awt.RenderingHints;

/**
 * Key for the {@link GraphicsContext} value.
 *
 * @see RenderingHints
 */
class GraphicsContextKey extends RenderingHints.Key {


    /**
     * Creates a new key instance.
     */
    GraphicsContextKey() {
        // RenderingHints.Key throws IllegalArgumentException if another live key of this class has
        // the same number.
        super(6002);
    }


    /**
     * Determines whether the specified value is compatible with this key.
     */
    public boolean isCompatibleValue(Object val) {
        return val instanceof GraphicsContext;
    }

    
    public String toString() {
        return "Graphics context key";
    }
}
