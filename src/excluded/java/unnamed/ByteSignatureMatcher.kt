/*
 * Checks whether the last two bytes of an array match the given Signature2 entry's magic. The
 * first entry in declaration order that matches decides the result, so an earlier match hides
 * later ones.
 */
package unnamed

object ByteSignatureMatcher {
    fun matchesSignature(bytes: ByteArray?, swEnum: Signature2): Boolean {

        if (bytes == null || bytes.size < 2) {
            return false
        }

        val detected = Signature2.entries.firstOrNull { sig ->
            (sig.magic.size == 1 && bytes[bytes.size - 2] == sig.magic[0]) ||
                    (bytes[bytes.size - 2] == sig.magic[0] && bytes[bytes.size - 1] == sig.magic[1])
        }

        return detected != null && detected == swEnum
    }
}
