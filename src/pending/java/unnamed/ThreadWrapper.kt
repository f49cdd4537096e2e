package unnamed

/**
 * ExecutorHandler whose executor is the thread supplied at construction.
 */
public class ThreadWrapper(val thread: Thread) : ExecutorHandler() {
    override val executor: Thread
        get() {
            return thread
        }

}
