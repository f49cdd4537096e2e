/*
 * Bundles fourteen constructor-supplied services with forty-nine Lazy properties. Each Lazy is
 * built by handing lazyUnsafe a factory object that receives this component and a small integer
 * selector. Several factory classes appear twice with different selectors, so one class serves two
 * dependencies and the number picks the branch, as TaskRunner5 does with its kind. No Lazy is read
 * here, so nothing is built until a caller asks for its value, and a factory can then reach any
 * service through the component it holds.
 */
package unnamed

/**
 * The constructor parameters are plain services that factories reach through the component they
 * are given, as TaskRunner5 reads appStartup. Renaming or retyping one affects every factory that
 * reads it.
 */
class AppComponents(
    val dataStore: SharedHelpers2,
    val preferences: PreferencesSource,
    val logger: LogSink,
    val analytics: InputDeviceLister,
    val networkClient: SerializingConverter,
    val eventBus: InsetsAdapter,
    val sessionStore: MiscUtils2,
    val authService: AuthService,
    val tracker: EventTracker,
    val appStartup: AppStartup,
    val backgroundTasks: BackgroundTasks,
    val clock: AppClock,
    val configProvider: ConfigProvider,
    val featureFlags: FeatureFlags,
) {

    /**
     * Initializers run top to bottom while the object is still being built, so a factory forced
     * during construction would see later properties still unset. Reading values only after
     * construction avoids that.
     */
    val deferredDependency01: Lazy<Any?> = lazyUnsafe(LazyServiceFactory(1, this))

    val deferredDependency02: Lazy<Any?> = lazyUnsafe(LazyProvider2(1, this))

    val deferredDependency03: Lazy<Any?> = lazyUnsafe(TimedFetchSupplier(this, 1))

    val deferredDependency04: Lazy<Any?> = lazyUnsafe(LazyDependencyProvider(this, 1))

    val deferredDependency05: Lazy<Any?> = lazyUnsafe(LazyServiceFactory2(1, this))

    val deferredDependency06: Lazy<Any?> = lazyUnsafe(LazyRepositoryProvider(1, this))

    val deferredDependency07: Lazy<Any?> = lazyUnsafe(LazyComponentSupplier(this, 1))

    val deferredDependency08: Lazy<Any?> = lazyUnsafe(ActionLambda3(4, this))

    val deferredDependency09: Lazy<Any?> = lazyUnsafe(LazyProvider(2, this))

    /**
     * Same factory class as deferredDependency04 but selector 0 instead of 1, giving a second
     * dependency from one class. Swapping the two numbers swaps what the two properties return.
     */
    val deferredDependency10: Lazy<Any?> = lazyUnsafe(LazyDependencyProvider(this, 0))

    val deferredDependency11: Lazy<Any?> = lazyUnsafe(AsyncStringProvider(this, 0))

    val deferredDependency12: Lazy<Any?> = lazyUnsafe(TimedFetchSupplier(this, 0))

    val deferredDependency13: Lazy<Any?> = lazyUnsafe(LazyValueProvider(2, this))

    val deferredDependency14: Lazy<Any?> = lazyUnsafe(ResultLambda(this, 0))

    val deferredDependency15: Lazy<Any?> = lazyUnsafe(ProviderFactory(0, this))

    val deferredDependency16: Lazy<Any?> = lazyUnsafe(DeferredValueLambda(0, this))

    val deferredDependency17: Lazy<Any?> = lazyUnsafe(LazyStateProvider(this, 0))

    val deferredDependency18: Lazy<Any?> = lazyUnsafe(ResultLambda(this, 1))

    val deferredDependency19: Lazy<Any?> = lazyUnsafe(ComputedValueLambda(2, this))

    /**
     * Selector 0 makes TaskRunner5 run DeviceInfoProbe(2, appStartup) under a 1000 ms timeout and
     * wrap the outcome, or a fallback value, in a ResultHolder.
     */
    val deferredDependency20: Lazy<Any?> = lazyUnsafe(TaskRunner5(0, this))

    val deferredDependency21: Lazy<Any?> = lazyUnsafe(AccessibilityStateLambda(this, 0))

    val deferredDependency22: Lazy<Any?> = lazyUnsafe(LazyServiceSupplier(this, 1))

    val deferredDependency23: Lazy<Any?> = lazyUnsafe(LazyConfigSupplier(this, 0))

    val deferredDependency24: Lazy<Any?> = lazyUnsafe(LazyPreferenceFactory(this, 1))

    val deferredDependency25: Lazy<Any?> = lazyUnsafe(LazyComponentSupplier(this, 0))

    val deferredDependency26: Lazy<Any?> = lazyUnsafe(ComponentFactoryLambda(0, this))

    val deferredDependency27: Lazy<Any?> = lazyUnsafe(SharedProviderLambda(2, this))

    val deferredDependency28: Lazy<Any?> = lazyUnsafe(ProviderFactory(1, this))

    val deferredDependency29: Lazy<Any?> = lazyUnsafe(LazyHandlerProvider(this, 1))

    val deferredDependency30: Lazy<Any?> = lazyUnsafe(LazyHandlerProvider(this, 0))

    val deferredDependency31: Lazy<Any?> = lazyUnsafe(LazyServiceSupplier(this, 0))

    val deferredDependency32: Lazy<Any?> = lazyUnsafe(DispatchFunction0(1, this))

    val deferredDependency33: Lazy<Any?> = lazyUnsafe(DeviceInfoProbe(3, this))

    val deferredDependency34: Lazy<Any?> = lazyUnsafe(AccessibilityStateLambda(this, 1))

    val deferredDependency35: Lazy<Any?> = lazyUnsafe(LazyPreferenceFactory(this, 0))

    val deferredDependency36: Lazy<Any?> = lazyUnsafe(ValueFactoryLambda(2, this))

    val deferredDependency37: Lazy<Any?> = lazyUnsafe(ConfigLambda(1, this))

    val deferredDependency38: Lazy<Any?> = lazyUnsafe(DeferredServiceLambda(1, this))

    val deferredDependency39: Lazy<Any?> = lazyUnsafe(SystemSettingProbe(5, this))

    val deferredDependency40: Lazy<Any?> = lazyUnsafe(LazyConfigSupplier(this, 1))

    val deferredDependency41: Lazy<Any?> = lazyUnsafe(LazyStateProvider(this, 1))

    val deferredDependency42: Lazy<Any?> = lazyUnsafe(LazyClientProvider(this, 1))

    val deferredDependency43: Lazy<Any?> = lazyUnsafe(ProviderLambda(2, this))

    val deferredDependency44: Lazy<Any?> = lazyUnsafe(SupplierLambda(1, this))

    val deferredDependency45: Lazy<Any?> = lazyUnsafe(Provider5(3, this))

    val deferredDependency46: Lazy<Any?> = lazyUnsafe(LazyClientProvider(this, 0))

    val deferredDependency47: Lazy<Any?> = lazyUnsafe(LambdaTask(1, this))

    val deferredDependency48: Lazy<Any?> = lazyUnsafe(InitializerLambda(1, this))

    val deferredDependency49: Lazy<Any?> = lazyUnsafe(AsyncStringProvider(this, 1))
}
