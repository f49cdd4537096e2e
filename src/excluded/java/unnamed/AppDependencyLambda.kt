/*
 * Supplies an AppDependency on demand by reading deferredDependency15 from the given AppComponents
 * on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class AppDependencyLambda(val appComponents: AppComponents) : Lambda<AppDependency>(0), Function0<AppDependency> {
    override fun invoke(): AppDependency {
        return appComponents.deferredDependency15.value
    }
}
