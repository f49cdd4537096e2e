/*
 * Supplier that, by index, reads a list from preferences or a Long from dataStore through
 * TimeoutRunner with a limit of 1000. It falls back to an empty list or 0L via getOrDefault and
 * wraps the result as ListValue or LongValue3.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class TimedFetchSupplier(
    val owner: AppComponents,
    val index: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val preferences = owner.preferences
                val list = TimeoutRunner.runWithTimeout(ListReadBlock(1, preferences), 1000L)
                    .getOrDefault(emptyList())
                ListValue(list)
            }

            else -> {
                val dataStore = owner.dataStore
                val value = TimeoutRunner.runWithTimeout(LongReadBlock(dataStore), 1000L)
                    .getOrDefault(0L)
                LongValue3(value)
            }
        }
    }
}
