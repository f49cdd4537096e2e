/*
 * Builds a JSON object from map entries by reading the elements passed to putElement in
 * alternation: the first of each pair becomes the key and the second its value.
 */
package unnamed

internal class MapTreeEncoder(json: Serializer, nodeConsumer: (PolymorphicSerializableBase) -> Unit) :
    JsonTreeObjectEncoder(json, nodeConsumer) {

    private lateinit var tag: String
    private var writeKey = true

    override fun createElement() = JsonObjectValue2(map)

    override fun putElement(element: PolymorphicSerializableBase, key: String) {
        if (writeKey) {
            // Only text can be a key; an object or array element throws, and writeKey stays true.
            tag = when (element) {
                is SerializableText -> element.toText()
                is JsonObjectValue2 -> throw JsonParcelUtils.invalidMapKeyException(JsonObjectSerializer)
                is JsonArrayValue -> throw JsonParcelUtils.invalidMapKeyException(JsonArraySerializer)
            }

            writeKey = false
        } else {
            map[tag] = element
            writeKey = true
        }
    }
}
