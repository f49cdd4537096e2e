package unnamed

/**
 * Makes StoreModule.LazyArg from the lazy application store; AppModule2 creates it as ProviderArgs(0).
 * Written from its callers (AppModule2 case 0): no file of the first commit holds it.
 */
class ProviderArgs(@JvmField val kind: Int) : (Lazy<ReduxStore<AppState, Action>>) -> StoreModule.LazyArg {
    override fun invoke(store: Lazy<ReduxStore<AppState, Action>>): StoreModule.LazyArg = StoreModule.LazyArg(store)
}
