/*
 * Implements BY2 by returning the one stored value for any key, with equality and hash code
 * decided by that value alone.
 */
package unnamed

class StaticValueHolder<T>(val value: T) : BY2<T> {
    override fun C(key: LN1): T {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        } else if(other !is StaticValueHolder<*>) {
            return false
        } else if(value != other.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0 as Int
    }

    override fun toString(): String {
        return "StaticValueHolder(value=${value})"
    }
}
