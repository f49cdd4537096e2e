/*
 * Holds a version as ints, with the first three as major, minor and patch and the rest as
 * extraNumbers. isAtLeast orders by the first three only, while equals and hashCode also use
 * extraNumbers and need the same runtime class.
 */
package unnamed

abstract class BinaryVersion(vararg numbers: Int) {
    val numbers: IntArray = numbers

    /**
     * A missing part reads as -1, so a version of just (2) has minor and patch -1.
     */
    val major: Int = this.numbers.getOrElse(0) { -1 }
    val minor: Int = this.numbers.getOrElse(1) { -1 }
    val patch: Int = this.numbers.getOrElse(2) { -1 }

    val extraNumbers: List<Int> = if (numbers.size <= 3) {
        emptyList()
    } else {
        // Only arrays longer than three are length-checked, and with over 1024 numbers the
        // constructor throws.
        if (numbers.size > 1024) {
            throw IllegalArgumentException(
                "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.",
            )
        }
        numbers.asList().subList(3, numbers.size).toList()
    }

    /**
     * For example, version 1.4.0 against (1, 3, 9) settles at minor and returns true.
     */
    fun isAtLeast(
        expectedMajor: Int,
        expectedMinor: Int,
        expectedPatch: Int,
    ): Boolean =
        when {
            major > expectedMajor -> true
            major < expectedMajor -> false

            minor > expectedMinor -> true
            minor < expectedMinor -> false

            patch >= expectedPatch -> true
            else -> false
        }

    /**
     * Stops at the first -1, so (1, -1, 3) prints "1", and an empty array prints "unknown".
     */
    final override fun toString(): String =
        numbers.takeWhile { it != -1 }.takeIf { it.isNotEmpty() }?.joinToString(".") ?: "unknown"

    final override fun equals(other: Any?): Boolean {
        if (other == null || javaClass != other.javaClass) return false
        other as BinaryVersion

        // Versions (1) and (1, -1) compare equal, since a missing part and an explicit -1 both
        // become -1.
        if (major != other.major || minor != other.minor || patch != other.patch || extraNumbers != other.extraNumbers) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + extraNumbers.hashCode()
        return result
    }
}
