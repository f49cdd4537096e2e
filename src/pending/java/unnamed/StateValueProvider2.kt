/*
 * Returns the holder's current deferred dependency value, cast to ResolvedDependency.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateValueProvider2(val state: DependencyHolder) : Lambda<Any>(0), Function0<Any> {

    
    override fun invoke(): Any {
        return state.deferredDependency39.value as ResolvedDependency
    }
}
