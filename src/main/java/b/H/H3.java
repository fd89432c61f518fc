package b.H;

/**
 * Holds the one per-thread holder of scratch shapes (see app.label.ScratchSpace).
 */
public final class H3 {
    /**
     * One ThreadLocal shared by all callers; each thread sees its own value.
     */
    private static final ThreadLocal HOLDER = new app.label.ThreadLocalHolder();

    /** Returns the holder; remove() drops the calling thread's scratch space. */
    public static ThreadLocal H() {
        return HOLDER;
    }
}
