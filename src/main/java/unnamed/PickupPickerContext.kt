package unnamed

// Written from its callers: Action4.PickupTimePicker (its pickerContext).
/**
 * What the pickup time picker was opened for.
 */
interface PickupPickerContext
