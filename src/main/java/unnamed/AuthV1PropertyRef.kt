/*
 * Getter function that returns the authV1 property of the given NetworkModule.
 */
package unnamed

object AuthV1PropertyRef : Function1<NetworkModule, AuthApiV1> {
    override fun invoke(p1: NetworkModule): AuthApiV1 = p1.authV1
}
