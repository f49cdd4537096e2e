/*
 * Shares one Color2, created on first access by TimeSourceInitializer under synchronized lazy
 * initialization.
 */
package unnamed

object TimeSourceHolder {
    @JvmField
    val instance: Lazy<Color2> = lazy(TimeSourceInitializer.INSTANCE)
}
