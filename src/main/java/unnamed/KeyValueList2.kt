/*
 * Collects key and value pairs in insertion order and iterates them as ValueElement items.
 */
package unnamed

class KeyValueList2 : Sequence<ValueElement> {
    override fun iterator(): Iterator<ValueElement> {
        return elements.iterator()
    }

    private val elements = mutableListOf<ValueElement>()

    fun add(value: Any?, key: String?) {
        elements.add(ValueElement(key, value))
    }
}
