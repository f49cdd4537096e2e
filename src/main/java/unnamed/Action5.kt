package unnamed

/**
 * User actions: entering a new amount as text, or confirming.
 */
sealed class Action : ActionMarker {
	data class NewAmount(val text: String): Action()
	data object Confirm: Action()
}
