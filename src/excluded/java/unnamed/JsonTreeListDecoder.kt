/*
 * Decodes a JSON list element by element, using each index as the element's tag.
 */
package unnamed

class JsonTreeListDecoder(
    json: Serializer,
    value: JsonList
) : JsonTreeDecoderBase(json, value, null) {
    @JvmField
    val array: JsonList = value
    @JvmField
    val size: Int = array.elements.size
    @JvmField
    var currentIndex = -1

    override fun getJsonObject(): PolymorphicSerializableBase = array

    /**
     * Starting from -1, a 3-element list yields 0, 1, 2, then -1 to end. An empty list ends at
     * once.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int =
        if (currentIndex < size - 1) ++currentIndex else -1

    override fun elementName(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun getElementByTag(tag: String): PolymorphicSerializableBase = array.elements[tag.toInt()]
}
