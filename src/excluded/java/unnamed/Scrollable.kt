/*
 * Describes a scroll target. Both direction checks return true unless an implementer overrides
 * them.
 */
package unnamed

interface Scrollable {

    fun canScrollForward(): Boolean = true

    fun canScrollBackward(): Boolean = true

    suspend fun scroll(scrollPriority: ScrollPriority, block: suspend FloatTransform2.() -> Unit)

    fun isScrollInProgress(): Boolean

    fun dispatchRawDelta(delta: Float): Float
}
