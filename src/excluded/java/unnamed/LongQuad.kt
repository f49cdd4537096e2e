/*
 * Groups four Long values, with equality that compares each pair through isSameColor rather than
 * plain ==.
 */
package unnamed

class LongQuad(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            val tClass = other.javaClass
            // Only an exact class match counts, so a subclass instance never compares equal.
            if (LongQuad::class.java == tClass) {
                val quad = other as LongQuad
                return isSameColor(this.first, quad.first) &&
                        isSameColor(this.second, quad.second) &&
                        isSameColor(this.third, quad.third) &&
                        isSameColor(this.fourth, quad.fourth)
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The first three hashes are folded through hashCombine, and the fourth hash is added on
        // top without a final multiply.
        val i = hashCombine(hashCombine(this.first.hashCode() * 31, 31, this.second), 31, this.third)
        return this.fourth.hashCode() + i
    }
}
