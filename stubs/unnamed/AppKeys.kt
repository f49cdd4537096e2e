// Stand-in for the app's key holder that IntercomIntegration reads the support chat SDK's app id and api key from
// (AppKeys.instance().setAppId / setApiKey). No file of the first commit holds it or says where these keys come
// from; like SecretStore (the stand-in EnvConfigSupplier reads the other keys from), it holds no key: both are empty,
// and the SDK refuses an empty one. Nothing is decoded.
package unnamed

class AppKeys private constructor() {
    /** The support chat SDK's app id: none here. */
    val setAppId: String = ""

    /** The support chat SDK's api key: none here. */
    val setApiKey: String = ""

    companion object {
        private val INSTANCE = AppKeys()

        @JvmStatic
        fun instance(): AppKeys = INSTANCE
    }
}
