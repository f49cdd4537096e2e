package unnamed

/**
 * Default [DelayedTaskScheduler]: the main dispatcher when the "kotlinx.coroutines.main.delay"
 * system property is true and the dispatcher implements it, otherwise the default executor.
 */
object MainDispatcherHolder {

    @JvmField
    val Main: DelayedTaskScheduler = run {
        val currentProcessorImpl = ProcessorInfo.processorCount

        // If a SecurityManager forbids reading the property, this is treated as the property being
        // absent, and the default executor is used.
        val mainDelayProperty = try {
            System.getProperty("kotlinx.coroutines.main.delay")
        } catch (e: SecurityException) {
            null
        }

        // Any value other than "true", compared case-insensitively, also selects the default
        // executor.
        if (mainDelayProperty == null || !mainDelayProperty.toBoolean()) {
            DefaultDelayExecutor.instance
        } else {
            val defaultDispatcher = DispatcherDefaults.defaultDispatcher
            val dispatcher = MainDispatcherLoader.dispatcher
            /* Only a dispatcher that supports delays can be used here */
            if (dispatcher is DelayedTaskScheduler) dispatcher else DefaultDelayExecutor.instance
        }
    }
}
