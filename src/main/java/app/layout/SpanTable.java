package app.layout;

import java.util.HashMap;
import java.util.Map;

import app.reflect.Item;

/**
 * Keeps a start span and an end span per item.
 */
class SpanTable {

    private final Map starts = new HashMap();

    private final Map ends = new HashMap();


    Span startSpan(Item item) {
        // Null when no spans were set for the item; this method never throws for a missing item.
        return (Span)starts.get(item);
    }

    Span endSpan(Item item) {
        return (Span)ends.get(item);
    }

    void setSpans(Item item, Span start, Span end) {
        // Both maps are written together, so an item has keys in both or in neither. Null spans
        // are stored as given.
        starts.put(item, start);
        ends.put(item, end);
    }
}
