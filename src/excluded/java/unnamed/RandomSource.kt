package unnamed

import java.io.Serializable

abstract class RandomSource {

    /** Returns a random [Int] number, uniformly distributed in the specified range from [from] (inclusive) to [until] (exclusive). */
    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { boundsErrorMessage(from, until) }
        val n = until - from
        return when {
            // The range size is a positive Int, or exactly 2^31 (overflowed to Int.MIN_VALUE).
            n > 0 || n == Integer.MIN_VALUE -> when {
                // True only for powers of two. For example, n = 8 needs 3 random bits. For 2^31,
                // 31 bits cover 0 up to Int.MAX_VALUE.
                n and -n == n -> {
                    val bitCount =
                        31 - Integer.numberOfLeadingZeros(n)
                    from + nextBits(bitCount)
                }
                else -> {
                    var bits: Int
                    var value: Int
                    do {
                        // Takes 31 non-negative bits. Draws in the last partial block of size n
                        // are rejected, which is detected by the sum overflowing below zero.
                        bits = nextInt() ushr 1
                        value = bits % n
                    } while (bits - value + (n - 1) < 0)
                    from + value
                }
            }
            else -> {
                // The range is wider than 2^31, so more than half of all Ints fall inside it. On
                // average this loops fewer than two times.
                while (true) {
                    val rnd = nextInt()
                    if (rnd in from until until) {
                        return rnd
                    }
                }
            }
        }
    }

    /** Returns a random [Long] number, uniformly distributed in the specified range from [from] (inclusive) to [until] (exclusive). */
    open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { boundsErrorMessage(from, until) }
        val n = until - from
        return when {
            n > 0 -> when {
                n and -n == n -> {
                    // When n is a power of two, exactly one of lowBits and highBits is non-zero.
                    val lowBits = n.toInt()
                    val highBits = (n ushr 32).toInt()
                    from + when {
                        lowBits != 0 -> {
                            val bitCount = 31 - Integer.numberOfLeadingZeros(lowBits)
                            nextBits(bitCount).toLong() and 0xFFFFFFFFL
                        }
                        // n is exactly 2^32, so one full Int taken as unsigned gives 0 to 2^32 -
                        // 1.
                        highBits == 1 -> nextInt().toLong() and 0xFFFFFFFFL
                        else -> {
                            // For example, with n = 2^40, highBits is 256, which gives 8 random
                            // high bits above 32 random low bits.
                            val bitCount = 31 - Integer.numberOfLeadingZeros(highBits)
                            (nextBits(bitCount).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                        }
                    }
                }
                else -> {
                    var bits: Long
                    var value: Long
                    do {
                        bits = nextLong() ushr 1
                        value = bits % n
                    } while (bits - value + (n - 1) < 0)
                    from + value
                }
            }
            else -> {
                // n has overflowed Long because the range is wider than 2^63, so this loop keeps
                // drawing until a value falls inside it.
                while (true) {
                    val nextLong = nextLong()
                    if (nextLong in from until until) {
                        return nextLong
                    }
                }
            }
        }
    }

    /** Returns a random non-negative [Int] number less than the specified value. */
    open fun nextInt(until: Int): Int = nextInt(0, until)

    /** Returns a random [Long] value built from two random [Int] values. */
    open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /** Returns a random `Int` value with [bitCount] random low bits. */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns a random `Int` value from the uniform distribution of all `Int` numbers. */
    abstract fun nextInt(): Int

    /**
     * Default instance; delegates all operations to the platform implementation chosen by SDK version.
     */
    companion object Default : RandomSource(), Serializable {

        /**
         * The source is chosen once, when the class initialises; an unknown SDK version gets
         * ThreadLocalRandomSource.
         */
        private val defaultRandom: PlatformRandomSource = run {
            val sdkVersion = PlatformSdk.Reflected.sdkVersion
            if (sdkVersion != null && sdkVersion < 34) RandomSource2() else ThreadLocalRandomSource()
        }

        override fun nextInt(): Int = defaultRandom.nextInt()
        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
        /**
         * The range methods are delegated as well, so the platform's own versions run instead of
         * the algorithms above.
         */
        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
        override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)
        override fun nextLong(): Long = defaultRandom.nextLong()
        override fun nextLong(from: Long, until: Long): Long = defaultRandom.nextLong(from, until)
    }
}
