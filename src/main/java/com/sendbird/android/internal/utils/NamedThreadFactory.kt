/*
 * Wraps the default thread factory and names threads prefix-0, prefix-1 and so on, from a counter
 * shared by every thread this factory creates.
 */
package com.sendbird.android.internal.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class NamedThreadFactory(
    private val prefix: String
) : ThreadFactory {
    private val delegateFactory = Executors.defaultThreadFactory()
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return delegateFactory.newThread(r).also { it.name = "$prefix-${count.getAndIncrement()}" }
    }
}
