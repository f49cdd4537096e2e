package unnamed

/**
 * What the app does when an order finishes, picked by the "key" field of the payload
 * (OrderFinishActionDeserializer). Written from its deserializer.
 */
sealed class OrderFinishAction {
    /** key "rate_popover". */
    class RatePopover : OrderFinishAction()

    /** key "driver_not_found". */
    class DriverNotFound : OrderFinishAction()

    /** Any other key. */
    object NoAction : OrderFinishAction()
}
