package app.label;

import java.util.EventObject;

/**
 * An event about an element, sent to {@link ElementHandler}s.
 */
public class ElementEvent extends EventObject {

    /**
     * EventObject throws IllegalArgumentException for a null source.
     */
    public ElementEvent(Object source) {
        super(source);
    }
}
