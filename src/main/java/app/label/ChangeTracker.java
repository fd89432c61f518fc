package app.label;

/**
 * Marks the object that tracks the changes of a {@link DefaultGraph}.
 */
public interface ChangeTracker {
}
