package unnamed

/**
 * A passenger API user in the app's scope.
 * Written from its callers (ModuleLambda case 2, through AppScopePassengerApiFactory): no file of the
 * first commit holds it.
 */
class AppScopePassengerApi(
    private val scope: AppCoroutineScope,
    private val passengerApi: PassengerApi,
)
