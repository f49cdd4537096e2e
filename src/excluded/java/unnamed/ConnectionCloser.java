/*
 * Task that releases a service connection, with kind choosing how: kind 0 treats owner as a
 * ServiceConnectionManager and unbinds only once no other call is active, while any other kind
 * treats owner as a BinderDeathHandler and unlinks the manager's death recipient, then clears
 * service and bound.
 */
package unnamed;

public final class ConnectionCloser extends CallbackTask2 {
    public final int kind;
    public final Object owner;

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                ServiceConnectionManager manager = (ServiceConnectionManager) this.owner;
                // Holding the manager's lock makes the count check and the field resets one step
                // for any code that also locks on it.
                synchronized (manager.lock) {
                    // Decrements only when the count is positive: 2 becomes 1 and the connection
                    // stays open, while 1 becomes 0 and falls through to unbind.
                    if (manager.activeCalls.get() > 0 && manager.activeCalls.decrementAndGet() > 0) {
                        manager.logger.log("Leaving the connection open for other ongoing calls.");
                        return;
                    }
                    if (manager.service != null) {
                        manager.logger.log("Unbind from service.");
                        manager.context.unbindService(manager.connection);
                        manager.bound = false;
                        manager.service = null;
                        manager.connection = null;
                    }
                    // Runs even when no service was bound.
                    manager.afterRelease();
                }
                return;
            default:
                BinderDeathHandler handler = (BinderDeathHandler) this.owner;
                handler.manager.logger.log("unlinkToDeath");
                handler.manager.service.asBinder().unlinkToDeath(handler.manager.deathRecipient, 0);
                handler.manager.service = null;
                handler.manager.bound = false;
                return;
        }
    }

    public ConnectionCloser(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }
}
