/*
 * Finds, once at construction, the largest layout size among the given styled texts.
 */
package unnamed

internal class LargestItem(val host: HostElement, val items: ArrayList<StyledText>) {
    val largestSize: Int

    init {
        var current: StyledText? = null
        var currentSize = 0

        // An empty list leaves current null, so largestSize ends as 0. Sizes 3, 7, 5 give 7, and a
        // tie keeps the earlier item.
        if (this.items.isNotEmpty()) {
            current = this.items[0]
            currentSize = current.layout.size()

            for (i in 1..this.items.lastIndex) {
                val element = this.items[i]
                val elementSize = element.layout.size()

                if (currentSize < elementSize) {
                    current = element
                    currentSize = elementSize
                }
            }
        }

        this.largestSize = current?.layout?.size() ?: 0
    }
}
