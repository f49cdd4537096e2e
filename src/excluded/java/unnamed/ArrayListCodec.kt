/*
 * Adapts ArrayList to CollectionAdapter with ArrayLists as builders. toBuilder copies the input
 * list, so later insertAt calls leave the caller's list untouched, and toList returns the builder
 * itself without a further copy.
 */
package unnamed

class ArrayListCodec<E>(element: ValueSerializer<E>) :
    CollectionAdapter<E, ArrayList<E>, ArrayList<E>>(element) {

    override fun createEmpty(): ArrayList<E> = arrayListOf()

    override fun builderSize(builder: ArrayList<E>): Int = builder.size

    override fun toBuilder(list: ArrayList<E>): ArrayList<E> = ArrayList(list)

    override fun toList(builder: ArrayList<E>): ArrayList<E> = builder

    override fun insertAt(list: ArrayList<E>, index: Int, value: E) {
        list.add(index, value)
    }

    val arrayListDescriptor: KotlinArrayListType = KotlinArrayListType(element.descriptor)

    override val descriptor: TypeDescriptor get() = arrayListDescriptor
}
