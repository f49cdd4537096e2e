/*
 * Returns owner's deferredDependency38 value cast to ComponentService each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComponentServiceProvider(val owner: AppComponents) : Lambda<ComponentService>(0), Function0<ComponentService> {
    override fun invoke(): ComponentService = owner.deferredDependency38.value as ComponentService
}
