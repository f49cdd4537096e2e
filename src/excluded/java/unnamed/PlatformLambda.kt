/*
 * A zero-argument lambda that returns components.contentLoader.value, read again on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PlatformLambda(@JvmField val components: AppComponents) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = components.contentLoader.value
}
