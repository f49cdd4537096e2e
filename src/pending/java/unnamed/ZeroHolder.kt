package unnamed

/**
 * ZERO is a compile-time constant, so reading it never runs init.
 */
object ZeroHolder{
    const val ZERO: Int = 0

    init {
        // Instance is created and discarded.
        ObjectBuffer<Any?>(0)
    }
}
