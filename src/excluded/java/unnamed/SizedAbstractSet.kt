/*
 * A java.util.AbstractSet base that leaves size abstract for subclasses to supply.
 */
package unnamed

abstract class SizedAbstractSet<E> : java.util.AbstractSet<E>(), Set<E>, MutableSetMarker {
    abstract override val size: Int
}
