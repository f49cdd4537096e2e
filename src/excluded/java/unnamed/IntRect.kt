/*
 * Integer rectangle given by its four edges, with width, height, a packed center and value-based
 * equality.
 */
package unnamed

class IntRect(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun center(): Long {
        // Integer division truncates toward zero, so left 1 and right 6 give x = 1 + 5 / 2 = 3.
        val x = left + (right - left) / 2
        val y = top + (bottom - top) / 2
        // The center comes back as the single Long from ScriptOps.pack, not as two ints.
        return ScriptOps.pack(x, y)
    }

    fun height(): Int {
        // Not clamped: a bottom above top gives a negative height, and the same holds for width.
        return bottom - top
    }

    fun width(): Int {
        return right - left
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntRect) return false

        val result = other as IntRect

        if (this.left != result.left) return false
        if (this.top != result.top) return false
        if (this.right != result.right) return false

        return this.bottom == result.bottom
    }

    /**
     * Hashes the edges in the order equals compares them, so equal rectangles hash equally.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        return 31 * result + bottom.hashCode()
    }

    override fun toString(): String {
        return "IntRect.fromLTRB($left, $top, $right, $bottom)"
    }

    companion object {
        val ZERO: IntRect = IntRect(left = 0, top = 0, right = 0, bottom = 0)
    }
}
