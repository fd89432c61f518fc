package app.label;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * An edge view whose path comes from the PathCalculator of its configuration in the one
 * ConfigurationRegistry; it starts with the registry's default configuration.
 */
public class ConfigurableEdgeView extends EdgeView {
    /**
     * One registry shared by every edge view, so named configurations are global.
     */
    private static final ConfigurationRegistry REGISTRY = new ConfigurationRegistry();

    private Configuration configuration = REGISTRY.getDefaultConfiguration();

    public ConfigurableEdgeView() {
    }

    ConfigurableEdgeView(ConfigurableEdgeView src) {
        super(src);
        // The configuration is shared with src, so the copy routes its path the same way.
        configuration = src.configuration;
    }

    public static ConfigurationRegistry getRegistry() {
        return REGISTRY;
    }

    static Configuration getConfiguration(ConfigurableEdgeView view) {
        return view.configuration;
    }

    static void setConfiguration(ConfigurableEdgeView view, Configuration configuration) {
        view.configuration = configuration;
    }

    /** Switches to the registered configuration of that name. */
    public void setConfiguration(String name) {
        REGISTRY.applyTo(this, name);
    }

    protected byte calculatePath(GeneralPath result, Point2D start, Point2D end) {
        // The configuration must have a path calculator; a null one throws NullPointerException
        // here.
        return configuration.pathCalculator.calculatePath(this, null, result, start, end);
    }

    public EdgeView createCopy() {
        return new ConfigurableEdgeView(this);
    }
}
