/*
 * Returns the current ConfigState by reading components.deferredDependency26's value on each call.
 */
package unnamed

class ConfigStateGetter(
        val components: AppComponents
): Function0<ConfigState> {

    override fun invoke(): ConfigState =
            components.deferredDependency26.value
}
