/*
 * Zero-argument lambda returning components.deferredDependency11.value each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class XsProvider(val components: AppComponents) : Lambda<BxOverlay>(0), () -> BxOverlay {
    override fun invoke(): BxOverlay = components.deferredDependency11.value
}
