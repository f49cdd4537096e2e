/*
 * Builds an insets provider whose every side is the first provider's inset minus the second's,
 * never below zero. Each side query passes the same density, and for left and right the same
 * layout direction, to both providers. Equality and hashing use both operands in order, so a minus
 * b differs from b minus a.
 */
package unnamed

/** An [InsetsProvider] that subtracts [right] from [left], clamping each side at 0. */
class ClampedDifference(
    val left: InsetsProvider,
    val right: InsetsProvider,
) : InsetsProvider {
    override fun insetTop(density: Density): Int = clamp(left.insetTop(density) - right.insetTop(density))
    override fun insetLeft(density: Density, layoutDirection: LayoutDirection): Int =
        clamp(left.insetLeft(density, layoutDirection) - right.insetLeft(density, layoutDirection))

    override fun insetRight(density: Density, layoutDirection: LayoutDirection): Int =
        clamp(left.insetRight(density, layoutDirection) - right.insetRight(density, layoutDirection))

    override fun insetBottom(density: Density): Int = clamp(left.insetBottom(density) - right.insetBottom(density))

    /**
     * Example: left 10 minus right 16 gives -6, which is returned as 0.
     */
    private fun clamp(value: Int): Int = if (value < 0) 0 else value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClampedDifference) return false
        if (other.left != left || other.right != right) return false
        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String = "($left - $right)"
}
