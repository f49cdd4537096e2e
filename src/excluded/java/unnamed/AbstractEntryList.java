/*
 * Abstract generic subclass of RingBuffer that adds no members of its own.
 */
package unnamed;

public abstract class AbstractEntryList<E> extends RingBuffer<E> {
}
