/*
 * Each invocation reads owner.deferredDependency36.value and casts the result to
 * ViewModelDependency.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ViewModelGetter(@JvmField val owner: AppComponents) : Lambda<ViewModelDependency>(0), Function0<ViewModelDependency> {
    override fun invoke(): ViewModelDependency =
        this.owner.deferredDependency36.value as ViewModelDependency
}
