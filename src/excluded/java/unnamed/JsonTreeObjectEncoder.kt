/*
 * Encodes an object as a JSON tree: each field's element lands in an insertion-ordered map under
 * its key, and U wraps that map as one element.
 */
package unnamed

internal open class JsonTreeObjectEncoder(
    json: K31,
    nodeConsumer: (JsonElement) -> Unit
) : Lpt6(json, nodeConsumer) {
    private val map = LinkedHashMap<String, JsonElement>()
    override fun U(): JsonElement = w41(map)

    /**
     * A repeated key overwrites the earlier element but keeps its original position in the map.
     */
    override fun V(element: JsonElement, key: String) {
        map[key] = element
    }

    final override fun <T : Any?> w(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: g71<T>, value:  T
    ) {
        // Null values are only written when the configuration asks for them
        if (value != null || L.B) {
            super.w(descriptor, index, serializer, value)
        }
    }
}
