/*
 * Kind 0 reads the primary store and any other kind reads the secondary store. Each blocks through
 * BlockingResults with a timeout argument of 1000, uses the getOrDefault fallback when no value
 * arrives, and wraps the string in the matching value type.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ResultLambda(
    @JvmField val components: AppComponents,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                PrimaryStoreValue.Companion
                components.primaryStore
                val value = BlockingResults.getWithTimeout(PrimaryStoreQuery, 1000L).getOrDefault("") as String
                PrimaryStoreValue(value)
            }
            else -> {
                SecondaryStoreValue.Companion
                components.secondaryStore
                val value = BlockingResults.getWithTimeout(SecondaryStoreQuery, 1000L).getOrDefault("") as String
                SecondaryStoreValue(value)
            }
        }
    }
}
