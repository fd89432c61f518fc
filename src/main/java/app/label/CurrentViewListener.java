/*
 * On each current-view change, an active ViewTracker is detached using the previous event and
 * attached with the new one.
 */
package app.label;

class CurrentViewListener implements ViewChangeListener {
    private final ViewTracker owner;
    
    CurrentViewListener(ViewTracker owner) {
        this.owner = owner;
    }
    
    public void currentViewChanged(ViewEvent event) {
        if(ViewTracker.isActive(owner)) {
            owner.detach(ViewTracker.getLastEvent(owner));
            owner.attach(event);
        }
        // Stored even while inactive, so the next detach always sees the newest event.
        ViewTracker.setLastEvent(owner, event);
    }
}
