package app.label;

/**
 * An edge configuration item (type only); see ConfigurationRegistry.
 */
public interface Vs {
}
