package unnamed

// Waits roughly one frame at 60 fps, then reports the current time in nanoseconds.
internal suspend inline fun <R> withFrameNanos(block: (Long) -> R): R {
    // Integer division: 1000 / 60 gives 16, not 16.67.
    awaitDelay(1000 / 60.toLong())
    return block(System.nanoTime())
}
