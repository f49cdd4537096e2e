/*
 * A TimeSource that returns the stored value as its timestamp, whatever the kind.
 */
package unnamed

class LongValue2(private val value: Long, private val kind: Int) : TimeSource {

    override fun getTimestamp(): Long {
        return when (kind) {
            0 -> value
            else -> value
        }
    }
}
