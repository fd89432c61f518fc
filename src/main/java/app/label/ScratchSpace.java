package app.label;

import java.awt.geom.Rectangle2D;

/**
 * Per-thread scratch shapes that painting code reuses instead of allocating.
 */
public class ScratchSpace {
    /**
     * The next user on the same thread overwrites it, so no caller may keep its contents.
     */
    public final Rectangle2D.Double rectangle = new Rectangle2D.Double();

    /** Returns the calling thread's instance, created on first use. */
    public static ScratchSpace getInstance() {
        return (ScratchSpace) b.H.H3.H().get();
    }
}
