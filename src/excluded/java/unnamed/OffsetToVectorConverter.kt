/*
 * Turns a TransformOrigin into a Vector2 of its extracted x and y; any other type fails the cast.
 */
package unnamed

internal class OffsetToVectorConverter : Function1<Any, Any> {
    companion object {
        val DEFAULT = OffsetToVectorConverter()
    }

    override fun invoke(p1: Any): Any {
        val point = p1 as TransformOrigin
        return Vector2(point.extractX(), point.extractY())
    }
}
