/*
 * Returns the current SessionState by reading components.deferredDependency04's value on each
 * call.
 */
package unnamed

class SessionStateGetter(
        val components: AppComponents
): Function0<SessionState> {

    override fun invoke(): SessionState =
            components.deferredDependency04.value
}
