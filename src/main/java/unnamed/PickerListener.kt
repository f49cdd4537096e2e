/*
 * Declares no members of its own beyond what TimeSlotAction provides.
 */
package unnamed

interface PickerListener : TimeSlotAction {

}
