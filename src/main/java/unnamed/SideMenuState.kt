package unnamed

/** The home screen's side menu: whether it is open, and whether the dimmer behind it shows. */
data class SideMenuState(
    val isOpen: Boolean,
    val showDimmer: Boolean
)
