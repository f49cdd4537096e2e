package unnamed

/**
 * Written from its callers (PaymentStatusReducer): no file of the first commit holds it. The
 * handles the reducer collects on, one per authorization outcome.
 */
enum class AuthorizationState { AUTHORIZED, UNAUTHORIZED }
