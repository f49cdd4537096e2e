package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App subscribes it to the application store with the registry's AppSettings; AppSettings has
 * nothing a state change can write, so a change leaves the settings as they are.
 */
class SettingsSubscriber(val settings: AppSettings) : StoreDispatcher<ApplicationState>() {
    override fun onStateChanged(action: Action, oldState: ApplicationState, newState: ApplicationState) = Unit
}
