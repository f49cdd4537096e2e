/*
 * Gives one process-wide scope on the main dispatcher, whose supervisor job keeps a failed child
 * from cancelling the others.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppCoroutineScope : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
