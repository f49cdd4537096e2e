/*
 * Session-bound event sink that takes timestamped events with string data and can be closed when
 * done.
 */
package unnamed;

public interface EventChannel2 {
    SessionInfo getSession();
    void notifyEvent(long timestamp, Events.Kind event, String data);
    void close();
}
