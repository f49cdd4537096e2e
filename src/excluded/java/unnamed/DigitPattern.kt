/*
 * Defines a pattern over the fraction-of-second field, seeded with nine zeros, whose equality and
 * hash use only stride and size.
 */
package unnamed

// The constructor argument is not used; stride and size are always fixed.
class DigitPattern(ignored: Int) :
    BasePattern<Element>(TimeFormatProperties.fractionOfSecondField, zeros) {
    val stride: Int = 1
    val size: Int = 9

    override fun equals(o: Any?): Boolean {
        if (o is DigitPattern) {
            val that = o
            return stride == that.stride && size == that.size
        }
        return false
    }

    override fun hashCode(): Int {
        // Because stride and size are fixed, every instance hashes to 1 * 31 + 9 = 40, which
        // agrees with equals treating all DigitPattern instances as equal.
        return stride * 31 + size
    }

    companion object {
        val zeros: List<Int> = ListUtils.asList(0, 0, 0, 0, 0, 0, 0, 0, 0)
        val pattern: List<Int> =
            ListUtils.asList(2, 1, 0, 2, 1, 0, 2, 1, 0)
    }
}
