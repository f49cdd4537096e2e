/*
 * Runnable that stores a session timeout in the component's store and then logs the value at
 * verbose level.
 */
package unnamed;

public final class SessionTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final AnalyticsEventSink session;

    public SessionTimeoutTask(AnalyticsEventSink session, long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        this.session = session;
    }

    @Override
    public final void run() {
        // The sink is used through its ServiceComponent type to reach store and logger.
        ServiceComponent component = this.session;
        component.store().sessionTimeout.set(this.timeoutMillis);
        // Boxed because log takes an object argument.
        Long timeout = this.timeoutMillis;
        component.logger().verbose.log(timeout, "Session timeout duration set");
    }
}
