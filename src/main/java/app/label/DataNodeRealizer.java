package app.label;

/**
 * A node realizer that carries a user object (read and written by NullDataAccessor).
 */
public class DataNodeRealizer extends NodeRealizer {
    private Object userObject;

    public DataNodeRealizer() {
    }

    /**
     * Used by createCopy. The copy refers to the same user object as src.
     */
    DataNodeRealizer(DataNodeRealizer src) {
        super(src);
        userObject = src.userObject;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }

    /**
     * Overridden so copies stay DataNodeRealizers and keep the user object.
     */
    public NodeRealizer createCopy() {
        return new DataNodeRealizer(this);
    }
}
