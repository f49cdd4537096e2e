/*
 * Exposes the coroutine suspension marker as a static JVM field.
 */
package unnamed

object CoroutineSingletons2 {
    @JvmField
    val suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED
}
