package unnamed

@JvmField
val NO_THREAD_ELEMENTS = Wa(4, "NO_THREAD_ELEMENTS")

// Counts thread context elements; a single element is kept as the result itself
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // A non-Int accumulator is a single element found earlier, so it counts as 1. With 0, 1, 2
        // or 3 elements the result is 0, the element, 2 or 3.
        val inCount = countOrElement as? Int ?: 1
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}

// Finds the first thread context element of a context
@JvmField
val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: element as? ThreadContextElement<*>
}

// Updates each thread context element and stores its old value in the state
@JvmField
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        val contextElement = element as ThreadContextElement<Any?>
        state.append(contextElement, contextElement.updateThreadContext(state.context))
    }
    state
}

/**
 * Restores thread context that was previously updated with [updateThreadContext].
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when nothing to do
        oldState is ThreadState -> {
            // restore in reverse order
            for (i in oldState.elements.indices.reversed()) {
                val element = oldState.elements[i]!!
                element.O0(oldState.values[i])
            }
        }
        else -> {
            // a single element has to be looked up again
            @Suppress("UNCHECKED_CAST")
            val element = context.fold(null, findOne) as ThreadContextElement<Any?>
            // With one element, its old value was returned directly, so oldState is that value.
            element.O0(oldState)
        }
    }
}

/**
 * Gives 0 for no elements, the element itself for one, or a count of 2 or more.
 */
fun threadContextElements(context: CoroutineContext): Any = context.fold(0, countAll)!!

/**
 * Updates context of the current thread.
 * Returns the old context that should be restored using [restoreThreadContext].
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null countOrElement is recomputed here by folding the context.
    val delta = countOrElement ?: threadContextElements(context)
    @Suppress("DEPRECATED_IDENTITY_EQUALS")
    return when {
        // Returns the marker so restoring takes the fast path.
        delta === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each one is updated, and its old value is kept in ThreadState for
        // the reverse-order restore.
        delta is Int -> context.fold(ThreadState(delta, context), updateState)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (delta as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
