package unnamed

/**
 * Picker state snapshot; desiredThirdServiceId and modalState may be null.
 */
data class ServicePickerState(
        val selectedServiceId: String,
        val desiredThirdServiceId: String?,
        val presentingState: ServicePickerEvent,
        val launchMode: LaunchMode,
        val modalState: InfoItem?,
        val theme: ThemeMode
)
