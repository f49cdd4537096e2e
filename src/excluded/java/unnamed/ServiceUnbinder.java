/*
 * Releases one use of a shared service connection, and unbinds only when no other calls are
 * counted as active.
 */
package unnamed;

public final class ServiceUnbinder extends InstallTask {
    public final TaskManager connection;

    public ServiceUnbinder(TaskManager taskManager) {
        this.connection = taskManager;
    }

    @Override // unnamed.InstallTask
    public final void release() {
        synchronized (this.connection.lock) {
            boolean shouldUnbind = true;
            // Under the connection lock, an activeCalls value of 3 drops to 2 and the connection
            // stays open. A value of 1 drops to 0 and unbinding follows. At 0 the counter is not
            // changed and unbinding also follows.
            if (this.connection.activeCalls.get() > 0 && this.connection.activeCalls.decrementAndGet() > 0) {
                shouldUnbind = false;
            }
            if (shouldUnbind) {
                // Unbinding is skipped when no service is held, but afterUnbind still runs.
                if (this.connection.service != null) {
                    this.connection.logger.log("Unbind from service.");
                    this.connection.context.unbindService(this.connection.serviceConnection);
                    this.connection.bound = false;
                    this.connection.service = null;
                    this.connection.serviceConnection = null;
                }
                this.connection.afterUnbind();
                return;
            }
            this.connection.logger.log("Leaving the connection open for other ongoing calls.");
        }
    }
}
