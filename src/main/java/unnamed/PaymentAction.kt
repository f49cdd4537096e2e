package unnamed

/**
 * Marker for payment actions; it adds no members.
 */
interface PaymentAction : IAction
