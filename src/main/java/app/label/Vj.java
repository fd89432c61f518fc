package app.label;

/**
 * An edge configuration item that sets up an edge view when its configuration is applied.
 */
public interface Vj {
    /**
     * The view is passed in, so one item can set up many views.
     */
    void initialize(ConfigurableEdgeView view);
}
