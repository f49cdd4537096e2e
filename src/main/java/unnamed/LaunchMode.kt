package unnamed

/**
 * How the service picker was opened: as usual, or by a deep link (see
 * ServiceNavigation.OpenFromDeeplink and ServicePickerState.showServicePickerForDeeplink).
 * Written from ServicePickerState2.launchMode; nothing reads it yet.
 */
enum class LaunchMode {
    Default,
    Deeplink,
}
