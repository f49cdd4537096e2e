package unnamed

interface ConfigListener2 : androidx.compose.ui.cOm6.com9 {
    /**
     * Receives an event for each config change delivered to this listener.
     */
    fun onConfigChanged(event: ConfigEvent)
}
