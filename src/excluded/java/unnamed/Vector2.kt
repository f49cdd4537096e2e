/*
 * Two-component animation vector with mutable v1 and v2; index 0 maps to v1 and index 1 to v2.
 */
package unnamed

class Vector2(
    var v1: Float,
    var v2: Float,
) : AnimationVector() {

    override val size: Int = 2

    /**
     * Any other index reads as 0f rather than throwing.
     */
    override fun get(index: Int): Float {
        return when (index) {
            0 -> v1
            1 -> v2
            else -> 0f
        }
    }

    /**
     * Writes to any other index are ignored.
     */
    override fun set(value: Float, index: Int) {
        when (index) {
            0 -> v1 = value
            1 -> v2 = value
        }
    }

    override fun reset() {
        v1 = 0f
        v2 = 0f
    }

    override fun newVector(): AnimationVector {
        return Vector2(0f, 0f)
    }

    /**
     * Equality needs another Vector2 with both components equal; hashCode combines the same two
     * components.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Vector2) {
            return false
        } else {
            return (other.v1 == v1) && (other.v2 == v2)
        }
    }

    override fun hashCode(): Int {
        var result = v1.hashCode()
        result = 31 * result + v2.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnimationVector2D: v1 = $v1, v2 = $v2"
    }
}
