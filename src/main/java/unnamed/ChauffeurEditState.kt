/*
 * Two cases of an edit state. Edit carries whether it came from chauffeur-for-a-day. Set holds
 * shortcut, pickup and logging options, and it always reports false for that flag.
 */
package unnamed

sealed interface ChauffeurEditState {
    val fromChauffeurForADay: Boolean

    data class Edit(override val fromChauffeurForADay: Boolean) : ChauffeurEditState

    data class Set(
        val shortcuts: List<Shortcut>? = null,
        val selectedShortcut: Shortcut = Shortcut.SHORTCUT_OTHER,
        val pickupType: SearchType? = null,
        val logOpenTimeSelector: Boolean = false,
        val logSelectPickupTime: Boolean = false,
    ) : ChauffeurEditState {
        override val fromChauffeurForADay: Boolean
            get() = false
    }
}
