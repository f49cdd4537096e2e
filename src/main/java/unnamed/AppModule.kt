/*
 * Builds the app's dependency definitions. define goes through one bound type after another and
 * writes a Definition into the definitions map for each. Most bindings repeat the same steps:
 * build a key for the bound type, call KeyFactory.onKeyCreated if it is set, build the keys of the
 * constructor arguments in parameter order, and store a provider lambda that casts a resolved
 * value list back to those types by position. Nothing is constructed or looked up while define
 * runs; only keys, scopes and providers are recorded, so a definition may name a type that is
 * written further down. A few bindings instead wrap an existing object in InstanceFactory, or go
 * through ModuleHelpers.register with a CallFactory.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixratia.app.EnvironmentProvider
import com.ixratia.commons.architecture.countries.CountriesState
import com.ixratia.commons.architecture.countries.LastSelectedCountryStorage
import com.ixratia.coreandroid.IBuildFlavor
import com.google.gson.JsonParser
import androidx.core.app.NotificationCompat

import kotlin.reflect.typeOf

/**
 * AppModule is a Kotlin object, so entry, hook and define belong to a single instance that is
 * created on first access, and Java code reaches them through the class.
 */
object AppModule {

    @JvmField
    val entry = MultiFunction1(3)

    /**
     * hook is exposed to Java as a static field in the same way as entry, and define does not read
     * it either.
     */
    @JvmField
    val hook = ModuleLambda(2)

    // Generic classes are keyed by their full type, all others by their class.
    @JvmStatic
    fun Module.define(): Unit {
        val contextBindingKind = FactoryKind
        // This Context expression is rebuilt, unchanged, as the dependency key of many later
        // definitions. Those keys only match this one if genericClasses() gives the same answer
        // for Context on every call made during define, because it is queried afresh for each key.
        val contextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        // The safe call skips the hook entirely when onKeyCreated is null. The hook is only
        // invoked for each definition's own key, never for the dependency keys built beside it, so
        // a hook sees exactly one call per registered binding.
        KeyFactory.onKeyCreated?.invoke(contextKey)
        // Context is not registered as a ready value. It is the Application dependency itself
        // (ProjectionFunction's case 3, inline here), so every definition below that asks for
        // Context goes through this entry.
        val createContext = { application: Application -> application as Context }
        // define writes no Application definition of its own, yet Context,
        // ActivityLifecycleTracker and Analytics.Config all list this key. Every Context-based
        // binding below therefore ends its dependency chain at Application.
        val contextApplicationKey: Key = if (KeyFactory.genericClasses().contains(Application::class)) {
            Key.ByType(typeOf<Application>())
        } else {
            Key.ByClass(Application::class)
        }
        val contextDependencies = listOf(contextApplicationKey)
        // The provider gets resolved values in the order of contextDependencies, so index 0 is the
        // Application. A list shorter than the key list throws IndexOutOfBoundsException, and a
        // value of another type fails the cast with ClassCastException.
        val contextProvider = { dependencies: List<Any?> -> createContext(dependencies[0] as Application) }
        // definitionMap is just a local reference to definitions; every direct write below goes
        // through it, and it is also handed to each ModuleHelpers.register call.
        val definitionMap = definitions
        // The scope is null here. Each definition in define is given either null or singletonScope
        // as its first argument.
        definitionMap[contextKey] = Definition(null, contextDependencies, contextProvider)

        val sessionBindingKind = SingleKind
        val sessionRepositoryKey: Key = if (KeyFactory.genericClasses().contains(SessionRepository::class)) {
            Key.ByType(typeOf<SessionRepository>())
        } else {
            Key.ByClass(SessionRepository::class)
        }
        KeyFactory.onKeyCreated?.invoke(sessionRepositoryKey)
        // SessionRepository is built from SessionStorage alone. define writes no SessionStorage
        // definition itself, so that key has to resolve from what definitions already holds when
        // SessionRepository is requested.
        val createSessionRepository = { sessionStorage: SessionStorage -> SessionRepository(sessionStorage) }
        val sessionStorageKey: Key = if (KeyFactory.genericClasses().contains(SessionStorage::class)) {
            Key.ByType(typeOf<SessionStorage>())
        } else {
            Key.ByClass(SessionStorage::class)
        }
        val sessionRepositoryDependencies = listOf(sessionStorageKey)
        val sessionRepositoryProvider = { dependencies: List<Any?> -> createSessionRepository(dependencies[0] as SessionStorage) }
        // singletonScope is used here, as it is for most service-like bindings further down, and
        // unlike the null-scoped initializers, notification builder and manager, sound player and
        // similar entries.
        definitionMap[sessionRepositoryKey] = Definition(singletonScope, sessionRepositoryDependencies, sessionRepositoryProvider)

        val dispatcherInstanceKind = InstanceKind.ID
        // The key is IBuildFlavor while the registered value is FlavorConfig, so consumers must
        // ask for IBuildFlavor. The countries store's third dependency is this same key, built
        // with the same expression.
        val dispatcherProviderKey: Key = if (KeyFactory.genericClasses().contains(IBuildFlavor::class)) {
            Key.ByType(typeOf<IBuildFlavor>())
        } else {
            Key.ByClass(IBuildFlavor::class)
        }
        KeyFactory.onKeyCreated?.invoke(dispatcherProviderKey)
        // FlavorConfig is referenced as a value and not called, so the object handed to
        // InstanceFactory is that same existing FlavorConfig instance.
        val defaultDispatcherProvider = FlavorConfig
        // noDependencies is shared by all eight argument-free registrations in define: the four
        // InstanceFactory values (FlavorConfig, AppStateTracker, DefaultClockConfig,
        // EnvironmentProvider) and the four ModuleHelpers.register calls (WebViewInitializer,
        // JsonParser, FirebaseCrashlytics and the second AppClock).
        val noDependencies = emptyList<Key>()
        // No constructor runs here. The existing FlavorConfig value is handed to
        // InstanceFactory, and the definition declares no dependencies.
        val dispatcherProviderFactory = InstanceFactory(3, defaultDispatcherProvider)
        definitionMap[dispatcherProviderKey] = Definition(null, noDependencies, dispatcherProviderFactory)

        val appStateTrackerKey: Key = if (KeyFactory.genericClasses().contains(AppStateTracker::class)) {
            Key.ByType(typeOf<AppStateTracker>())
        } else {
            Key.ByClass(AppStateTracker::class)
        }
        KeyFactory.onKeyCreated?.invoke(appStateTrackerKey)
        // AppStateTracker is handed over as an existing value under its own key, exactly as
        // FlavorConfig is above: InstanceFactory with no dependency keys and a null scope.
        val appStateTracker = AppStateTracker
        val appStateTrackerFactory = InstanceFactory(3, appStateTracker)
        definitionMap[appStateTrackerKey] = Definition(null, noDependencies, appStateTrackerFactory)

        val preferencesKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        KeyFactory.onKeyCreated?.invoke(preferencesKey)
        // AppPreferences needs only Context and is singleton-scoped. Five later definitions list
        // its key: LastSelectedCountryStorage, LocationProvider, AppVersionInitializer,
        // MessagesStorage and ThemeSettings.
        val createPreferences = { context: Context -> AppPreferences(context) }
        val preferencesContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val preferencesDependencies = listOf(preferencesContextKey)
        val preferencesProvider = { dependencies: List<Any?> -> createPreferences(dependencies[0] as Context) }
        definitionMap[preferencesKey] = Definition(singletonScope, preferencesDependencies, preferencesProvider)

        // Consumers ask for LastSelectedCountryStorage, but the object stored is whatever
        // createUserPreferences returns for the AppPreferences instance. Nothing in define names a
        // concrete class for it.
        val userPreferencesKey: Key = if (KeyFactory.genericClasses().contains(LastSelectedCountryStorage::class)) {
            Key.ByType(typeOf<LastSelectedCountryStorage>())
        } else {
            Key.ByClass(LastSelectedCountryStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(userPreferencesKey)
        // ScreenMapper(3) is an object that userPreferencesProvider calls like a function, passing
        // the AppPreferences instance as its only argument.
        val createUserPreferences = ScreenMapper(3)
        val userPreferencesPreferencesKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        val userPreferencesDependencies = listOf(userPreferencesPreferencesKey)
        // The single dependency at index 0 is cast to AppPreferences before the call, so a wrong
        // value under the AppPreferences key fails here and not inside ScreenMapper.
        val userPreferencesProvider = { dependencies: List<Any?> -> createUserPreferences(dependencies[0] as AppPreferences) }
        // The scope is null even though its only dependency, AppPreferences, is registered with
        // singletonScope.
        definitionMap[userPreferencesKey] = Definition(null, userPreferencesDependencies, userPreferencesProvider)

        val countriesStoreKey: Key = if (KeyFactory.genericClasses().contains(Store::class)) {
            // The key is the full store type, Store<CountriesState, CountriesAction>.
            // CountriesStoreHolder's dependency key further down repeats this expression. If the two ever differ, that
            // dependency no longer names this definition.
            Key.ByType(typeOf<Store<CountriesState, CountriesAction>>())
        } else {
            // Without Store in genericClasses(), the key is the bare Store class. Any other Store
            // registered the same way would then get a key equal to this one, whatever its state
            // and action types.
            Key.ByClass(Store::class)
        }
        KeyFactory.onKeyCreated?.invoke(countriesStoreKey)
        // StoreFactory is referenced as a value and called like a function inside the
        // lambda below.
        val countriesStoreFactory = StoreFactory(EmptyInstanceHolder)
        // The parameter order is Context, LastSelectedCountryStorage, IBuildFlavor. It matches
        // countriesStoreDependencies and the positional casts in countriesStoreProvider.
        val createCountriesStore = { context: Context, userPreferences: LastSelectedCountryStorage, dispatcherProvider: IBuildFlavor ->
            countriesStoreFactory(context, userPreferences, dispatcherProvider)
        }
        val countriesStoreContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val countriesStoreUserPreferencesKey: Key = if (KeyFactory.genericClasses().contains(LastSelectedCountryStorage::class)) {
            Key.ByType(typeOf<LastSelectedCountryStorage>())
        } else {
            Key.ByClass(LastSelectedCountryStorage::class)
        }
        val countriesStoreDispatcherKey: Key = if (KeyFactory.genericClasses().contains(IBuildFlavor::class)) {
            Key.ByType(typeOf<IBuildFlavor>())
        } else {
            Key.ByClass(IBuildFlavor::class)
        }
        val countriesStoreDependencies = listOf(countriesStoreContextKey, countriesStoreUserPreferencesKey, countriesStoreDispatcherKey)
        // The casts follow countriesStoreDependencies: Context at 0, LastSelectedCountryStorage at 1,
        // IBuildFlavor at 2.
        val countriesStoreProvider = { dependencies: List<Any?> ->
            createCountriesStore(dependencies[0] as Context, dependencies[1] as LastSelectedCountryStorage, dependencies[2] as IBuildFlavor)
        }
        // The store is singleton-scoped and needs three values: Context, the country storage and
        // the build flavor. Resolving it therefore pulls in Application through Context,
        // AppPreferences through the country storage, and FlavorConfig through IBuildFlavor.
        definitionMap[countriesStoreKey] = Definition(singletonScope, countriesStoreDependencies, countriesStoreProvider)

        // The locals say countriesRepository, but the bound type is CountriesStoreHolder, which
        // wraps the countries store registered just above.
        val countriesRepositoryKey: Key = if (KeyFactory.genericClasses().contains(CountriesStoreHolder::class)) {
            Key.ByType(typeOf<CountriesStoreHolder>())
        } else {
            Key.ByClass(CountriesStoreHolder::class)
        }
        KeyFactory.onKeyCreated?.invoke(countriesRepositoryKey)
        val createCountriesRepository = { countriesStore: Store<CountriesState, CountriesAction> -> CountriesStoreHolder(countriesStore) }
        val countriesRepositoryStoreKey: Key = if (KeyFactory.genericClasses().contains(Store::class)) {
            // This must stay identical to the countries store's definition key above, down to
            // the type arguments, or the lookup misses the store.
            Key.ByType(typeOf<Store<CountriesState, CountriesAction>>())
        } else {
            Key.ByClass(Store::class)
        }
        val countriesRepositoryDependencies = listOf(countriesRepositoryStoreKey)
        // At runtime the cast to Store<CountriesState, CountriesAction> only checks for Store,
        // because type arguments are erased. A Store with other type arguments under this key
        // would pass this cast unnoticed.
        val countriesRepositoryProvider = { dependencies: List<Any?> -> createCountriesRepository(dependencies[0] as Store<CountriesState, CountriesAction>) }
        // The holder is singleton-scoped like the store it wraps, and its one dependency key is
        // built with the same expression as countriesStoreKey.
        definitionMap[countriesRepositoryKey] = Definition(singletonScope, countriesRepositoryDependencies, countriesRepositoryProvider)

        val locationProviderKey: Key = if (KeyFactory.genericClasses().contains(LocationProvider::class)) {
            Key.ByType(typeOf<LocationProvider>())
        } else {
            Key.ByClass(LocationProvider::class)
        }
        KeyFactory.onKeyCreated?.invoke(locationProviderKey)
        // The fully qualified name refers to a LocationClientProvider nested in
        // com.ixratia.app.AppModule, which is a different AppModule from this object in package
        // unnamed. Context comes first and the settings second.
        val createLocationProvider = { context: Context, locationSettings: AppPreferences -> com.ixratia.app.AppModule.LocationClientProvider(context, locationSettings) }
        val locationProviderContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val locationSettingsKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        val locationProviderDependencies = listOf(locationProviderContextKey, locationSettingsKey)
        // Context is at slot 0 and AppPreferences at slot 1, matching createLocationProvider.
        val locationProviderProvider = { dependencies: List<Any?> ->
            createLocationProvider(dependencies[0] as Context, dependencies[1] as AppPreferences)
        }
        // The location provider is singleton-scoped and depends on Context and AppPreferences, and
        // AppPreferences itself depends only on Context.
        definitionMap[locationProviderKey] = Definition(singletonScope, locationProviderDependencies, locationProviderProvider)

        val connectivityMonitorKey: Key = if (KeyFactory.genericClasses().contains(ConnectivityMonitor::class)) {
            Key.ByType(typeOf<ConnectivityMonitor>())
        } else {
            Key.ByClass(ConnectivityMonitor::class)
        }
        KeyFactory.onKeyCreated?.invoke(connectivityMonitorKey)
        // ConnectivityMonitor is built from Context alone and is singleton-scoped. Its provider
        // follows the same single-dependency shape as AppVersionStorage, AnalyticsInitializer,
        // ResourceProvider and others in define.
        val createConnectivityMonitor = { context: Context -> ConnectivityMonitor(context) }
        val connectivityMonitorContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val connectivityMonitorDependencies = listOf(connectivityMonitorContextKey)
        val connectivityMonitorProvider = { dependencies: List<Any?> -> createConnectivityMonitor(dependencies[0] as Context) }
        definitionMap[connectivityMonitorKey] = Definition(singletonScope, connectivityMonitorDependencies, connectivityMonitorProvider)

        // Consumers ask for DeviceId, but the provider constructs DeviceIdProvider directly, with
        // no separate creator lambda, so the key type and the concrete class differ.
        val deviceIdProviderKey: Key = if (KeyFactory.genericClasses().contains(DeviceId::class)) {
            Key.ByType(typeOf<DeviceId>())
        } else {
            Key.ByClass(DeviceId::class)
        }
        KeyFactory.onKeyCreated?.invoke(deviceIdProviderKey)
        val deviceIdProviderContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val deviceIdProviderDependencies = listOf(deviceIdProviderContextKey)
        val deviceIdProviderProvider = { dependencies: List<Any?> -> DeviceIdProvider(dependencies[0] as Context) }
        definitionMap[deviceIdProviderKey] = Definition(singletonScope, deviceIdProviderDependencies, deviceIdProviderProvider)

        val lifecycleTrackerKey: Key = if (KeyFactory.genericClasses().contains(ActivityLifecycleTracker::class)) {
            Key.ByType(typeOf<ActivityLifecycleTracker>())
        } else {
            Key.ByClass(ActivityLifecycleTracker::class)
        }
        KeyFactory.onKeyCreated?.invoke(lifecycleTrackerKey)
        // ActivityLifecycleTracker takes the Application itself rather than Context, which is why
        // its dependency key is Application. It is null-scoped and becomes the first element of
        // the initializer list.
        val createLifecycleTracker = { application: Application -> ActivityLifecycleTracker(application) }
        val lifecycleTrackerApplicationKey: Key = if (KeyFactory.genericClasses().contains(Application::class)) {
            Key.ByType(typeOf<Application>())
        } else {
            Key.ByClass(Application::class)
        }
        val lifecycleTrackerDependencies = listOf(lifecycleTrackerApplicationKey)
        val lifecycleTrackerProvider = { dependencies: List<Any?> -> createLifecycleTracker(dependencies[0] as Application) }
        definitionMap[lifecycleTrackerKey] = Definition(null, lifecycleTrackerDependencies, lifecycleTrackerProvider)

        val appVersionStorageKey: Key = if (KeyFactory.genericClasses().contains(AppVersionStorage::class)) {
            Key.ByType(typeOf<AppVersionStorage>())
        } else {
            Key.ByClass(AppVersionStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(appVersionStorageKey)
        // AppVersionStorage is built from Context with a null scope. AppVersionInitializer below
        // is its only consumer in define.
        val createAppVersionStorage = { context: Context -> AppVersionStorage(context) }
        val appVersionStorageContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val appVersionStorageDependencies = listOf(appVersionStorageContextKey)
        val appVersionStorageProvider = { dependencies: List<Any?> -> createAppVersionStorage(dependencies[0] as Context) }
        definitionMap[appVersionStorageKey] = Definition(null, appVersionStorageDependencies, appVersionStorageProvider)

        val appVersionInitializerKey: Key = if (KeyFactory.genericClasses().contains(AppVersionInitializer::class)) {
            Key.ByType(typeOf<AppVersionInitializer>())
        } else {
            Key.ByClass(AppVersionInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(appVersionInitializerKey)
        // AppVersionInitializer takes the version storage first and AppPreferences second; both of
        // its dependency keys are built further down in that order.
        val createAppVersionInitializer = { appVersionStorage: AppVersionStorage, preferences: AppPreferences ->
            AppVersionInitializer(appVersionStorage, preferences)
        }
        val appVersionInitializerStorageKey: Key = if (KeyFactory.genericClasses().contains(AppVersionStorage::class)) {
            Key.ByType(typeOf<AppVersionStorage>())
        } else {
            Key.ByClass(AppVersionStorage::class)
        }
        val appVersionInitializerPreferencesKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        val appVersionInitializerDependencies = listOf(appVersionInitializerStorageKey, appVersionInitializerPreferencesKey)
        // AppVersionStorage is read from slot 0 and AppPreferences from slot 1, matching
        // appVersionInitializerDependencies.
        val appVersionInitializerProvider = { dependencies: List<Any?> ->
            createAppVersionInitializer(dependencies[0] as AppVersionStorage, dependencies[1] as AppPreferences)
        }
        definitionMap[appVersionInitializerKey] = Definition(null, appVersionInitializerDependencies, appVersionInitializerProvider)

        val analyticsInitializerKey: Key = if (KeyFactory.genericClasses().contains(AnalyticsInitializer::class)) {
            Key.ByType(typeOf<AnalyticsInitializer>())
        } else {
            Key.ByClass(AnalyticsInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(analyticsInitializerKey)
        // AnalyticsInitializer needs only Context and is null-scoped, like the other initializers
        // collected into the list below.
        val createAnalyticsInitializer = { context: Context -> AnalyticsInitializer(context) }
        val analyticsInitializerContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val analyticsInitializerDependencies = listOf(analyticsInitializerContextKey)
        val analyticsInitializerProvider = { dependencies: List<Any?> -> createAnalyticsInitializer(dependencies[0] as Context) }
        definitionMap[analyticsInitializerKey] = Definition(null, analyticsInitializerDependencies, analyticsInitializerProvider)

        val pushInitializerKey: Key = if (KeyFactory.genericClasses().contains(PushInitializer::class)) {
            Key.ByType(typeOf<PushInitializer>())
        } else {
            Key.ByClass(PushInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(pushInitializerKey)
        // PushInitializer needs PushTokenStorage, which is written further down at singleton
        // scope, and AppLifecycleObserver, for which define writes no definition. It can name a
        // type written later because only keys are stored here.
        val createPushInitializer = { pushTokenStorage: PushTokenStorage, lifecycleObserver: AppLifecycleObserver ->
            PushInitializer(pushTokenStorage, lifecycleObserver)
        }
        val pushInitializerTokenStorageKey: Key = if (KeyFactory.genericClasses().contains(PushTokenStorage::class)) {
            Key.ByType(typeOf<PushTokenStorage>())
        } else {
            Key.ByClass(PushTokenStorage::class)
        }
        val pushInitializerLifecycleKey: Key = if (KeyFactory.genericClasses().contains(AppLifecycleObserver::class)) {
            Key.ByType(typeOf<AppLifecycleObserver>())
        } else {
            Key.ByClass(AppLifecycleObserver::class)
        }
        val pushInitializerDependencies = listOf(pushInitializerTokenStorageKey, pushInitializerLifecycleKey)
        val pushInitializerProvider = { dependencies: List<Any?> ->
            createPushInitializer(dependencies[0] as PushTokenStorage, dependencies[1] as AppLifecycleObserver)
        }
        definitionMap[pushInitializerKey] = Definition(null, pushInitializerDependencies, pushInitializerProvider)

        val sessionInitializerKey: Key = if (KeyFactory.genericClasses().contains(SessionInitializer::class)) {
            Key.ByType(typeOf<SessionInitializer>())
        } else {
            Key.ByClass(SessionInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(sessionInitializerKey)
        // SessionInitializer needs only AppLifecycleObserver. PushInitializer, SessionInitializer
        // and ThemeInitializer are the three definitions in define that list that key.
        val createSessionInitializer = { lifecycleObserver: AppLifecycleObserver -> SessionInitializer(lifecycleObserver) }
        val sessionInitializerLifecycleKey: Key = if (KeyFactory.genericClasses().contains(AppLifecycleObserver::class)) {
            Key.ByType(typeOf<AppLifecycleObserver>())
        } else {
            Key.ByClass(AppLifecycleObserver::class)
        }
        val sessionInitializerDependencies = listOf(sessionInitializerLifecycleKey)
        val sessionInitializerProvider = { dependencies: List<Any?> -> createSessionInitializer(dependencies[0] as AppLifecycleObserver) }
        definitionMap[sessionInitializerKey] = Definition(null, sessionInitializerDependencies, sessionInitializerProvider)

        val webViewInitializerKey: Key = if (KeyFactory.genericClasses().contains(WebViewInitializer::class)) {
            Key.ByType(typeOf<WebViewInitializer>())
        } else {
            Key.ByClass(WebViewInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(webViewInitializerKey)
        // WebViewInitializer takes no arguments. Instead of a Definition written straight into
        // definitionMap, it is passed to ModuleHelpers.register together with the map, its key, a
        // null scope and noDependencies.
        val createWebViewInitializer = { WebViewInitializer() }
        ModuleHelpers.register(null, noDependencies, CallFactory(3, createWebViewInitializer), definitionMap, webViewInitializerKey)

        val themeInitializerKey: Key = if (KeyFactory.genericClasses().contains(ThemeInitializer::class)) {
            Key.ByType(typeOf<ThemeInitializer>())
        } else {
            Key.ByClass(ThemeInitializer::class)
        }
        KeyFactory.onKeyCreated?.invoke(themeInitializerKey)
        // ThemeInitializer depends on ThemeSettings, which is only written at the very end of
        // define. That works because define never looks ThemeSettings up; it stores only the key.
        val createThemeInitializer = { themeSettings: ThemeSettings, lifecycleObserver: AppLifecycleObserver ->
            ThemeInitializer(themeSettings, lifecycleObserver)
        }
        val themeInitializerSettingsKey: Key = if (KeyFactory.genericClasses().contains(ThemeSettings::class)) {
            Key.ByType(typeOf<ThemeSettings>())
        } else {
            Key.ByClass(ThemeSettings::class)
        }
        val themeInitializerLifecycleKey: Key = if (KeyFactory.genericClasses().contains(AppLifecycleObserver::class)) {
            Key.ByType(typeOf<AppLifecycleObserver>())
        } else {
            Key.ByClass(AppLifecycleObserver::class)
        }
        val themeInitializerDependencies = listOf(themeInitializerSettingsKey, themeInitializerLifecycleKey)
        val themeInitializerProvider = { dependencies: List<Any?> ->
            createThemeInitializer(dependencies[0] as ThemeSettings, dependencies[1] as AppLifecycleObserver)
        }
        definitionMap[themeInitializerKey] = Definition(null, themeInitializerDependencies, themeInitializerProvider)

        // This key depends on whether List itself is in genericClasses(). If it is, the key is the
        // full type List<AppStartInitializer> (the initializers' interface, written as AppStartInitializer:
        // AppInitializer is another type). If it is not, the key is the bare List class, so any
        // other List registered the same way gets an equal key and competes with this one for the
        // same entry.
        val initializersKey: Key = if (KeyFactory.genericClasses().contains(List::class)) {
            Key.ByType(typeOf<List<AppStartInitializer>>())
        } else {
            Key.ByClass(List::class)
        }
        KeyFactory.onKeyCreated?.invoke(initializersKey)
        // The parameter order fixes the order of the resulting list. For example, the value at
        // dependencies[3] is cast to PushInitializer and becomes the fourth element, and
        // ThemeInitializer at index 6 is always last.
        val createInitializers = { lifecycleTracker: ActivityLifecycleTracker,
                                   appVersionInitializer: AppVersionInitializer,
                                   analyticsInitializer: AnalyticsInitializer,
                                   pushInitializer: PushInitializer,
                                   sessionInitializer: SessionInitializer,
                                   webViewInitializer: WebViewInitializer,
                                   themeInitializer: ThemeInitializer ->
            listOf<AppStartInitializer>(
                lifecycleTracker,
                appVersionInitializer,
                analyticsInitializer,
                pushInitializer,
                sessionInitializer,
                webViewInitializer,
                themeInitializer
            )
        }
        val initializersLifecycleTrackerKey: Key = if (KeyFactory.genericClasses().contains(ActivityLifecycleTracker::class)) {
            Key.ByType(typeOf<ActivityLifecycleTracker>())
        } else {
            Key.ByClass(ActivityLifecycleTracker::class)
        }
        val initializersAppVersionKey: Key = if (KeyFactory.genericClasses().contains(AppVersionInitializer::class)) {
            Key.ByType(typeOf<AppVersionInitializer>())
        } else {
            Key.ByClass(AppVersionInitializer::class)
        }
        val initializersAnalyticsKey: Key = if (KeyFactory.genericClasses().contains(AnalyticsInitializer::class)) {
            Key.ByType(typeOf<AnalyticsInitializer>())
        } else {
            Key.ByClass(AnalyticsInitializer::class)
        }
        val initializersPushKey: Key = if (KeyFactory.genericClasses().contains(PushInitializer::class)) {
            Key.ByType(typeOf<PushInitializer>())
        } else {
            Key.ByClass(PushInitializer::class)
        }
        val initializersSessionKey: Key = if (KeyFactory.genericClasses().contains(SessionInitializer::class)) {
            Key.ByType(typeOf<SessionInitializer>())
        } else {
            Key.ByClass(SessionInitializer::class)
        }
        val initializersWebViewKey: Key = if (KeyFactory.genericClasses().contains(WebViewInitializer::class)) {
            Key.ByType(typeOf<WebViewInitializer>())
        } else {
            Key.ByClass(WebViewInitializer::class)
        }
        val initializersThemeKey: Key = if (KeyFactory.genericClasses().contains(ThemeInitializer::class)) {
            Key.ByType(typeOf<ThemeInitializer>())
        } else {
            Key.ByClass(ThemeInitializer::class)
        }
        // These seven keys must stay in the same order as the casts in initializersProvider. For
        // example, swapping the push and session keys would hand a SessionInitializer to the
        // PushInitializer cast at index 3, which throws ClassCastException.
        val initializersDependencies = listOf(
            initializersLifecycleTrackerKey,
            initializersAppVersionKey,
            initializersAnalyticsKey,
            initializersPushKey,
            initializersSessionKey,
            initializersWebViewKey,
            initializersThemeKey
        )
        val initializersProvider = { dependencies: List<Any?> ->
            createInitializers(
                dependencies[0] as ActivityLifecycleTracker,
                dependencies[1] as AppVersionInitializer,
                dependencies[2] as AnalyticsInitializer,
                dependencies[3] as PushInitializer,
                dependencies[4] as SessionInitializer,
                dependencies[5] as WebViewInitializer,
                dependencies[6] as ThemeInitializer
            )
        }
        // The list is null-scoped, and so is each of its seven elements: six are written with a
        // null scope directly, and WebViewInitializer gets null through ModuleHelpers.register.
        definitionMap[initializersKey] = Definition(null, initializersDependencies, initializersProvider)

        val resourceProviderKey: Key = if (KeyFactory.genericClasses().contains(ResourceProvider::class)) {
            Key.ByType(typeOf<ResourceProvider>())
        } else {
            Key.ByClass(ResourceProvider::class)
        }
        KeyFactory.onKeyCreated?.invoke(resourceProviderKey)
        // ResourceProvider is built from Context and is singleton-scoped. StringFormatter below is
        // its only consumer in define.
        val createResourceProvider = { context: Context -> ResourceProvider(context) }
        val resourceProviderContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val resourceProviderDependencies = listOf(resourceProviderContextKey)
        val resourceProviderProvider = { dependencies: List<Any?> -> createResourceProvider(dependencies[0] as Context) }
        definitionMap[resourceProviderKey] = Definition(singletonScope, resourceProviderDependencies, resourceProviderProvider)

        val stringFormatterKey: Key = if (KeyFactory.genericClasses().contains(StringFormatter::class)) {
            Key.ByType(typeOf<StringFormatter>())
        } else {
            Key.ByClass(StringFormatter::class)
        }
        KeyFactory.onKeyCreated?.invoke(stringFormatterKey)
        // StringFormatterFactory(3) is an object called like a function in
        // stringFormatterProvider, with the ResourceProvider instance as its only argument.
        val createStringFormatter = StringFormatterFactory(3)
        val stringFormatterResourceKey: Key = if (KeyFactory.genericClasses().contains(ResourceProvider::class)) {
            Key.ByType(typeOf<ResourceProvider>())
        } else {
            Key.ByClass(ResourceProvider::class)
        }
        val stringFormatterDependencies = listOf(stringFormatterResourceKey)
        val stringFormatterProvider = { dependencies: List<Any?> -> createStringFormatter(dependencies[0] as ResourceProvider) }
        definitionMap[stringFormatterKey] = Definition(singletonScope, stringFormatterDependencies, stringFormatterProvider)

        val notificationChannelsKey: Key = if (KeyFactory.genericClasses().contains(NotificationChannels::class)) {
            Key.ByType(typeOf<NotificationChannels>())
        } else {
            Key.ByClass(NotificationChannels::class)
        }
        KeyFactory.onKeyCreated?.invoke(notificationChannelsKey)
        // NotificationChannelsFactory is referenced as a value and then invoked with the Context.
        // The result is singleton-scoped, and both the notification builder and
        // ChannelNotificationPresenter list its key.
        val notificationChannelsFactory = NotificationChannelsFactory
        val createNotificationChannels = { context: Context -> notificationChannelsFactory(context) }
        val notificationChannelsContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val notificationChannelsDependencies = listOf(notificationChannelsContextKey)
        val notificationChannelsProvider = { dependencies: List<Any?> -> createNotificationChannels(dependencies[0] as Context) }
        definitionMap[notificationChannelsKey] = Definition(singletonScope, notificationChannelsDependencies, notificationChannelsProvider)

        val notificationBuilderKey: Key = if (KeyFactory.genericClasses().contains(NotificationCompat.Builder::class)) {
            Key.ByType(typeOf<NotificationCompat.Builder>())
        } else {
            Key.ByClass(NotificationCompat.Builder::class)
        }
        KeyFactory.onKeyCreated?.invoke(notificationBuilderKey)
        // The builder definition takes Context first and NotificationChannels second; the builder is the compat one over
        // a channel id, so it gets the "default" channel App creates.
        val createNotificationBuilder = { context: Context, notificationChannels: NotificationChannels ->
            NotificationCompat.Builder(context, "default")
        }
        val notificationBuilderContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val notificationBuilderChannelsKey: Key = if (KeyFactory.genericClasses().contains(NotificationChannels::class)) {
            Key.ByType(typeOf<NotificationChannels>())
        } else {
            Key.ByClass(NotificationChannels::class)
        }
        val notificationBuilderDependencies = listOf(notificationBuilderContextKey, notificationBuilderChannelsKey)
        val notificationBuilderProvider = { dependencies: List<Any?> ->
            createNotificationBuilder(dependencies[0] as Context, dependencies[1] as NotificationChannels)
        }
        // The builder is null-scoped while its NotificationChannels dependency is
        // singleton-scoped; its two keys are Context at index 0 and NotificationChannels at index
        // 1.
        definitionMap[notificationBuilderKey] = Definition(null, notificationBuilderDependencies, notificationBuilderProvider)

        val notificationManagerKey: Key = if (KeyFactory.genericClasses().contains(NotificationManager::class)) {
            Key.ByType(typeOf<NotificationManager>())
        } else {
            Key.ByClass(NotificationManager::class)
        }
        KeyFactory.onKeyCreated?.invoke(notificationManagerKey)
        // The cast throws if getSystemService returns null or an object of another type. The
        // lookup runs only when the provider is invoked, not while define runs.
        val createNotificationManager = { context: Context ->
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        val notificationManagerContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val notificationManagerDependencies = listOf(notificationManagerContextKey)
        val notificationManagerProvider = { dependencies: List<Any?> -> createNotificationManager(dependencies[0] as Context) }
        definitionMap[notificationManagerKey] = Definition(null, notificationManagerDependencies, notificationManagerProvider)

        val soundPlayerKey: Key = if (KeyFactory.genericClasses().contains(SoundPlayer::class)) {
            Key.ByType(typeOf<SoundPlayer>())
        } else {
            Key.ByClass(SoundPlayer::class)
        }
        KeyFactory.onKeyCreated?.invoke(soundPlayerKey)
        // SoundPlayer is built from Context alone, with a null scope like the notification builder
        // and manager above.
        val createSoundPlayer = { context: Context -> SoundPlayer(context) }
        val soundPlayerContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val soundPlayerDependencies = listOf(soundPlayerContextKey)
        val soundPlayerProvider = { dependencies: List<Any?> -> createSoundPlayer(dependencies[0] as Context) }
        definitionMap[soundPlayerKey] = Definition(null, soundPlayerDependencies, soundPlayerProvider)

        val clockConfigInstanceKind = InstanceKind.ID
        val clockConfigKey: Key = if (KeyFactory.genericClasses().contains(AppClock.Config::class)) {
            Key.ByType(typeOf<AppClock.Config>())
        } else {
            Key.ByClass(AppClock.Config::class)
        }
        KeyFactory.onKeyCreated?.invoke(clockConfigKey)
        // DefaultClockConfig is handed over as an existing value under the AppClock.Config key,
        // with no dependencies and a null scope, in the same way as FlavorConfig.
        val defaultClockConfig = DefaultClockConfig
        val clockConfigFactory = InstanceFactory(3, defaultClockConfig)
        // AppClock.Config is registered as an existing DefaultClockConfig value with no dependencies.
        definitionMap[clockConfigKey] = Definition(null, noDependencies, clockConfigFactory)

        // The same Clock key is registered again near the end of this function through
        // DefinitionRegistry.register. That later registration has no dependencies and uses
        // ClockFactory instead of this AppClock.Config-based provider.
        // The clock is written as AppClock: pending Clock.kt is another type (an AnnotationOwner).
        val clockKey: Key = if (KeyFactory.genericClasses().contains(AppClock::class)) {
            Key.ByType(typeOf<AppClock>())
        } else {
            Key.ByClass(AppClock::class)
        }
        KeyFactory.onKeyCreated?.invoke(clockKey)
        // This first AppClock creator takes the config instance, which the provider reads from
        // index 0 of a one-key dependency list.
        val createClock = { config: AppClock.Config -> AppClock(config) }
        val clockConfigDependencyKey: Key = if (KeyFactory.genericClasses().contains(AppClock.Config::class)) {
            Key.ByType(typeOf<AppClock.Config>())
        } else {
            Key.ByClass(AppClock.Config::class)
        }
        // clockConfigDependencyKey is built with the same expression as clockConfigKey, so it
        // names the DefaultClockConfig definition written just above.
        val clockDependencies = listOf(clockConfigDependencyKey)
        val clockProvider = { dependencies: List<Any?> -> createClock(dependencies[0] as AppClock.Config) }
        definitionMap[clockKey] = Definition(singletonScope, clockDependencies, clockProvider)

        val jsonParserKey: Key = if (KeyFactory.genericClasses().contains(JsonParser::class)) {
            Key.ByType(typeOf<JsonParser>())
        } else {
            Key.ByClass(JsonParser::class)
        }
        KeyFactory.onKeyCreated?.invoke(jsonParserKey)
        // JsonParser is created by a no-argument lambda wrapped in CallFactory and passed to
        // ModuleHelpers.register with singletonScope, not written into definitionMap directly.
        val createJsonParser = { JsonParser() }
        val jsonParserFactory = CallFactory(3, createJsonParser)
        ModuleHelpers.register(singletonScope, noDependencies, jsonParserFactory, definitionMap, jsonParserKey)

        val messagesStorageKey: Key = if (KeyFactory.genericClasses().contains(MessagesStorage::class)) {
            Key.ByType(typeOf<MessagesStorage>())
        } else {
            Key.ByClass(MessagesStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(messagesStorageKey)
        // MessagesStorage shares the AppPreferences key with LastSelectedCountryStorage, AppVersionInitializer
        // and ThemeSettings.
        val createMessagesStorage = { preferences: AppPreferences -> MessagesStorage(preferences) }
        val messagesStoragePreferencesKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        val messagesStorageDependencies = listOf(messagesStoragePreferencesKey)
        val messagesStorageProvider = { dependencies: List<Any?> -> createMessagesStorage(dependencies[0] as AppPreferences) }
        definitionMap[messagesStorageKey] = Definition(singletonScope, messagesStorageDependencies, messagesStorageProvider)

        val httpClientProviderKey: Key = if (KeyFactory.genericClasses().contains(HttpClientProvider::class)) {
            Key.ByType(typeOf<HttpClientProvider>())
        } else {
            Key.ByClass(HttpClientProvider::class)
        }
        KeyFactory.onKeyCreated?.invoke(httpClientProviderKey)
        // HttpClientProvider has four parameters, with Context first. Of the four keys, only
        // Context has a definition written in define; define writes none for UserAgentProvider,
        // AuthInterceptor or ServerConfig.
        val createHttpClientProvider = { context: Context,
                                         userAgentProvider: UserAgentProvider,
                                         authInterceptor: AuthInterceptor,
                                         serverConfig: ServerConfig ->
            HttpClientProvider(context, userAgentProvider, authInterceptor, serverConfig)
        }
        val httpClientContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val userAgentProviderKey: Key = if (KeyFactory.genericClasses().contains(UserAgentProvider::class)) {
            Key.ByType(typeOf<UserAgentProvider>())
        } else {
            Key.ByClass(UserAgentProvider::class)
        }
        val authInterceptorKey: Key = if (KeyFactory.genericClasses().contains(AuthInterceptor::class)) {
            Key.ByType(typeOf<AuthInterceptor>())
        } else {
            Key.ByClass(AuthInterceptor::class)
        }
        val serverConfigKey: Key = if (KeyFactory.genericClasses().contains(ServerConfig::class)) {
            Key.ByType(typeOf<ServerConfig>())
        } else {
            Key.ByClass(ServerConfig::class)
        }
        // The positions here must match the casts in the provider: Context at 0, UserAgentProvider
        // at 1, AuthInterceptor at 2 and ServerConfig at 3. Reordering only one of the two lists
        // breaks the casts.
        val httpClientDependencies = listOf(httpClientContextKey, userAgentProviderKey, authInterceptorKey, serverConfigKey)
        val httpClientProviderProvider = { dependencies: List<Any?> ->
            createHttpClientProvider(
                dependencies[0] as Context,
                dependencies[1] as UserAgentProvider,
                dependencies[2] as AuthInterceptor,
                dependencies[3] as ServerConfig
            )
        }
        // The HTTP client provider is singleton-scoped, so all four of its dependencies are only
        // requested when it is first resolved, not during define.
        definitionMap[httpClientProviderKey] = Definition(singletonScope, httpClientDependencies, httpClientProviderProvider)

        val environmentInstanceKind = InstanceKind.ID
        val environmentProviderKey: Key = if (KeyFactory.genericClasses().contains(EnvironmentProvider::class)) {
            Key.ByType(typeOf<EnvironmentProvider>())
        } else {
            Key.ByClass(EnvironmentProvider::class)
        }
        KeyFactory.onKeyCreated?.invoke(environmentProviderKey)
        // EnvironmentProvider is registered as an existing value with no dependencies.
        // ConfigProvider2 and Analytics.Config below both depend on this key.
        val provider = EnvironmentProvider
        val environmentProviderFactory = InstanceFactory(3, provider)
        definitionMap[environmentProviderKey] = Definition(null, noDependencies, environmentProviderFactory)

        val pushTokenStorageKey: Key = if (KeyFactory.genericClasses().contains(PushTokenStorage::class)) {
            Key.ByType(typeOf<PushTokenStorage>())
        } else {
            Key.ByClass(PushTokenStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(pushTokenStorageKey)
        // PushTokenStorage is built from Context and is singleton-scoped. PushInitializer, written
        // earlier in define, already lists this key.
        val createPushTokenStorage = { context: Context -> PushTokenStorage(context) }
        val pushTokenStorageContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val pushTokenStorageDependencies = listOf(pushTokenStorageContextKey)
        val pushTokenStorageProvider = { dependencies: List<Any?> -> createPushTokenStorage(dependencies[0] as Context) }
        definitionMap[pushTokenStorageKey] = Definition(singletonScope, pushTokenStorageDependencies, pushTokenStorageProvider)

        val remoteConfigKey: Key = if (KeyFactory.genericClasses().contains(ConfigProvider2::class)) {
            Key.ByType(typeOf<ConfigProvider2>())
        } else {
            Key.ByClass(ConfigProvider2::class)
        }
        KeyFactory.onKeyCreated?.invoke(remoteConfigKey)
        // The locals say remote config, but the bound type is ConfigProvider2, built from Context
        // and EnvironmentProvider in that order.
        val createRemoteConfig = { context: Context, environmentProvider: EnvironmentProvider ->
            ConfigProvider2(context, environmentProvider)
        }
        val remoteConfigContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val remoteConfigEnvironmentKey: Key = if (KeyFactory.genericClasses().contains(EnvironmentProvider::class)) {
            Key.ByType(typeOf<EnvironmentProvider>())
        } else {
            Key.ByClass(EnvironmentProvider::class)
        }
        val remoteConfigDependencies = listOf(remoteConfigContextKey, remoteConfigEnvironmentKey)
        val remoteConfigProvider = { dependencies: List<Any?> ->
            createRemoteConfig(dependencies[0] as Context, dependencies[1] as EnvironmentProvider)
        }
        definitionMap[remoteConfigKey] = Definition(singletonScope, remoteConfigDependencies, remoteConfigProvider)

        val analyticsConfigKey: Key = if (KeyFactory.genericClasses().contains(Analytics.Config::class)) {
            Key.ByType(typeOf<Analytics.Config>())
        } else {
            Key.ByClass(Analytics.Config::class)
        }
        KeyFactory.onKeyCreated?.invoke(analyticsConfigKey)
        // AnalyticsConfigFactory(0) is called like a function with EnvironmentProvider first and
        // Application second. It takes Application directly rather than Context, like
        // ActivityLifecycleTracker does.
        val createAnalyticsConfig = AnalyticsConfigFactory(0)
        val analyticsConfigEnvironmentKey: Key = if (KeyFactory.genericClasses().contains(EnvironmentProvider::class)) {
            Key.ByType(typeOf<EnvironmentProvider>())
        } else {
            Key.ByClass(EnvironmentProvider::class)
        }
        val analyticsConfigApplicationKey: Key = if (KeyFactory.genericClasses().contains(Application::class)) {
            Key.ByType(typeOf<Application>())
        } else {
            Key.ByClass(Application::class)
        }
        // EnvironmentProvider at index 0 and Application at index 1 must match the casts in
        // analyticsConfigProvider.
        val analyticsConfigDependencies = listOf(analyticsConfigEnvironmentKey, analyticsConfigApplicationKey)
        val analyticsConfigProvider = { dependencies: List<Any?> ->
            createAnalyticsConfig(dependencies[0] as EnvironmentProvider, dependencies[1] as Application)
        }
        // Analytics.Config is null-scoped, even though its EnvironmentProvider dependency is a
        // single existing value.
        definitionMap[analyticsConfigKey] = Definition(null, analyticsConfigDependencies, analyticsConfigProvider)

        val crashlyticsKey: Key = if (KeyFactory.genericClasses().contains(FirebaseCrashlytics::class)) {
            Key.ByType(typeOf<FirebaseCrashlytics>())
        } else {
            Key.ByClass(FirebaseCrashlytics::class)
        }
        KeyFactory.onKeyCreated?.invoke(crashlyticsKey)
        // FirebaseCrashlytics.getInstance() returns the Crashlytics instance of the default
        // Firebase app. It is wrapped in CallFactory with a null scope and no dependencies.
        val createCrashlytics = { FirebaseCrashlytics.getInstance() }
        ModuleHelpers.register(null, noDependencies, CallFactory(3, createCrashlytics), definitionMap, crashlyticsKey)

        // The presenter is written as ChannelNotificationPresenter: pending NotificationPresenter is the in-app banner one.
        val notificationPresenterKey: Key = if (KeyFactory.genericClasses().contains(ChannelNotificationPresenter::class)) {
            Key.ByType(typeOf<ChannelNotificationPresenter>())
        } else {
            Key.ByClass(ChannelNotificationPresenter::class)
        }
        KeyFactory.onKeyCreated?.invoke(notificationPresenterKey)
        // The argument order is channels then context, the reverse of the notification builder above.
        // Copying keys between the two definitions means swapping them.
        val createNotificationPresenter = { notificationChannels: NotificationChannels, context: Context ->
            ChannelNotificationPresenter(notificationChannels, context)
        }
        val notificationPresenterChannelsKey: Key = if (KeyFactory.genericClasses().contains(NotificationChannels::class)) {
            Key.ByType(typeOf<NotificationChannels>())
        } else {
            Key.ByClass(NotificationChannels::class)
        }
        val notificationPresenterContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val notificationPresenterDependencies = listOf(notificationPresenterChannelsKey, notificationPresenterContextKey)
        val notificationPresenterProvider = { dependencies: List<Any?> ->
            createNotificationPresenter(dependencies[0] as NotificationChannels, dependencies[1] as Context)
        }
        // The presenter is singleton-scoped and lists NotificationChannels at index 0 and Context
        // at index 1.
        definitionMap[notificationPresenterKey] = Definition(singletonScope, notificationPresenterDependencies, notificationPresenterProvider)

        val databaseKey: Key = if (KeyFactory.genericClasses().contains(Database::class)) {
            Key.ByType(typeOf<Database>())
        } else {
            Key.ByClass(Database::class)
        }
        KeyFactory.onKeyCreated?.invoke(databaseKey)
        val databaseContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val databaseDependencies = listOf(databaseContextKey)
        // Database is constructed directly from Context with no separate creator lambda. It is
        // singleton-scoped, and OrdersDao below is its consumer.
        val databaseProvider = { dependencies: List<Any?> -> Database(dependencies[0] as Context) }
        definitionMap[databaseKey] = Definition(singletonScope, databaseDependencies, databaseProvider)

        val keyValueDatabaseKey: Key = if (KeyFactory.genericClasses().contains(KeyValueDatabase::class)) {
            Key.ByType(typeOf<KeyValueDatabase>())
        } else {
            Key.ByClass(KeyValueDatabase::class)
        }
        KeyFactory.onKeyCreated?.invoke(keyValueDatabaseKey)
        val keyValueDatabaseContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val keyValueDatabaseDependencies = listOf(keyValueDatabaseContextKey)
        // KeyValueDatabase is a singleton built from Context. A chain starts here: resolving
        // RatingRepository needs RatingStorage, which needs KeyValueDatabase, which needs Context,
        // which needs Application, so four dependency levels lie under RatingRepository.
        val keyValueDatabaseProvider = { dependencies: List<Any?> -> KeyValueDatabase(dependencies[0] as Context) }
        definitionMap[keyValueDatabaseKey] = Definition(singletonScope, keyValueDatabaseDependencies, keyValueDatabaseProvider)

        val ordersDaoKey: Key = if (KeyFactory.genericClasses().contains(OrdersDao::class)) {
            Key.ByType(typeOf<OrdersDao>())
        } else {
            Key.ByClass(OrdersDao::class)
        }
        KeyFactory.onKeyCreated?.invoke(ordersDaoKey)
        // OrdersDao gets the singleton Database and is itself singleton-scoped.
        val createOrdersDao = { database: Database -> OrdersDao(database) }
        val ordersDaoDatabaseKey: Key = if (KeyFactory.genericClasses().contains(Database::class)) {
            Key.ByType(typeOf<Database>())
        } else {
            Key.ByClass(Database::class)
        }
        val ordersDaoDependencies = listOf(ordersDaoDatabaseKey)
        val ordersDaoProvider = { dependencies: List<Any?> -> createOrdersDao(dependencies[0] as Database) }
        definitionMap[ordersDaoKey] = Definition(singletonScope, ordersDaoDependencies, ordersDaoProvider)

        val ratingStorageKey: Key = if (KeyFactory.genericClasses().contains(RatingStorage::class)) {
            Key.ByType(typeOf<RatingStorage>())
        } else {
            Key.ByClass(RatingStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(ratingStorageKey)
        // RatingStorage wraps the key-value store, not Database, so it is independent of
        // OrdersDao.
        val createRatingStorage = { keyValueDatabase: KeyValueDatabase -> RatingStorage(keyValueDatabase) }
        val ratingStorageDatabaseKey: Key = if (KeyFactory.genericClasses().contains(KeyValueDatabase::class)) {
            Key.ByType(typeOf<KeyValueDatabase>())
        } else {
            Key.ByClass(KeyValueDatabase::class)
        }
        val ratingStorageDependencies = listOf(ratingStorageDatabaseKey)
        val ratingStorageProvider = { dependencies: List<Any?> -> createRatingStorage(dependencies[0] as KeyValueDatabase) }
        definitionMap[ratingStorageKey] = Definition(singletonScope, ratingStorageDependencies, ratingStorageProvider)

        val ratingRepositoryKey: Key = if (KeyFactory.genericClasses().contains(RatingRepository::class)) {
            Key.ByType(typeOf<RatingRepository>())
        } else {
            Key.ByClass(RatingRepository::class)
        }
        KeyFactory.onKeyCreated?.invoke(ratingRepositoryKey)
        // RatingRepository sits at the top of the rating chain and is singleton-scoped like both
        // of the links beneath it.
        val createRatingRepository = { ratingStorage: RatingStorage -> RatingRepository(ratingStorage) }
        val ratingRepositoryStorageKey: Key = if (KeyFactory.genericClasses().contains(RatingStorage::class)) {
            Key.ByType(typeOf<RatingStorage>())
        } else {
            Key.ByClass(RatingStorage::class)
        }
        val ratingRepositoryDependencies = listOf(ratingRepositoryStorageKey)
        val ratingRepositoryProvider = { dependencies: List<Any?> -> createRatingRepository(dependencies[0] as RatingStorage) }
        definitionMap[ratingRepositoryKey] = Definition(singletonScope, ratingRepositoryDependencies, ratingRepositoryProvider)

        val fileStorageKey: Key = if (KeyFactory.genericClasses().contains(FileStorage::class)) {
            Key.ByType(typeOf<FileStorage>())
        } else {
            Key.ByClass(FileStorage::class)
        }
        KeyFactory.onKeyCreated?.invoke(fileStorageKey)
        // FileStorageFactory(2) is an object called like a function with the Context in
        // fileStorageProvider.
        val createFileStorage = FileStorageFactory(2)
        val fileStorageContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val fileStorageDependencies = listOf(fileStorageContextKey)
        val fileStorageProvider = { dependencies: List<Any?> -> createFileStorage(dependencies[0] as Context) }
        definitionMap[fileStorageKey] = Definition(singletonScope, fileStorageDependencies, fileStorageProvider)

        val systemSettingsKey: Key = if (KeyFactory.genericClasses().contains(SystemSettings::class)) {
            Key.ByType(typeOf<SystemSettings>())
        } else {
            Key.ByClass(SystemSettings::class)
        }
        KeyFactory.onKeyCreated?.invoke(systemSettingsKey)
        // SystemSettingsFactory(1) is called like a function with the Context, and the result is
        // singleton-scoped.
        val createSystemSettings = SystemSettingsFactory(1)
        val systemSettingsContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val systemSettingsDependencies = listOf(systemSettingsContextKey)
        val systemSettingsProvider = { dependencies: List<Any?> -> createSystemSettings(dependencies[0] as Context) }
        definitionMap[systemSettingsKey] = Definition(singletonScope, systemSettingsDependencies, systemSettingsProvider)

        val telephonyInfoKey: Key = if (KeyFactory.genericClasses().contains(TelephonyInfo::class)) {
            Key.ByType(typeOf<TelephonyInfo>())
        } else {
            Key.ByClass(TelephonyInfo::class)
        }
        KeyFactory.onKeyCreated?.invoke(telephonyInfoKey)
        // TelephonyInfoFactory(0) is likewise called like a function with the Context and is
        // registered at singleton scope.
        val createTelephonyInfo = TelephonyInfoFactory(0)
        val telephonyInfoContextKey: Key = if (KeyFactory.genericClasses().contains(Context::class)) {
            Key.ByType(typeOf<Context>())
        } else {
            Key.ByClass(Context::class)
        }
        val telephonyInfoDependencies = listOf(telephonyInfoContextKey)
        val telephonyInfoProvider = { dependencies: List<Any?> -> createTelephonyInfo(dependencies[0] as Context) }
        definitionMap[telephonyInfoKey] = Definition(singletonScope, telephonyInfoDependencies, telephonyInfoProvider)

        // Registered under the same key as the earlier Clock definition and replaces it.
        val clockCallKey: Key = if (KeyFactory.genericClasses().contains(AppClock::class)) {
            Key.ByType(typeOf<AppClock>())
        } else {
            Key.ByClass(AppClock::class)
        }
        KeyFactory.onKeyCreated?.invoke(clockCallKey)
        // Unlike the earlier Clock definition, this one declares no dependencies, so AppClock.Config
        // is not requested through it.
        val createClockByCall = ClockFactory(1)
        // ClockFactory is wrapped in CallFactory in the same way as the JsonParser and Crashlytics
        // creators, with no dependency keys.
        val clockCallFactory = CallFactory(3, createClockByCall)
        // This registration uses singletonScope, the same scope as the earlier AppClock
        // definition, but it is written through ModuleHelpers.register rather than directly into
        // definitionMap.
        ModuleHelpers.register(singletonScope, noDependencies, clockCallFactory, definitionMap, clockCallKey)

        val themeSettingsKey: Key = if (KeyFactory.genericClasses().contains(ThemeSettings::class)) {
            Key.ByType(typeOf<ThemeSettings>())
        } else {
            Key.ByClass(ThemeSettings::class)
        }
        KeyFactory.onKeyCreated?.invoke(themeSettingsKey)
        // ThemeSettingsFactory(1) is called like a function with the AppPreferences instance in
        // themeSettingsProvider.
        val createThemeSettings = ThemeSettingsFactory(1)
        val themeSettingsPreferencesKey: Key = if (KeyFactory.genericClasses().contains(AppPreferences::class)) {
            Key.ByType(typeOf<AppPreferences>())
        } else {
            Key.ByClass(AppPreferences::class)
        }
        val themeSettingsDependencies = listOf(themeSettingsPreferencesKey)
        val themeSettingsProvider = { dependencies: List<Any?> -> createThemeSettings(dependencies[0] as AppPreferences) }
        // This is the last write in define. ThemeSettings is registered at singleton scope after
        // ThemeInitializer has already listed its key, which is fine because define resolves
        // nothing itself.
        definitionMap[themeSettingsKey] = Definition(singletonScope, themeSettingsDependencies, themeSettingsProvider)
        return Unit
    }
}
