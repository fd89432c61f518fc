package app.reflect;

/**
 * Reads and writes values attached to graph elements.
 */
public interface DataAccessor {

    /**
     * o is the element the value belongs to; each setter has a matching getter.
     */
    int getInt(Object o);

    double getDouble(Object o);

    boolean getBool(Object o);

    void setDouble(Object o, double value);

    void setInt(Object o, int value);

    void setBool(Object o, boolean value);

    Object get(Object o);

    void set(Object o, Object value);
}
