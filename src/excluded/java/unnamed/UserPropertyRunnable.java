/*
 * Deferred task that sets one user property through the owner's remote service. Without a service
 * it logs an error and drops the work. Otherwise it passes null when clearValue is set, or else
 * the stored value, together with the record, and then calls afterServiceCall.
 */
package unnamed;

public final class UserPropertyRunnable implements Runnable {
    public final boolean clearValue;
    public final EventService owner;
    public final WorkRecord event;
    public final UserPropertyValue value;

    public UserPropertyRunnable(EventService owner, WorkRecord event, boolean clearValue, UserPropertyValue value) {
        this.event = event;
        this.clearValue = clearValue;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final void run() {
        EventService service = this.owner;
        IRemoteChatService remoteService = service.remoteService;
        if (remoteService == null) {
            service.logger().error.log("Discarding data. Failed to set user property");
            return;
        }
        WorkRecord record = this.event;
        service.setUserProperty(remoteService, this.clearValue ? null : this.value, record);
        service.afterServiceCall();
    }
}
