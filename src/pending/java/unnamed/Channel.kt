/*
 * Joins send and receive channel interfaces, and reads the default buffer size from a system
 * property, with 64 as the default.
 */
package unnamed

public interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {
    public companion object Defaults {
        internal val defaultBuffer: Int = SharedHelpers3.getSystemLong("kotlinx.coroutines.channels.defaultBuffer", 64, 1, (Int.MAX_VALUE - 1).toLong()).toInt()
    }
}
