/*
 * Creates the main-looper Handler on first access, without locking.
 */
package unnamed

object MainHandlerHolder {
    @JvmField
    val mainHandler = lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)
}
