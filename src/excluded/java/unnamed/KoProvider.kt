/*
 * Zero-argument lambda returning components.deferredDependency21.value each time it is invoked.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class KoProvider(val components: AppComponents) : Lambda<SegmentedText>(0), () -> SegmentedText {
    override fun invoke(): SegmentedText = components.deferredDependency21.value
}
