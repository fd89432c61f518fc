package app.label;

import java.awt.geom.Rectangle2D;

/**
 * Creates the handle for a label with the given bounds.
 */
interface HandleFactory {

    /**
     * rect is the label's bounds; LabelLeaderLine returns a LeaderLineHandle for it.
     */
    LabelHandle createHandle(Rectangle2D rect);
}
