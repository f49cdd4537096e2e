package unnamed

/**
 * TimeSlotAction's supertype: an action of the app store. The reducers that take TimeSlotActions
 * (PaymentActionReducer2, a ReduxComponent<Action2, State3>) receive them as Action2.
 */
typealias ActionContract = Action2
