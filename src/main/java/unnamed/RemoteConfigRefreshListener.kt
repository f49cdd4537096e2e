package unnamed

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Real-time Remote Config updates: each update is activated, then onUpdated runs; a failed
 * update is logged.
 */
class RemoteConfigRefreshListener(private val onUpdated: () -> kotlin.Unit) : ConfigUpdateListener {

    override fun onUpdate(configUpdate: ConfigUpdate) {
        FirebaseRemoteConfig.getInstance().activate()
            .addOnCompleteListener(TaskListenerAdapter(3, FetchResultHandler(10, onUpdated)))
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Logger.error(error, "Remote config update failed: ${error.code}")
    }
}
