package unnamed

/**
 * The stored settings the V2Ray switch and the phone screen read: AppPreferences keeps them.
 * The V2Ray toggle is the experiment flag and the stored mode.
 */
internal interface PreferenceStore : ToggleState {
    var v2RayExperiment: Boolean
    var v2RayMode: V2RayMode
    var lastSelectedCountry: Country2?

    override val isEnabled: Boolean
        get() = v2RayExperiment

    override val state: V2RayMode
        get() = v2RayMode

    override fun setEnabled(enabled: Boolean) {
        v2RayExperiment = enabled
    }

    override fun setState(newState: V2RayMode) {
        v2RayMode = newState
    }
}
