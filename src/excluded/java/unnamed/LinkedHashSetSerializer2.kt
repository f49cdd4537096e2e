/*
 * Serializes LinkedHashSet values for any element serializer. It uses a fresh LinkedHashSet as its
 * building collection, so decoded elements keep their first-seen order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class LinkedHashSetSerializer2<E>(elementSerializer: KSerializer<E>) :
    CollectionAdapter<LinkedHashSet<E>, E, LinkedHashSet<E>>(elementSerializer) {

    override val descriptor: SerialDescriptor

    init {
        descriptor = LinkedHashSetSerializer(elementSerializer.descriptor)
    }

    override fun empty(): LinkedHashSet<E> {
        return LinkedHashSet<E>()
    }

    override fun builderSize(o: LinkedHashSet<E>): Int {
        return (o as LinkedHashSet<E>).size
    }

    override fun toBuilder(o: LinkedHashSet<E>): LinkedHashSet<E> {
        // The source is the given set, copied into a new builder.
        val source: Collection<E>? = o
        // Because of the copy, later inserts never change the set that was passed in.
        return LinkedHashSet(source!!)
    }

    override fun checkCapacity(o: LinkedHashSet<E>): LinkedHashSet<E> {
        return o
    }

    /**
     * The index is ignored because a set has no positions; a duplicate element is dropped by add
     * and keeps its first position.
     */
    override fun insert(o: LinkedHashSet<E>, i: Int, o1: E) {
        o.add(o1)
    }
}
