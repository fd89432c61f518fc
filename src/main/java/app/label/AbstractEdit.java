package app.label;

/**
 * A change that can be undone and redone.
 */
public abstract class AbstractEdit {

    /**
     * Reverts the change; redo applies it again after an undo.
     */
    public abstract void undo();

    public abstract void redo();
}
