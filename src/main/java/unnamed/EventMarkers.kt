package unnamed

// Written from its callers: BookingEvent, CheckoutEvent, ErrandsAction, PickupTimeAction.
// Tags with no members that the first commit's events carry; no file in the build reads them.

/** Tags BookingEvent's clear and open events that also close a sheet (ComposeMarker). */
interface ScreenMarker

/** Tags BookingEvent.ClearPickupTime. */
interface ResourceMarker

/** Tags the delivery checkout events OpenPaymentMethod, DeliveryNotesDone, ClearDeliveryNotes and ClearRecipient. */
interface Marker0

/** Tags CheckoutEvent.DeliveryNotesDone. */
interface Marker1

/** Tags ErrandsAction.AddCard and UpdateErrandServices, PickupTimeSelected and CheckoutEvent.AddCardSuccess. */
interface HasFailureInfo
