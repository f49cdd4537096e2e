/*
 * Merges coroutine contexts so that elements marked copyable are copied or merged for a child
 * rather than shared, and finds a thread-local updating frame higher up a continuation's call
 * chain. scopeContext builds on mergeContexts with the scope's own context on the left side, while
 * findThreadLocalUpdater stands apart from both.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

internal fun mergeContexts(leftContext: CoroutineContext, rightContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val hasCopyableElements: (Boolean, CoroutineContext.Element) -> Boolean =
        { result, element -> result || element is CopyableContextElement<*> }
    // Both sides are scanned in full, and once a copyable element is found the accumulated result
    // stays true.
    val leftHasCopyable = leftContext.fold(false, hasCopyableElements)
    val rightHasCopyable = rightContext.fold(false, hasCopyableElements)
    if (!leftHasCopyable && !rightHasCopyable) {
        // fast path -- use plus of elements
        return leftContext + rightContext
    }

    // Copyable elements of the left side are copied, or merged with the matching right element
    var rightContextRef = rightContext
    // Removing the matched key from the right side keeps the final plus from overwriting the
    // merged element with the plain right one.
    val merged = leftContext.fold<CoroutineContext>(EmptyContext2) { result, element ->
        if (element !is CopyableContextElement<*>) return@fold result + element
        val rightElement = rightContextRef[element.key]
        if (rightElement == null) {
            result + if (isNewCoroutine) element.copyForChild() else element
        } else {
            rightContextRef = rightContextRef.minusKey(element.key)
            result + element.mergeForChild(rightElement)
        }
    }

    // Copyable right elements that had no left match are copied whatever isNewCoroutine is.
    if (rightHasCopyable) {
        rightContextRef = rightContextRef.fold<CoroutineContext>(EmptyContext2) { result, element ->
            if (element is CopyableContextElement<*>) result + element.copyForChild() else result + element
        }
    }

    // For a key present on both sides, plus keeps the right element, so the right context
    // overrides the left.
    return merged + rightContextRef
}

// Adds the default dispatcher when the merged context has no RequestHandler element
internal fun CoroutineScope.scopeContext(context: CoroutineContext): CoroutineContext =
    mergeContexts(coroutineContext, context, true).let { merged ->
        if (merged !== DefaultDispatchers && merged[RequestHandler.Key] == null) {
            merged + DefaultDispatchers
        } else merged
    }

/**
 * Returns null unless this is a StackFrame and the context carries IdentityContextElement; the
 * starting frame itself is never taken as the result.
 */
internal fun Continuation<*>.findThreadLocalUpdater(context: CoroutineContext, value: Any?): ThreadLocalScopedCoroutine<*>? {
    if (this !is StackFrame) return null
    if (context[IdentityContextElement] == null) return null

    // Walk up the caller frames to the closest ThreadLocalScopedCoroutine
    var caller: StackFrame = this
    var threadLocalUpdater: ThreadLocalScopedCoroutine<*>? = null
    while (true) {
        // The walk ends with no result at a ResumableContinuation2 or at a frame without a caller.
        if (caller is ResumableContinuation2) break
        caller = caller.callerFrame ?: break
        if (caller is ThreadLocalScopedCoroutine<*>) {
            threadLocalUpdater = caller
            break
        }
    }
    threadLocalUpdater?.setThreadLocalContext(context, value)
    return threadLocalUpdater
}
