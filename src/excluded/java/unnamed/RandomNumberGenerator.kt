/*
 * Forwards every RandomSource call to the Random that a subclass supplies.
 */
package unnamed

import java.util.Random

abstract class RandomNumberGenerator : RandomSource() {

    abstract fun random(): Random

    /**
     * Takes the top bitCount bits. The mask forces 0 when bitCount is 0, and bitCount 8 gives
     * 0..255.
     */
    final override fun nextBits(bitCount: Int): Int =
        (random().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    final override fun nextInt(): Int = random().nextInt()

    final override fun nextLong(): Long = random().nextLong()

    final override fun nextInt(until: Int): Int = random().nextInt(until)
}
