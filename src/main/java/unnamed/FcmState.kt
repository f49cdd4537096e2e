/*
 * Holds an optional push token, with equality and hash based only on that token.
 */
package unnamed

class FcmState(
    val token: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FcmState) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token?.hashCode() ?: 0
    }

    /**
     * The string form reports only whether a token is present and leaves the token text out.
     */
    override fun toString(): String {
        val hasToken = token != null
        return "FcmState(hasToken=$hasToken)"
    }
}
