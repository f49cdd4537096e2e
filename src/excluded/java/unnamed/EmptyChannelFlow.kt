/*
 * A BufferedFlow subclass that adds only a shared DEFAULT instance with zero values and no
 * callbacks.
 */
package unnamed

class EmptyChannelFlow(
    first: Int,
    second: Int,
    firstCallback: ((Any?) -> Any?)?,
    secondCallback: ((Any?) -> Any?)?
) : BufferedFlow(first, second, firstCallback, secondCallback) {

    companion object {
        @JvmField
        val DEFAULT: EmptyChannelFlow = EmptyChannelFlow(0, 0, null, null)
    }
}
