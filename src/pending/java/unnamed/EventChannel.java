/*
 * A contract for a channel that publishes events in batches, reports whether it is active and
 * accepts error messages.
 */
package unnamed;

public interface EventChannel {
    void publish(ChannelEvent... events);

    boolean isActive();

    void reportError(String message);
}
