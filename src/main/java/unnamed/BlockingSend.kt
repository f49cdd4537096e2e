package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

/**
 * Body run while blocking the caller: sends [element] and reports either success
 * or a closed result carrying the failure.
 */
@OptIn(InternalCoroutinesApi::class)
fun <E> blockingSendBody(
	channel: SendChannel<E>,
	element: E
): suspend CoroutineScope.() -> ChannelResult<Unit> = {
	val result = runCatching { channel.send(element) }
	if (result.isSuccess) ChannelResult.success(Unit)
	else ChannelResult.closed(result.exceptionOrNull())
}
