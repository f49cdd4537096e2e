package unnamed

// The rest of TimePickerReducer (src/main/java): the slot of a picker opened for the latest time. PickerContext.Latest
// is in no file (the app's PickupPickerContext is Data/Default/Fixed and PickupTimeRequest, and nothing opens the
// picker for a latest time). In isRelevant, the slot is then:
//                // Latest takes the last slot; other contexts search forward from now using their
//                // interval.
//                val timeSlot = when (pickerContext) {
//                    is PickerContext.Latest -> PickupSlots.latestSlotFor(serviceTime.serviceAvailability, timezone)
//                    else -> PickupSlots.findSlot(TimeInstant.now(), serviceTime.serviceAvailability, timezone, false, pickerContext.interval.minutes)
//                }
