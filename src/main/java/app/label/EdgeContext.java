package app.label;

/**
 * Context handed to path calculators (type only; EdgeView passes null).
 */
public interface EdgeContext {
}
