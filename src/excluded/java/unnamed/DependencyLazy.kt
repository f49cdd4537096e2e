/*
 * Zero-argument lambda that reads the owner's deferredDependency26 value and casts it to
 * SharedDependency.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class DependencyLazy(
    private val owner: AppComponents
) : Lambda(0), Function0<SharedDependency> {
    override fun invoke(): SharedDependency {
        return owner.deferredDependency26.value as SharedDependency
    }
}
