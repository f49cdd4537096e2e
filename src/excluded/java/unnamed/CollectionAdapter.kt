/*
 * Supplies the size and iterator hooks of ListSerializer2 straight from the Kotlin collection, and
 * marks them final so subclasses cannot replace them.
 */
package unnamed

abstract class CollectionAdapter<E, C : Collection<E>, B>(
    element: ElementSerializer<E?>?
) :
    ListSerializer2<E, C, B>(element) {
    final override fun C.collectionSize(): Int {
        return size
    }

    final override fun C.collectionIterator(): Iterator<E> {
        return iterator()
    }

}
