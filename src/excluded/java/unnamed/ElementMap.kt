/*
 * Collects elements by field id, a later put replacing an earlier one, then wraps the map in
 * JsonObjectValue2.
 */
package unnamed

class ElementMap {
    private val elements = mutableMapOf<String, PolymorphicSerializableBase>()

    fun addElement(
        element: PolymorphicSerializableBase,
        fieldId: String
    ) = elements.put(fieldId, element)

    fun build() = JsonObjectValue2(elements)
}
