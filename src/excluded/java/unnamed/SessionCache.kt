/*
 * Keeps the storage and probe, a lock object, weakly held listeners and a closed flag.
 */
package unnamed

import java.lang.ref.WeakReference

class SessionCache(
    private val storage: SessionStorage,
    private val probe: CapabilityProbeLambda,
) {

    private val lock = Any()

    private val listeners: MutableVector<WeakReference<SessionListener>> = MutableVector(arrayOfNulls(16))
    private var isClosed = false
}
