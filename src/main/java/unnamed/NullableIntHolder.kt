/*
 * Mutable holder for a nullable Int, exposed to Java as a bare field.
 */
package unnamed

public class NullableIntHolder {
    @JvmField public var value: Int? = null
}
