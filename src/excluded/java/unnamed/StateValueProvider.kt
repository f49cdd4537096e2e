/*
 * Returns holder.deferredDependency14.value afresh on each invoke, without caching it.
 */
package unnamed

class StateValueProvider(val holder: AppComponents) : ArityLambda<ProvidedComponent>(0), NullaryFunction<ProvidedComponent> {
    override fun invoke(): ProvidedComponent {
        return holder.deferredDependency14.value
    }
}
