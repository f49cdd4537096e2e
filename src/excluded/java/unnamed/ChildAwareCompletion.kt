package unnamed

import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ChildAwareCompletion<T>(
    uCont: Continuation<T>,
    context: CoroutineContext
) : ScopedCoroutineBase<T>(uCont, context) {

    override fun childCancelled(cause: Throwable): Boolean {
        // A child cancelled by the flow machinery counts as handled.
        if (cause is ChildCancelledException) return true
        // Any other cause cancels this coroutine as well.
        return cancelImpl(cause)
    }
}
