/*
 * Holds no state: all instances are equal, every hash code is 0, and each prints as
 * "ZeroValueHolder(0x0)".
 */
package unnamed

class ZeroValueHolder {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZeroValueHolder) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode() * 31
    }


    override fun toString() =
        "${ZeroValueHolder::class.java.simpleName}" +
                "(0x${Integer.toHexString(0)})"
}
