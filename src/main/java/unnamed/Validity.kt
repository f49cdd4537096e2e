package unnamed

// Written from its callers: PaymentFormReducer.computeValidity (copy(currentlyValid = ...)),
// PopupLayoutUtils (the one-flag constructor), ProcessorState.

/** Whether the add-card form currently holds a complete, valid card. */
internal data class Validity(val currentlyValid: Boolean = false)
