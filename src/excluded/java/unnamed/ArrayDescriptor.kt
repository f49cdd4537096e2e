/*
 * A list-like descriptor over an element descriptor that reports the serial name kotlin.Array.
 */
package unnamed

internal class ArrayDescriptor(elementDescriptor: SerialDescriptor) : ListLikeDescriptor(elementDescriptor) {
    override val serialName: String
        get() = "kotlin.Array"
}
