/*
 * Plain immutable holder for five named float values, with no behaviour.
 */
package unnamed

class FiveFloats(
        val start: Float,
        val end: Float,
        val elevation: Float,
        val bottom: Float,
        val top: Float,
)
