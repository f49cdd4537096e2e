/*
 * Tells the owner's reset observer that one stream was reset with the error code, then removes its
 * id from pendingStreamIds while holding the owner's lock.
 */
package unnamed

class RemoveStreamTask(
    name: String,
    private val owner: StreamConnection,
    private val streamId: Int,
    private val errorCode: Int
) : NamedItem3(name, true) {

    override fun execute(): Long {
        owner.resetObserver.onReset(streamId, errorCode)
        synchronized(owner) {
            owner.pendingStreamIds.remove(streamId)
        }
        return -1L
    }
}
