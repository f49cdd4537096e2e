/*
 * Fails a connection with a timeout if it is still in state 1 when run, checking and failing under
 * the connection's lock.
 */
package unnamed;

public final class TimeoutRunnable implements Runnable {
    public final BindingConnection client;

    public TimeoutRunnable(BindingConnection client) {
        this.client = client;
    }

    @Override
    public final void run() {
        BindingConnection connection = this.client;
        synchronized(connection) {
            if (connection.state == 1) {
                connection.fail(1, "Timed out while binding");
            }

        }
    }
}
