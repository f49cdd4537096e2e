/*
 * Holds the parts of a signed certificate timestamp as a value object whose equals, hashCode and
 * toString are written by hand, so that the extensions byte array is compared, hashed and printed
 * by content rather than by reference.
 */
package unnamed

import java.time.Instant

/**
 * Signed Certificate Timestamp (SCT).
 *
 * @param version SCT version.
 * @param logId ID of the log.
 * @param timestamp Timestamp.
 * @param signature Signature.
 * @param extensions SCT extensions.
 */
public class SignedCertificateTimestamp(
    public val version: O03,
    public val logId: dh1,
    public val timestamp: Instant,
    public val signature: ld0,
    public val extensions: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other?.javaClass != this.javaClass) return false

        other as SignedCertificateTimestamp

        if (version != other.version) return false
        if (logId != other.logId) return false
        if (timestamp != other.timestamp) return false
        if (signature != other.signature) return false
        if (!extensions.contentEquals(other.extensions)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        // Hashes logId through its C member by content instead of calling logId.hashCode.
        result = 31 * result + logId.C.contentHashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + signature.hashCode()
        result = 31 * result + extensions.contentHashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the extensions bytes as a bracketed list.
        return "SignedCertificateTimestamp(sctVersion=$version, id=$logId, timestamp=$timestamp, signature=$signature, extensions=${extensions.contentToString()})"
    }
}
