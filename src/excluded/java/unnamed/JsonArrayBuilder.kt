/*
 * Collects encoded children into a list and wraps it in an ArrayNode. Each element's key is its
 * index as text, parsed back on add. ArrayList.add requires an index no larger than the list size,
 * so elements must arrive in order.
 */
package unnamed

class JsonArrayBuilder(
    json: Serializer, nodeConsumer: Function1<PolymorphicSerializableBase, Unit>
) : TreeEncoderBase(json, nodeConsumer) {
    val elements = ArrayList<PolymorphicSerializableBase>()

    override fun elementKey(descriptor: StructureDescriptor, index: Int): String = index.toString()

    override fun createNode(): PolymorphicSerializableBase {
        return ArrayNode(elements)
    }

    override fun addElement(element: PolymorphicSerializableBase, key: String) {
        val index = key.toInt()
        this.elements.add(index, element)
    }
}
