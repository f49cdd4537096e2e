/*
 * Immutable state of a pickup-time action: text, confirmation state and an optional click action.
 */
package unnamed

import com.ixratia.app.design.ConfirmationAction

data class PickupTimeActionViewModel(
	val text: String,
	val state: ConfirmationAction.State,
	val onClickAction: Action?
)
