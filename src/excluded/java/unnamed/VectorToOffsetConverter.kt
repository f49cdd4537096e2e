/*
 * Packs a Vector2's first and second values into a TransformOrigin pivot; other types fail the
 * cast.
 */
package unnamed

internal class VectorToOffsetConverter : Function1<Any, Any> {
    companion object {
        val DEFAULT = VectorToOffsetConverter()
    }

    override fun invoke(p1: Any): Any {
        val m = p1 as Vector2
        return TransformOrigin(packPivot(m.first, m.second))
    }
}
