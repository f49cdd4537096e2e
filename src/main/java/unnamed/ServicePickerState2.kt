/*
 * Immutable state of the service picker: the selection, presentation, launch mode, modal item and
 * theme.
 */
package unnamed

data class ServicePickerState2(
        val selectedServiceId: String,
        val desiredThirdServiceId: String?,
        val presentingState: ServicePickerEvent,
        val launchMode: LaunchMode,
        val modalState: InfoItem?,
        val theme: ThemeMode
)
