/*
 * Holds a density object and a packed Long of constraints, and implements the Pv and Kv members
 * over them. The two modifier methods forward to com9.C, and the size getters read the packed
 * value. Equality and hashing use both fields, with constraints compared through fW.Code.
 */
package unnamed

import androidx.compose.foundation.layout.com9
import androidx.compose.ui.Modifier

class BoxWithConstraintsScopeImpl(
    val density: NC2,
    val constraints: Long
) : Pv, Kv {
    override fun Code(modifier: Modifier, alignment: Us): Modifier = com9.C.Code(modifier, alignment)

    override fun e(): Modifier = com9.C.e()

    // Unbounded constraints report an infinite size
    override fun d(): Float = if (fW.Z(constraints)) density.e(fW.a(constraints)) else Float.POSITIVE_INFINITY
    /**
     * Follows the same rule as d(), but is gated by fW.L and converts fW.b instead.
     */
    override fun F(): Float = if (fW.L(constraints)) density.e(fW.b(constraints)) else Float.POSITIVE_INFINITY

    /**
     * Returns the packed constraints unchanged, so callers can read them raw.
     */
    override fun L(): Long = constraints

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxWithConstraintsScopeImpl) return false

        if (density != other.density) return false
        if (!fW.Code(constraints, other.constraints)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + constraints.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=$density, constraints=${fW.f(constraints)})"
    }
}
