package unnamed

/**
 * User actions: entering a new amount as text, or confirming.
 */
sealed class Action5 : ActionMarker {
	data class NewAmount(val text: String): Action5()
	data object ConfirmAction: Action5()
}
