package unnamed

/**
 * The app's settings as its DI registry provides them: App.getSettings() reads the binding, and
 * code without the application at hand reaches the same instance through getInstance().
 */
interface AppSettings {
    val checkoutPublicKey: String?

    /**
     * The ride screen's settings (RideScreen2 hands its refreshIntervalMs to the geocoder's RideCallbacks). No file
     * says where the app's come from: these are RideSettings' own.
     */
    val rideSettings: RideSettings get() = RideSettings()

    companion object {
        @JvmStatic
        fun getInstance(): AppSettings = (ContextHelper.app as RideScreenState3).getSettings()
    }
}

// Written from its callers: RideScreen2 (appConfig().rideSettings.refreshIntervalMs, the quiet time RideCallbacks
// waits before it geocodes the map's position). The value is a guess.
/** The ride screen's settings. */
data class RideSettings(val refreshIntervalMs: Long = 300L)
