/*
 * Builds a "$"-rooted path from the parallel arrays C and Code over indices 0..Z, and toString
 * returns the same text.
 */
package unnamed

internal class F41 {
    lateinit var C: Array<Any?>
    lateinit var Code: IntArray
    @JvmField
    var Z = 0

    fun C(): String = buildString {
        append("$")
        // The range is inclusive, so Z is the last used index and both arrays must hold at least
        // Z+1 entries.
        for (i in 0..Z) {
            when (val key = C[i]) {
                is Sm2 -> {
                    if (key.B() == rC2.com9) {
                        // For example, Code[i] = 2 appends [2], while -1 appends nothing.
                        if (Code[i] != -1) {
                            append("[")
                            append(Code[i])
                            append("]")
                        }
                    } else {
                        if (Code[i] >= 0) {
                            append(".")
                            append(key.a(Code[i]))
                        }
                    }
                }

                // Placeholder entries add nothing to the path
                is cON -> Unit
                else -> {
                    append("['")
                    append(key)
                    append("']")
                }
            }
        }
    }

    override fun toString(): String {
        return C()
    }

    object cON
}
