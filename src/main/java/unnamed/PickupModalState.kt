package unnamed

/**
 * The pickup time picker's modal. SwitchFunction2 shows the content of Open; the content is a
 * PickerState, the modal content ModalParameters.Parameters holds too.
 * Written from its callers (PickupTimePickerState.modalState, SwitchFunction2).
 */
sealed class PickupModalState {
    data class Open(val content: PickerState) : PickupModalState()
}
