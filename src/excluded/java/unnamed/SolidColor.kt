/*
 * Paints a brush with one fixed color, resets its alpha to 1 and removes any shader.
 */
package unnamed

class SolidColor(val color: Long) : Token() {
    override fun applyTo(f: Float, l: Long, j: BrushState) {
        j.setAlpha(1.0f)
        val s: Long = this.color

        // When f is not 1, the color's own alpha is scaled, so an alpha of 0.8 with f of 0.5
        // becomes 0.4.
        j.setColor(
            if (f != 1.0f) Color2.withAlpha(s, Color2.alpha(s) * f) else s
        )
        if (j.getShader() != null) {
            j.setShader(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColor) return false
        // Equality goes through Color2.isSameColor rather than comparing the raw Long values.
        if (!Color2.isSameColor(color, other.color)) return false
        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=${Color2.colorToString(color)})"
    }
}
