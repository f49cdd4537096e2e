/*
 * Every EmptyValue equals every other EmptyValue, and all share hash code 0, so instances are
 * interchangeable.
 */
package unnamed

public class EmptyValue {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyValue) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }
}
