/*
 * The contract for a pickup pin view: toggle visibility, show a status with an optional neutral
 * colour, and return the status shown, or null.
 */
package unnamed

interface PinPickupView {
    fun setVisible(visible: Boolean)
    fun showState(state: PickupStatus, setNeutralColor: Boolean)
    fun currentState(): PickupStatus?
}
