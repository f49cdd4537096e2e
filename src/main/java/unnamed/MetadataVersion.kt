/*
 * Metadata version with a strict flag that narrows what isCompatibleWith accepts. CURRENT is
 * 2.1.0, and NEXT is the following minor release, or 2.0.0 if CURRENT were 1.9. A version passes
 * when it is neither 1.0 nor 0.x and does not exceed a limit: CURRENT when strict, NEXT otherwise,
 * raised to the language version if that is newer.
 */
package unnamed

import java.util.Arrays

class MetadataVersion(versionArray: IntArray, val strict: Boolean) :
    BinaryVersion(*Arrays.copyOf(versionArray, versionArray.size)) {

    companion object {

        val CURRENT = MetadataVersion(intArrayOf(2, 1, 0), false)
        val NEXT: MetadataVersion = if (CURRENT.major == 1 && CURRENT.minor == 9) {
            MetadataVersion(intArrayOf(2, 0, 0), false)
        } else {
            MetadataVersion(intArrayOf(CURRENT.major, CURRENT.minor + 1, 0), false)
        }

        init {
            MetadataVersion(IntArray(0), false)
        }
    }

    fun isCompatibleWith(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        var version: BinaryVersion = CURRENT
        val major = major
        val minor = minor
        if (major == 2 && minor == 0 && version.major == 1 && version.minor == 8) {
            return true
        }
        // Example: 2.2 against language 2.0 passes when not strict (limit 2.2) but fails when
        // strict (limit 2.1).
        if (!strict) {
            version = NEXT
        }
        // The limit is the newer of the two versions
        val otherMajor = metadataVersionFromLanguageVersion.major
        var limitMajor = version.major
        if (limitMajor <= otherMajor && (limitMajor < otherMajor || version.minor <= metadataVersionFromLanguageVersion.minor)) {
            version = metadataVersionFromLanguageVersion
        }

        // Versions 1.0 and 0.x are never compatible
        if ((major != 1 || minor != 0) && major != 0) {
            limitMajor = version.major
            if (major <= limitMajor) {
                if (major < limitMajor || minor <= version.minor) {
                    return true
                }
            }
            return false
        }
        return false
    }
}
