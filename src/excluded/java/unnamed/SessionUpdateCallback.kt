/*
 * Records a typeface result for a session: ready results are put in the holder's registry and
 * other results remove the session's entry, all under the holder's callbackHost lock.
 */
package unnamed

public class SessionUpdateCallback(
    private val sessionHolder: CardNonceHandler,
    private val session: TypefaceRequest,
) : (TypefaceResult) -> Unit {
    override fun invoke(result: TypefaceResult) {
        val A = sessionHolder
        synchronized(A.callbackHost as SyncLock) {
            if (result.isReady()) {
                (A.registry as SessionRegistry).put(session, result)
            } else {
                (A.registry as SessionRegistry).remove(session)
            }
        }
    }
}
