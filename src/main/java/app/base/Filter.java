package app.base;

/**
 * Decides which objects pass.
 */
public interface Filter {

    /**
     * Returns true if the object passes this filter.
     */
    boolean accept(Object o);
}
