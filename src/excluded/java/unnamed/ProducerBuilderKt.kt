/*
 * Starts a channel coroutine that runs block with default start, and returns its wrapped handle.
 */
package unnamed

fun <T> produce(context: CoroutineContext, block: suspend ProducerScope<T>.() -> Unit): CoroutineHandles.Handle {
    val start = CoroutineStart.DEFAULT

    return CoroutineHandles.wrap(ChannelCoroutine(context, start, block))
}
