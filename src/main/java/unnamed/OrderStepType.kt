/*
 * Two fixed order step kinds, each returning its constant code string as the FlightError value.
 */
package unnamed

sealed class OrderStepType : FlightError {

    data object Confirmation : OrderStepType() {

        const val CODE = "confirmation"

        override val value: String get() = CODE
    }

    data object Pickup : OrderStepType() {

        const val CODE = "pickup"

        override val value: String get() = CODE
    }
}
