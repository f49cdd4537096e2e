/*
 * Error with code 23 whose equality and hash use the algorithm name and the optional cause. Its
 * message appends the cause's full stack trace when a cause is present.
 */
package unnamed

import java.security.NoSuchAlgorithmException

/**
 * Error for a signature algorithm that isn't supported, optionally carrying the underlying cause.
 */
internal class UnsupportedSignatureAlgorithmError(
    val algorithmName: String,
    val cause: NoSuchAlgorithmException?,
) : CodedError(23) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UnsupportedSignatureAlgorithmError) return false

        if (algorithmName != other.algorithmName) return false
        // Exceptions compare by identity, so two equal errors need the same cause instance.
        if (cause != other.cause) return false

        return true
    }

    override fun hashCode(): Int {
        var result = algorithmName.hashCode()
        // A missing cause contributes 0 to the hash.
        result = 31 * result + (cause?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val algorithmName = algorithmName
        val cause = cause

        return if (cause != null)
            "Unsupported signature algorithm " + algorithmName + " with: " + cause.stackTraceToString()
        else
            "Unsupported signature algorithm $algorithmName"
    }
}
