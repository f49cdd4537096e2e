package unnamed

/**
 * A `(Long) -> Unit` that ignores its argument.
 */
object NoOpLongFunction : Function1<Long, Unit> {
    /**
     * The body is empty, so any Long passed has no effect.
     */
    override fun invoke(p1: Long) {
    }
}
