/*
 * A sized, resettable source whose load method takes an InterceptableContinuation.
 */
package unnamed

interface ContentSource {

    val size: Int

    val isReady: Boolean

    fun reset(): Unit

    fun load(value: InterceptableContinuation<Any>): Any?
}
