package unnamed

/** A dialog button: its text, given as a string or a string resource, and the action a tap sends. */
data class DialogButton(
    val title: String? = null,
    val titleRes: Int? = null,
    val action: Action,
)

/** How long a shown dialog stays: ACTIVITY keeps it when the screen is destroyed. */
enum class DialogLifetime {
    ACTIVITY,
}
