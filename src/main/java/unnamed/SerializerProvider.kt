/*
 * Implements StateGuard by returning the same ScreenEffect.Close value from every createTransition
 * call.
 */
package unnamed

class SerializerProvider :StateGuard {
    val serializer = ScreenEffect.Close
    override fun createTransition(): InterceptorKey {
        return serializer
    }
}
