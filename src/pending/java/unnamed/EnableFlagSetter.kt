/*
 * One-argument function that sets PropertyKeys.enableFlag to true on the given receiver.
 */
package unnamed

object EnableFlagSetter : ArityLambda(1), OneArgFunction {

    override fun invoke(receiver: Any?): Any? {
        val propertyReceiver = receiver as PropertyReceiver
        propertyReceiver.set(PropertyKeys.enableFlag, true)
        return Unit
    }
}
