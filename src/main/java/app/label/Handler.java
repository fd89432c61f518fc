package app.label;

/**
 * Marker type for event handlers.
 */
public interface Handler {
}
