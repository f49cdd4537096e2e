/*
 * Holds the default store, built by lazyUnsafe from StoreInitializer(1).
 */
package unnamed

object AppStoreHolder {
    val DEFAULT_STORE = SharedHelpers3.lazyUnsafe(StoreInitializer(1))
}
