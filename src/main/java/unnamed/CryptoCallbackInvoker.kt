/*
 * Casts element 0 to WheelyRSAKeyManager.Callback and returns the RsaKeyManagerFactory result for
 * it.
 */
package unnamed

class CryptoCallbackInvoker(private val factory: RsaKeyManagerFactory) : Function1<List<*>, Any> {
    override fun invoke(token: List<*>): Any {
        val preferences = token[0] as WheelyRSAKeyManager.Callback
        return factory(preferences)
    }
}
