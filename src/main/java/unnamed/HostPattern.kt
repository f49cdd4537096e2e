/*
 * All instances compare equal and share one fixed hash and string, as the class holds no state.
 */
package unnamed

class HostPattern {

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is HostPattern
    }

    override fun hashCode(): Int = arrayOf<Any?>(null, false).contentHashCode()

    override fun toString(): String = "Host(pattern=null)"
}
