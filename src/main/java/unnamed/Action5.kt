package unnamed

/**
 * User actions: entering a new amount as text, or confirming (the gratuity sheet's; a HasAnalyticsString, so the root
 * reducer hands them to ActionReducer7, which reduces the sheet they are sent from).
 */
sealed class Action5 : ActionMarker, HasAnalyticsString {
	data class NewAmount(val text: String): Action5()
	data object ConfirmAction: Action5()
}
