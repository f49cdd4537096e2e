package unnamed

/**
 * The sign-in repository over the two auth APIs, in the app's scope.
 * Written from its callers (ModuleLambda case 2, through AuthModuleFactory): no file of the first commit
 * holds it.
 */
class AuthRepository(
    private val scope: AppCoroutineScope,
    private val authApi: AuthApi,
    private val authApiV1: AuthApiV1,
)
