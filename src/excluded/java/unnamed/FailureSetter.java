/*
 * On any failure, writes the timestamp captured at construction into the owner's lastFailureTime,
 * so the stored time is when this setter was made, not when the failure arrived.
 */
package unnamed;

public final class FailureSetter implements FailureCallback {
    public final VisionClientHolder owner;
    public final long timestamp;

    public FailureSetter(VisionClientHolder owner, long timestamp) {
        super();
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception ex) {
        this.owner.lastFailureTime.set(this.timestamp);
    }
}
