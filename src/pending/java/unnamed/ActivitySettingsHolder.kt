package unnamed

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
    val settings01 = SharedHelpers3.lazyUnsafe(SettingsProvider01(0, this))

    val settings02 = SharedHelpers3.lazyUnsafe(SettingsProvider02(1, this))

    val settings03 = SharedHelpers3.lazyUnsafe(ProviderFactory5(1, this))

    val settings04 = SharedHelpers3.lazyUnsafe(ObjectFactory(1))

    val settings05 = SharedHelpers3.lazyUnsafe(SwitchFactory(0))

    val settings06 = SharedHelpers3.lazyUnsafe(DefaultSettingsFactory())

    val settings07 = SharedHelpers3.lazyUnsafe(ViewActionDispatcher(2, this))

    val settings08 = SharedHelpers3.lazyUnsafe(SettingsProvider03(0))

    val settings09 = SharedHelpers3.lazyUnsafe(LazyFactory3(0))

    val settings10 = SharedHelpers3.lazyUnsafe(ActionInvoker3(0, this))

    val settings11 = SharedHelpers3.lazyUnsafe(SettingsProvider04(2))

    val settings12 = SharedHelpers3.lazyUnsafe(SettingsProvider05())

    val settings13 = SharedHelpers3.lazyUnsafe(SettingsProvider06(1, this))

    val settings14 = SharedHelpers3.lazyUnsafe(ProviderSupplier2(1))

    val settings15 = SharedHelpers3.lazyUnsafe(SettingsProvider07(0))

    val settings16 = SharedHelpers3.lazyUnsafe(SettingsProvider08(1, this))

    val settings17 = SharedHelpers3.lazyUnsafe(ViewProvider2(1, this))

    val settings18 = SharedHelpers3.lazyUnsafe(LazyValueSupplier2(2, this))

    val settings19 = SharedHelpers3.lazyUnsafe(FactorySupplier(0))

    val settings20 = SharedHelpers3.lazyUnsafe(ServiceSupplier(0))

    val settings21 = SharedHelpers3.lazyUnsafe(SwitchedProvider(1, this))

    val settings22 = SharedHelpers3.lazyUnsafe(SwitchSupplier3(2, this))

    val settings23 = SharedHelpers3.lazyUnsafe(LambdaSupplier(1, this))

    val settings24 = SharedHelpers3.lazyUnsafe(SettingsProvider09(1, this))

    val settings25 = SharedHelpers3.lazyUnsafe(SettingsProvider10(1, this))

    val settings26 = SharedHelpers3.lazyUnsafe(ThunkTask(2, this))

    val settings27 = SharedHelpers3.lazyUnsafe(SettingsProvider11(2))

    /**
     * Declared among the properties, but it does not affect their initialization order, which
     * follows source order.
     */
    abstract fun configure()

    val settings28 =
        SharedHelpers3.lazyUnsafe(ProviderFactory4(1, this))

    val settings29 =
        SharedHelpers3.lazyUnsafe(FactoryLambda(0, this))

    val settings30 = SharedHelpers3.lazyUnsafe(ProviderSupplier3(1))

    val settings31 = SharedHelpers3.lazyUnsafe(SettingsProvider12(2))

    val settings32 = SharedHelpers3.lazyUnsafe(SettingsProvider13(0))
}
