/*
 * Zero-argument lambda that returns the owner's deferredDependency31 value cast to
 * ViewModelDependency. A value of the wrong type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ViewModelLazy(
    private val owner: AppComponents
) : Lambda<ViewModelDependency>(0), Function0<ViewModelDependency> {
    override fun invoke(): ViewModelDependency {
        return owner.deferredDependency31.value as ViewModelDependency
    }
}
