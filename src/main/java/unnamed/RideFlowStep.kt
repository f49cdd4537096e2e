/*
 * Closed set of ride flow steps, each a singleton. Every step exposes a lowercase code through
 * value and a separate capitalised name through toString.
 */
package unnamed

sealed class RideFlowStep : CodedValue {
    data object PickupStep : RideFlowStep() {
        val VALUE = "pickup"

        override val value: String get() = VALUE
        override fun toString(): String = "Pickup"
    }

    /**
     * For example, value gives service_picker here, while toString gives ServicePicker.
     */
    data object ServicePickerStep : RideFlowStep() {
        val VALUE = "service_picker"

        override val value: String get() = VALUE
        override fun toString(): String = "ServicePicker"
    }

    data object OptionsStep : RideFlowStep() {
        val VALUE = "options"

        override val value: String get() = VALUE
        override fun toString(): String = "Options"
    }

    data object ConfirmationStep : RideFlowStep() {
        val VALUE = "confirmation"

        override val value: String get() = VALUE
        override fun toString(): String = "Confirmation"
    }
}
