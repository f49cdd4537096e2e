/*
 * Page of items with a next token; toString prints only the item count.
 */
package unnamed

data class PageResult<T>(
	val items: ArrayList<T>,
	val nextPageToken: String?
) {
	override fun toString(): String {
		return String.format("${javaClass.simpleName}(items=%s, nextPageToken=<%s>)", items.size, nextPageToken)
	}
}
