// Stand-in for the app's config holder whose card-checkout SDK public key PayDebtScreen builds that SDK's service with
// (the first commit's AppConfig.current().checkoutPublicKey(), handed on by the app's AppSettings). No file of the first commit holds it or says where this key comes
// from; like SecretStore and AppKeys, it holds no key: the key is empty. Nothing is decoded.
package unnamed

class AppConfig private constructor() {
    /** The card-checkout SDK's public key: none here. */
    fun checkoutPublicKey(): String = ""

    companion object {
        private val CURRENT = AppConfig()

        @JvmStatic
        fun current(): AppConfig = CURRENT
    }
}
