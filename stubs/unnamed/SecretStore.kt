// Stand-in for the app's certificate-bound key store that EnvConfigSupplier reads each environment's
// auth app id, chat app id and antifraud key from (SecretStore.certificates()), and SnowPlowTracker its collector's
// address and post path. The first commit keeps
// these keys only as encrypted lists (SigningCertificateInfo's encodedList1..24) and no file says which
// list is which key, so this stand-in holds no key: every list's entries are empty, and the services
// that check these keys refuse an empty one. Nothing is decoded.
package unnamed

object SecretStore {
    @JvmStatic
    fun certificates(): SigningCertificates = SigningCertificates
}

/** The named key lists EnvConfigSupplier reads, each with one entry per version code (0 or 1). */
object SigningCertificates {
    @JvmField val authKeysDev: List<String> = listOf("", "")
    @JvmField val authKeysProd: List<String> = listOf("", "")
    @JvmField val sendbirdKeysDev: List<String> = listOf("", "")
    @JvmField val sendbirdKeysProd: List<String> = listOf("", "")
    @JvmField val antifraudKeys: List<String> = listOf("", "")

    /** The event collector's address and post path SnowPlowTracker reads (its table of hidden strings). */
    @JvmField val snowplowEndpoints: List<String> = listOf("", "")
    @JvmField val snowplowPostPaths: List<String> = listOf("", "")

    /** No signing certificate stands behind these entries, so, like SigningCertificateInfo without one, the value comes back unchanged. */
    fun decryptString(str: String): String = str

    fun getVersionCode(): Int = 0
}
