package unnamed

/**
 * The application store's module pieces. LazyArg holds the store as a Lazy, so building it does not
 * build the store.
 * Written from its callers (AppModule2 case 0, ProviderArgs): no file of the first commit holds it.
 */
object StoreModule {
    class LazyArg(@JvmField val store: Lazy<ReduxStore<AppState, Action>>)
}
