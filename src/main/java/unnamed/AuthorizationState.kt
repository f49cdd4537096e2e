package unnamed

/**
 * Written from its callers (PaymentStatusReducer): no file of the first commit holds it. The
 * handles the reducer collects on, one per authorization outcome. VariationsInteractor calls the
 * same keys VariationKey (it stores each key's variations under its name).
 */
enum class AuthorizationState { AUTHORIZED, UNAUTHORIZED }

typealias VariationKey = AuthorizationState
