/*
 * Returns true when X509ExtendedTrustManager loads through the store's class loader without being
 * initialized, and false when an Exception is thrown.
 */
package unnamed

object ExtendedTrustCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return try {
            Class.forName(
                "javax.net.ssl.X509ExtendedTrustManager",
                false,
                CertificateTrustStore.Companion::class.java.classLoader
            )
            true
        } catch (e: Exception) {
            false
        }
    }


}
