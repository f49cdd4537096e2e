package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object EmptyScope: CoroutineScope {
    /**
     * Returns EmptyContext2 on each access; the object keeps no state of its own.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyContext2

}
