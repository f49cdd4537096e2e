package unnamed

object StatusUtils {
    val FLAGS = 0

    init {
        // Reading the field makes sure Color2 is initialized along with this object
        Color2.colorSpaceId
    }

    fun parseList(input: String?): List<ListItem> {
        return if (input != null) {
            val parser = SegmentParser()
            // Reuse the parser's list if it already has one
            var items = parser.results as ArrayList<ListItem>?
            if (items == null) {
                items = ArrayList()
                parser.results = items
            } else {
                // Cleared so items from an earlier parse never mix with this input's.
                items.clear()
            }
            parser.parse(items, input)
            (parser.results as ArrayList<ListItem>?) ?: emptyList()
        } else {
            // A null input gives an empty list rather than failing.
            emptyList()
        }
    }

    fun isNullOrFlagged(status: ColorFilterWrapper?): Boolean {
        return when (status) {
            is ErrorResult3 -> TargetMode.isSame(status.target, 5) || TargetMode.isSame(status.target, 3)
            null -> true
            else -> false
        }
    }
}
