/*
 * Handles a remote config fetch result: success loads a RemoteConfig from the ConfigKey value held
 * by ExecutorHandler and hands it to the callback, while failure is only logged.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

class RemoteConfigListener (@JvmField val callback: Consumer2<RemoteConfig>) :
    ConfigCallback {
        override fun onSuccess(result: ConfigResult) {
            val ux = ExecutorHandler.getInstance().get(ConfigKey::class.java).get()
            val h = RemoteConfig.Factory.load(ux)
            callback.invoke(h)
        }

        override fun onFailure(e: FirebaseRemoteConfigException) {
            Logger4.shared.error(e, "Error fetching remote config")
        }
    }
