package unnamed

/**
 * Written from its callers (PaymentStatusReducer, which App makes over the registry's instance):
 * no file of the first commit holds it. The reducer collects a block on a handle and disposes it.
 */
interface ViewModelBinding {
    fun collect(handle: AuthorizationState, block: Runnable)

    fun dispose(handle: AuthorizationState)
}
