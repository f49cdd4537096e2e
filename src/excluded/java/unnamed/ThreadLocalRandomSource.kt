/*
 * Every call fetches the calling thread's ThreadLocalRandom, so no instance is shared between
 * threads; bounds are from inclusive, until exclusive.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Uses ThreadLocalRandom behind the API of [RandomNumberGenerator]
 */
class ThreadLocalRandomSource : RandomNumberGenerator() {

    override fun random(): Random = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)
}
