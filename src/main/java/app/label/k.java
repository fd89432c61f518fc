package app.label;

/**
 * A realizer configuration part (type only); see RealizerRegistry.
 */
public interface k {
}
