/*
 * A value type with two predefined instances. Equality and hashing use both fields, and toString
 * names the matching predefined instance or returns "Invalid".
 */
package unnamed

internal class TextMotion(val C: Int, val Code: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is TextMotion) {
            return false
        }

        if (C != other.C) {
            return false
        }

        return Code == other.Code
    }

    override fun hashCode(): Int {
        var result = C.hashCode()
        result = 31 * result + Code.hashCode()
        return result
    }

    public override fun toString(): String {
        // when compares with equals, so an instance built as TextMotion(2, false) also prints as
        // Static.
        return when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        val Static: TextMotion = TextMotion(2, false)
        val Animated: TextMotion = TextMotion(1, true)
    }
}
