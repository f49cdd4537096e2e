package unnamed

// The rest of ActivitySettingsHolder: its lazy settings but settings03 (in: the debug menu's presenter), moved out unchanged. Nothing reads any of them (the
// holder's callers read only activity and preferences), and none compiles: SettingsProvider01-13 and
// DefaultSettingsFactory are in no file, and the 17 multi-case providers they sit among (ObjectFactory, SwitchFactory, ViewActionDispatcher, LazyFactory3, ActionInvoker3, ProviderSupplier2, ViewProvider2,
// LazyValueSupplier2, FactorySupplier, ServiceSupplier, SwitchedProvider, SwitchSupplier3, LambdaSupplier, ThunkTask,
// ProviderFactory4, FactoryLambda, ProviderSupplier3) are pending, their holder cases reading fields the holder does not
// have (settings, value) and ~100 names no file holds. They go back into ActivitySettingsHolder when found.
/**
 * Every property wraps a provider object that is created when the holder is constructed. Providers
 * given this receive the holder before any subclass constructor has run, so subclass state is not
 * yet set at that point.
 */
abstract class ActivitySettingsHolder(
    val activity: MainActivity,
    val preferences: AppPreferences
) {

    /**
     * The integer passed to each provider must match what that provider expects. Swapping numbers
     * between properties changes which case the provider takes.
     */
    val settings01 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider01(0, this))

    val settings02 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider02(1, this))

    val settings04 = lazy(LazyThreadSafetyMode.NONE, ObjectFactory(1))

    val settings05 = lazy(LazyThreadSafetyMode.NONE, SwitchFactory(0))

    val settings06 = lazy(LazyThreadSafetyMode.NONE, DefaultSettingsFactory())

    val settings07 = lazy(LazyThreadSafetyMode.NONE, ViewActionDispatcher(2, this))

    val settings08 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider03(0))

    val settings09 = lazy(LazyThreadSafetyMode.NONE, LazyFactory3(0))

    val settings10 = lazy(LazyThreadSafetyMode.NONE, ActionInvoker3(0, this))

    val settings11 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider04(2))

    val settings12 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider05())

    val settings13 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider06(1, this))

    val settings14 = lazy(LazyThreadSafetyMode.NONE, ProviderSupplier2(1))

    val settings15 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider07(0))

    val settings16 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider08(1, this))

    val settings17 = lazy(LazyThreadSafetyMode.NONE, ViewProvider2(1, this))

    val settings18 = lazy(LazyThreadSafetyMode.NONE, LazyValueSupplier2(2, this))

    val settings19 = lazy(LazyThreadSafetyMode.NONE, FactorySupplier(0))

    val settings20 = lazy(LazyThreadSafetyMode.NONE, ServiceSupplier(0))

    val settings21 = lazy(LazyThreadSafetyMode.NONE, SwitchedProvider(1, this))

    val settings22 = lazy(LazyThreadSafetyMode.NONE, SwitchSupplier3(2, this))

    val settings23 = lazy(LazyThreadSafetyMode.NONE, LambdaSupplier(1, this))

    val settings24 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider09(1, this))

    val settings25 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider10(1, this))

    val settings26 = lazy(LazyThreadSafetyMode.NONE, ThunkTask(2, this))

    val settings27 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider11(2))

    /**
     * Declared among the properties, but it does not affect their initialization order, which
     * follows source order.
     */
    abstract fun createPresenter()


    val settings28 =
        lazy(LazyThreadSafetyMode.NONE, ProviderFactory4(1, this))

    val settings29 =
        lazy(LazyThreadSafetyMode.NONE, FactoryLambda(0, this))

    val settings30 = lazy(LazyThreadSafetyMode.NONE, ProviderSupplier3(1))

    val settings31 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider12(2))

    val settings32 = lazy(LazyThreadSafetyMode.NONE, SettingsProvider13(0))
}
