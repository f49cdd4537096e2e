/*
 * Abstract queue base that adds no members of its own to AbstractQueue.
 */
package unnamed;

import java.util.AbstractQueue;

public abstract class AbstractBoundedQueue<E> extends AbstractQueue<E> {}
