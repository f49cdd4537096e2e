/*
 * Queue interface: poll one item, or fillFrom a CallbackAdapter3 with a count.
 */
package unnamed;

public interface PollableQueue<T> {
    int fillFrom(CallbackAdapter3 callbackAdapter, int count);

    T poll();
}
