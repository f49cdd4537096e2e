package unnamed

// Written from its callers: ActionReducer7 (hands it to CurrencyStateReducer while the gratuity sheet,
// Action4.Gratuity, is shown) and GratuityBottomSheet (whose amount field edits Action4.Gratuity.amount).
/**
 * Actions of the gratuity sheet.
 */
sealed interface GratuityAction : Action {
    /** The passenger typed a new gratuity amount; null when the field is empty. */
    data class AmountChanged(val amount: Long?) : GratuityAction
}
