/*
 * Adds no members of its own; all state and behaviour come from ProducerIndexedQueue.
 */
package unnamed;

public abstract class AbstractTypedList<E> extends ProducerIndexedQueue<E> {
}
