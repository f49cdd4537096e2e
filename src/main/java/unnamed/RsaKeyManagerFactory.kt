/*
 * Function reference to the WheelyRSAKeyManager constructor. Each invoke builds a new key manager
 * around the given Callback, and nothing is cached between calls.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object RsaKeyManagerFactory : kotlin.jvm.functions.Function1<WheelyRSAKeyManager.Callback, Any?>,
    FunctionReferenceImpl(
        1,
        WheelyRSAKeyManager::class.java,
        "<init>",
        "<init>(Lcom/ixratia/cryptoutils/WheelyRSAKeyManager\$Callback;)V",
        0
    ) {

    override fun invoke(p0: WheelyRSAKeyManager.Callback): WheelyRSAKeyManager {
        return WheelyRSAKeyManager(p0)
    }

}
