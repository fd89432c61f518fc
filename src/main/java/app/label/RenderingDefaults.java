package app.label;

/**
 * Rendering helpers shared by all painters.
 */
final class RenderingDefaults {
    /**
     * Created once when the class loads; unlike ScratchSpace, its renderer is shared across
     * threads.
     */
    private static final RenderingDefaults INSTANCE = new RenderingDefaults();

    /** The shared shadow renderer; painters set its colour and offset before each use. */
    final DropShadowRenderer shadowRenderer = new DropShadowRenderer();

    static RenderingDefaults getInstance() {
        return INSTANCE;
    }
}
