package unnamed

/** Frame callback that ignores the frame time. */
object NoOpLongCallback : (Long) -> Unit {
    /**
     * The frame time is ignored; this callback is only used to wait for the next frame.
     */
    override fun invoke(value: Long) = Unit
}
