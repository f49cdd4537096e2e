/*
 * Creates the main dispatcher once, when the object is initialized, from a fixed list holding one
 * AndroidMainDispatcherFactory. The factory with the highest loadPriority builds the dispatcher
 * from the whole list. If that throws, hintOnError runs before the error propagates, and a null
 * result fails with IllegalStateException.
 */
package unnamed

import java.util.ServiceConfigurationError

object MainDispatcherLoader {
    
    @JvmField
    val dispatcher: MainDispatcher
    
    init {
        val processorCount = SystemProps.availableProcessors
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        val iterator = try {
            arrayOf<DispatcherFactory>(AndroidMainDispatcherFactory()).asList().iterator()
        } catch (e: Throwable) {
            // Any failure while building the factory list is rethrown as
            // ServiceConfigurationError.
            throw ServiceConfigurationError(e.message, e)
        }
        val factories = iterator.asSequence().toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        val created = if (factory != null) {
            try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                factory.hintOnError()
                throw e
            }
        } else {
            null
        }
        dispatcher = created
            ?: throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
