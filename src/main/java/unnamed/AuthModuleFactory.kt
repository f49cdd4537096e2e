/*
 * Stateless function object returning AuthRepository(scope, AuthApi, AuthApiV1), passing its three
 * arguments in the same order.
 */
package unnamed

object AuthModuleFactory : Function3<AppCoroutineScope, AuthApi, AuthApiV1, AuthRepository> {
    override fun invoke(pC: AppCoroutineScope, pA: AuthApi, pS: AuthApiV1): AuthRepository =
        AuthRepository(pC, pA, pS)
}
