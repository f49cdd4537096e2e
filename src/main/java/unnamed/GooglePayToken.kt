/*
 * Wraps a Google Pay token string, and toString labels it GooglePayTokenizationResult.
 */
package unnamed

internal data class GooglePayToken(val token: String) {
    override fun toString(): String = "GooglePayTokenizationResult(token=$token)"
}
