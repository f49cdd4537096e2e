/*
 * Ignores both the collector and the error, always calling Qk0.K with messageRepository and ok0.C.
 */
package unnamed

public class PreviousMessagesFunction(
    private val messageRepository: ActionHandler11,
) : suspend (Qz0<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: Qz0<*>, error: Throwable) {
        Qk0.K(messageRepository, ok0.C)
    }
}
