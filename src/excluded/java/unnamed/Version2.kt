/*
 * A three-part version number that orders by major, then minor, then patch, and prints as
 * major.minor.patch.
 */
package unnamed

data class Version2(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version2> {

    override fun compareTo(other: Version2): Int {
        if (major != other.major) {
            return major.compareTo(other.major)
        }
        if (minor != other.minor) {
            return minor.compareTo(other.minor)
        }
        return patch.compareTo(other.patch)
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {

        /**
         * Splits on dots, trims each piece, and drops pieces that are empty or not numeric; the
         * result is a version only when exactly three numbers remain. For example, "1. 2 .3" and
         * "1..2.3" both give 1.2.3, "1.x.2.3" also gives 1.2.3, and "1.2" gives null.
         */
        fun parse(version: String?): Version2? {
            if (version == null) {
                return null
            }

            val parts = version
                .split(".")
                .map { it.trimmed() }
                .filter { it.isNotEmpty() }
                .mapNotNull { it.parseIntOrNull() }

            return if (parts.size == 3) {
                Version2(parts[0], parts[1], parts[2])
            } else {
                null
            }
        }
    }
}
