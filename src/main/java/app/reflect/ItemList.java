package app.reflect;

import java.util.ArrayList;

/**
 * A list of edges.
 */
public class ItemList extends ArrayList {

    /**
     * A raw list, so callers cast each element to Item themselves.
     */
    public ItemList() {
    }
}
