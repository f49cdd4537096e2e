/*
 * Runs one of two teardown steps for a BoundServiceManager, and kind picks which. Kind 0 takes a
 * ServiceConnectionAdapter, unlinks the owner's death recipient from its binder, and marks the
 * owner unbound with no binder. Any other kind takes the manager itself, drops one reference under
 * its lock, and unbinds and calls onReleased only when no references remain.
 */
package unnamed;

public final class ServiceUnbindTask extends ExceptionReportingTask {
    public final int kind;
    public final Object target;

    public ServiceUnbindTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                ServiceConnectionAdapter adapter = (ServiceConnectionAdapter) this.target;
                BoundServiceManager manager = adapter.owner;
                manager.logger.log("unlinkToDeath");
                // The owner's binder must still be non-null here, because it is unlinked before
                // being cleared two lines below.
                manager.binder.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                BoundServiceManager owner = adapter.owner;
                owner.binder = null;
                owner.bound = false;
                return;
            }
            default: {
                BoundServiceManager manager = (BoundServiceManager) this.target;
                // Holding manager.lock keeps the count check, the decrement and the unbind
                // together against other code that takes the same lock.
                synchronized (manager.lock) {
                    // Only unbind once no other call still uses the connection
                    if (manager.refCount.get() > 0 && manager.refCount.decrementAndGet() > 0) {
                        // Example: a refCount of 2 drops to 1, so this branch runs. A refCount of
                        // 1 drops to 0, and a refCount already at 0 is left unchanged; both reach
                        // the else branch.
                        manager.logger.log("Leaving the connection open for other ongoing calls.");
                    } else {
                        if (manager.binder != null) {
                            manager.logger.log("Unbind from service.");
                            manager.context.unbindService(manager.connection);
                            manager.bound = false;
                            manager.binder = null;
                            manager.connection = null;
                        }
                        // onReleased runs even when no binder was set, so the release step happens
                        // once the count is exhausted either way.
                        manager.onReleased();
                    }
                }
                return;
            }
        }
    }
}
