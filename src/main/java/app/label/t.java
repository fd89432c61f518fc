package app.label;

/**
 * A realizer configuration part that sets up a realizer when its configuration is applied.
 */
public interface t {
    /**
     * The realizer is passed in, so one instance can set up many realizers.
     */
    void initialize(BasicNodeRealizer r);
}
