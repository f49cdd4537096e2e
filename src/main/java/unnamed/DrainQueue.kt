package unnamed

import java.util.ArrayDeque

internal class DrainQueue {

    private val queue = ArrayDeque<Runnable?>()

    var paused: Boolean = false

    private var running: Boolean = false

    var enabled = true

    fun drain() {
        // A nested call from a running task returns at once, and the outer loop runs later tasks.
        if (running) return
        running = true
        try {
            // Tasks run only while paused is clear or enabled is cleared.
            while (queue.isNotEmpty() && (!paused || !enabled)) {
                queue.poll()?.run()
            }
        } finally {
            running = false
        }
    }

}
