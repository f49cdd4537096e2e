/*
 * A zero-argument lambda that returns components.featureFlags.value, read again on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ViewModelLambda(@JvmField val components: AppComponents) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = components.featureFlags.value
}
