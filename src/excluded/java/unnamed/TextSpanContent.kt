/*
 * An ApiEntry over a list of text values: getValue returns the list itself, getName joins the
 * values in ItemComparator order, and getInfo returns one shared constant.
 */
package unnamed

internal class TextSpanContent(val items: List<TextValue4>) :
    ApiEntry() {

    override fun getValue(): Any {
        return items
    }

    override fun getName(): String {
        return buildString {
            // sortedWith sorts a new list, so the order getValue returns stays as given.
            for (item in items.sortedWith(ItemComparator())) {
                append(item.value)
            }
        }
    }

    override fun getInfo(): Info {
        return DEFAULT_INFO
    }

    companion object {
        private val DEFAULT_INFO =
            Info(
                levelLoad = LazyState.V_2,
                cachingStrategy = null,
                compression = CompressionLevel.OPTIMAL
            )
    }
}
