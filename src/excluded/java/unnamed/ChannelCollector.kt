/*
 * Forwards each emitted value to a send channel, suspending in send until the channel accepts it.
 */
package unnamed

class ChannelCollector<T>(val channel: SendChannel<in T>) : ValueEmitter<T> {
    override suspend fun emit(value: T) = channel.send(value)
}
