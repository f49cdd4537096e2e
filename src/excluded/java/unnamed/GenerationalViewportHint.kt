/*
 * Pairs a ViewportHint with the integer generation it belongs to.
 */
package unnamed

internal data class GenerationalViewportHint(
    internal val generationId: Int,
    val hint: ViewportHint,
)
