/*
 * Picker states: a wrapped passenger sub-state, or an optional phone number.
 */
package unnamed

sealed class PickerState {

    data class PassengerPicker(
        val subState: PassengerPickerState4
    ) : PickerState()

    data class ValueState(
        val value: PhoneNumber?
    ) : PickerState() {
        /**
         * Built from the class alone, so the number never appears.
         */
        override fun toString(): String = ValueState::class.simpleClassName()
    }
}
