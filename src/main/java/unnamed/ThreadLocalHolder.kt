package unnamed

/**
 * Exposes DEFAULT as 0; init fills a local array with four new ThreadLocal instances.
 */
object ThreadLocalHolder {
    @JvmField
    val DEFAULT: Int = 0

    init {
        val threadLocals = arrayOfNulls<ThreadLocal<Any>>(4)
        for (i in 0 until 4) {
            threadLocals[i] = ThreadLocal<Any>()
        }
    }
}
