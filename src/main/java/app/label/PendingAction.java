package app.label;

/**
 * What a pending press or release acts on; an action without a target
 * does nothing.
 */
class PendingAction {

    private final Object pressTarget;
    private final Object releaseTarget;

    /**
     * Either target may be null on its own, so only the press or only the release acts.
     */
    PendingAction(Object pressTarget, Object releaseTarget) {
        this.pressTarget = pressTarget;
        this.releaseTarget = releaseTarget;
    }

    boolean isPressable() {
        return pressTarget != null;
    }

    boolean isReleasable() {
        return releaseTarget != null;
    }

    Object getPressTarget() {
        return pressTarget;
    }

    Object getReleaseTarget() {
        return releaseTarget;
    }
}
