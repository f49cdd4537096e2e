package unnamed

/**
 * The service picker's toolbar look: Solid once the list is scrolled, Translucent at the top.
 * Written from its callers (ToolbarScrollListener, ServicePickerState2.theme).
 */
sealed interface ThemeMode {
    data object Solid : ThemeMode

    data object Translucent : ThemeMode
}
