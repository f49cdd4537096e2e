/*
 * Casts elements 0 and 1 to AttestationApi and IAttestationProvider, in that order, and returns
 * the factory's result.
 */
package unnamed

class AttestationInvoker(private val factory: ProviderFactory2) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val t1 = it[0] as AttestationApi
        val t2 = it[1] as IAttestationProvider
        return factory(t1, t2)
    }
}
