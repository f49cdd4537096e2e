/*
 * Error view data: a required title, with an optional message and three actions that default to
 * null.
 */
package unnamed

data class ErrorViewModel(
    val title: String,
    val message: String? = null,
    val primaryAction: ActionItem2? = null,
    val middleAction: ActionItem2? = null,
    val secondaryAction: ActionItem2? = null,
)
