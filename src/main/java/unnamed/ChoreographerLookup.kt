package unnamed

import android.view.Choreographer
import kotlinx.coroutines.CoroutineScope

/** Returns the [Choreographer] of the thread the coroutine runs on. */
internal val ChoreographerLookup: suspend CoroutineScope.() -> Choreographer = {
    Choreographer.getInstance()
}
