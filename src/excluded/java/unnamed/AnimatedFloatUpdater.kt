/*
 * Casts the argument to MapDrawScope and calls drawAtOffset with the provider's current float, the
 * stored time and fixed arguments.
 */
package unnamed

class AnimatedFloatUpdater(
    val valueProvider: Invokable0<Float>,
    val time: Long
) : BaseLambda(1), Invokable1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        val scope = event as MapDrawScope
        MapDrawScope.drawAtOffset(valueProvider.invoke(), 118, time, 0L, scope)
        return Unit
    }

}
