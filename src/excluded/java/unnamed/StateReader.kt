/*
 * Returns app.deferredDependency48's current value cast to ComponentState.
 */
package unnamed

class StateReader(@JvmField val app: AppComponents) : () -> Any? {
    override fun invoke(): Any? {
        return app.deferredDependency48.value as ComponentState
    }
}
