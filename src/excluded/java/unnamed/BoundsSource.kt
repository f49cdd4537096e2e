/*
 * Models the ways a drawn area's bounds can be supplied: from a path shape, a fixed rectangle or a
 * rounded rectangle. Each case reports a FloatRect through getBounds, and the sealed hierarchy
 * lets callers handle every case exhaustively. The fixed and rounded variants compare by their
 * rectangle, while the layer variant keeps identity equality.
 */
package unnamed

sealed class BoundsSource {

    abstract fun getBounds(): FloatRect

    class LayerBoundsSource(val layer: PathShape) : BoundsSource() {
        override fun getBounds(): FloatRect = layer.bounds()
    }

    class FixedBoundsSource(val rect: FloatRect) : BoundsSource() {
        override fun getBounds(): FloatRect = rect

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FixedBoundsSource) return false

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }

    class RectBoundsSource(val rect: RoundedRect) : BoundsSource() {
        /**
         * Copies only the four edges, so the corner radii never affect the reported bounds.
         */
        override fun getBounds(): FloatRect =
            with(rect) {
                FloatRect(left, top, right, bottom)
            }

        // Path of the rounded rect; null when the rect has equal float bits.
        val path: PathShape? =
            if (!rect.hasFloatBitsEqual()) {
                // The path is built once, when the source is constructed, not on each access.
                createPath().apply {
                    addRoundRect(this, rect)
                }
            } else null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RectBoundsSource) return false

            if (rect != other.rect) return false

            return true
        }

        override fun hashCode(): Int {
            return rect.hashCode()
        }
    }
}
