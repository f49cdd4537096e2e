// Stand-in for the app's key holder that IntercomIntegration reads the support chat SDK's app id and api key from
// (AppKeys.instance().setAppId / setApiKey). No file of the first commit holds it or says where these keys come
// from, and the first commit keeps its keys hidden. It holds placeholders of the form the SDK checks (an app id, an
// "android_sdk-" key of 52 characters), so the SDK starts as App.onCreate expects (an empty key it refuses, and
// IntercomIntegration's Intercom.client() then throws); no Intercom server is reached from here, so its requests
// fail. Nothing is decoded.
package unnamed

class AppKeys private constructor() {
    /** The support chat SDK's app id: a placeholder. */
    val setAppId: String = "standin"

    /** The support chat SDK's api key: a placeholder of the checked form. */
    val setApiKey: String = "android_sdk-" + "0".repeat(40)

    companion object {
        private val INSTANCE = AppKeys()

        @JvmStatic
        fun instance(): AppKeys = INSTANCE
    }
}
