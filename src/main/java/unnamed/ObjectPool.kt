package unnamed

/**
 *
 * A pool with a static pool size.
 *
 */
public open class ObjectPool {
    public var size: Int = 0

    // Holds the backing array of pooled instances
    public var items: Any? = null

    /**
     *
     * Creates a pool with a specific max size
     *
     * @param[maxSize] Max size of the pool
     */
    public constructor(maxSize: Int) {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")

        items = arrayOfNulls<Any?>(maxSize)
    }

    /**
     *
     * Creates a Pool.
     */
    public constructor()

    /**
     * Returns null when empty, otherwise the most recently released instance.
     */
    public open fun acquire(): Any? {
        if (size > 0) {
            size--

            // We remove the last instance to avoid shifting the array
            val pool = items as Array<Any?>
            val lastInstance = pool[size]
            pool[size] = null

            return lastInstance
        }

        return null
    }

    /**
     * items must already hold an array. The no-arg constructor leaves it null, and the cast then
     * fails.
     */
    public open fun release(instance: Any): Boolean {
        val pool = items as Array<Any?>
        // Identity check over filled slots, so releasing one instance twice throws.
        for (i in 0..<size) if (pool[i] === instance) throw IllegalStateException("Already in the pool!")

        // When the pool is full, the instance is not kept and false is returned.
        if (size < pool.size) {
            pool[size] = instance
            size++

            return true
        }

        return false
    }
}
