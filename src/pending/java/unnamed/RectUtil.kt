/*
 * Tests a point against Bounds, inclusive on all four edges.
 */
package unnamed

object RectUtil {
    fun contains(rect: Bounds, x: Float, y: Float): Boolean {
        return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
    }
}
