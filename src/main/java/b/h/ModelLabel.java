package b.h;

/**
 * A label placed by a {@link LabelModel}; a marker type only.
 */
public interface ModelLabel {
}
