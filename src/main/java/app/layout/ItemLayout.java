package app.layout;

import java.util.Collections;

import app.reflect.ItemList;

/**
 * Orders items by the spans recorded for them.
 */
class ItemLayout {

    /**
     * The start and end span of each item.
     */
    final SpanTable spans = new SpanTable();


    /**
     * Sorts the items descending by a span edge: start picks the start span over the end span,
     * end picks a span's end over its start.
     */
    void sort(ItemList items, boolean start, boolean end) {
        // Sorts in place. Collections.sort is stable, so items that compare equal keep their
        // order.
        Collections.sort(items, new ItemOrderComparator(this, start, end));
    }
}
