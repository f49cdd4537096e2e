/*
 * Hands out a java.util.Random per thread, taken from a RandomThreadLocal.
 */
package unnamed

import java.util.Random

internal class RandomSource2 : RandomNumberGenerator() {
    private val threadLocalRandom = RandomThreadLocal()

    override fun random(): Random = threadLocalRandom.get()
}
