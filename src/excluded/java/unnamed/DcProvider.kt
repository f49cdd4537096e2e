/*
 * Zero-argument lambda that returns components.deferredDependency26.value on every invoke.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DcProvider(val components: AppComponents) : Lambda<DC>(0), () -> DC {
    override fun invoke(): DC = components.deferredDependency26.value
}
