/*
 * Immutable state for an apply button: title, enabled flag, icon visibility and the Action to run.
 */
package unnamed

data class ApplyButtonViewModel(
    val title: String,
    val enabled: Boolean,
    val showIcon: Boolean,
    val action: Action
)
