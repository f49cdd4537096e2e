/*
 * Accepts any value when there is no filter, and otherwise asks the filter.
 */
package unnamed

class ContentPredicate(private val filter: ContentFilter?) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = filter?.isAllowed(p1) ?: true
}
