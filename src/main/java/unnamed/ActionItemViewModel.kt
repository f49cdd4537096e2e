/*
 * Immutable data holder pairing a title and icon with an Action2.
 */
package unnamed

data class ActionItemViewModel(
    val title: String,
    val action: Action2,
    val icon: Int
)
