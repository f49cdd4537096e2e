/*
 * Records wall-clock marks by tag and reports each mark with its gap from the previous one. All
 * access synchronizes on the object.
 */
package com.sendbird.android.internal.utils

internal object LineTimeLogger {

    private val times = linkedMapOf<String, Long>()

    @Synchronized
    internal fun add(tag: String) {
        // Re-adding a tag updates its time but keeps its original position, so a reported gap can
        // be negative.
        times[tag] = System.currentTimeMillis()
    }

    @Synchronized
    internal fun clear() {
        times.clear()
    }

    @Synchronized
    internal fun toList(): ArrayList<Triple<String, Long, Long>> {
        // Marks a at 100 and b at 130 give (a,100,0) and (b,130,30). The first entry always has a
        // gap of 0.
        return times.toList()
            .mapIndexed { i, entry ->
                val before = times.toList().getOrNull(i - 1)
                Triple(
                    entry.first,
                    entry.second,
                    before?.let { entry.second - it.second } ?: 0L
                )
            }
            .let { arrayListOf(*it.toTypedArray()) }
    }

    @Synchronized
    internal fun toOutput(): String {
        return toList().joinToString("\n") { it.toString() }
    }
}
