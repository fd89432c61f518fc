package app.label;

/**
 * Immutable pairing of a value with a byte tag.
 */
final class TaggedValue {


    /**
     * The wrapped value.
     */
    final Object value;


    /**
     * The tag of the value.
     */
    final byte kind;


    /**
     * Creates a new item.
     */
    TaggedValue(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
