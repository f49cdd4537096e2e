package unnamed

/**
 * Requests held until the activity is resumed (at most capacity of them, the oldest dropped
 * first); a request added while it is resumed goes on the bus at once.
 */
class RequestQueue(private val capacity: Int) {
    private val requests = ArrayDeque<Any>()

    /** Whether the activity is resumed, as its lifecycle events tell. */
    var resumed: Boolean = false

    fun add(request: Any) {
        if (resumed) {
            AppEvents.dispatch(request)
            return
        }
        if (requests.size == capacity) requests.removeFirst()
        requests.addLast(request)
    }

    fun drain(): List<Any> = requests.toList().also { requests.clear() }
}
