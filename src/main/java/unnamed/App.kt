/*
 * Boots the application process: it picks the stored environment, installs the dependency registry
 * and the static action dispatcher, and then wires SDKs and store middlewares. The store, routing,
 * preferences and settings are answered by a proxy whose supplier builds a Component over
 * factory.container, so they rely on the registry set early in onCreate. Most dependencies come
 * from factory.container.provider, with a Typed key when the class is listed in
 * Factory.genericTypes and a Plain key otherwise. A typical feature block resolves its
 * dependencies, builds a middleware, attaches it to store() and registers it under the action
 * class it handles. Under Robolectric only the first part runs, plus phone number setup.
 */
package unnamed

import android.app.AppOpsManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixratia.app.EnvironmentProvider
import com.ixratia.app.architecture.ApplicationState
import com.ixratia.core.redux.IAction
import com.ixratia.core.redux.Store
import com.ixratia.wheely.R
import java.security.Security
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.UUID
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.minutes
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Application subclass that serves as the app's AppComponent and implements RideScreenState3 by
 * forwarding that interface's members to delegate.
 */
open class App : Application(), AppComponent, RideScreenState3 {
    /**
     * The Factory object whose container serves every lookup here; onCreate sets its hook,
     * genericTypes and registry before the first lookup.
     */
    private val factory = Factory
    /**
     * Proxy for RideScreenState3 built at construction; its supplier wraps factory.container in a
     * Component, and store(), routing, preferences and getSettings below are all answered through
     * it.
     */
    private val delegate: RideScreenState3 = InterfaceProxyFactory
        .create(RideScreenState3::class.java, object : Supplier2<NetworkClient> { override fun get(): NetworkClient = Component(factory.container) })
    /**
     * Created on first .value, which happens only in onCreate's non-Robolectric branch when
     * AppObserver is added.
     */
    private val lifecycleObservers: Lazy<StateHolder6> = lazy { StateHolder6() }
    /**
     * Evaluates Component(factory.container) on every read, so callers get a wrapper over whatever
     * registry Factory holds at that moment.
     */
    override val container: Resolver
        get() = Component(factory.container)
    /**
     * onCreate calls this many times, once per feature block, and wires each block's middleware
     * onto the result.
     */
    override fun store(): Store<ApplicationState, IAction> = delegate.store()
    override val routing: AuthTokenStore
        get() = delegate.routing
    override val preferences: AppPreferences
        get() = delegate.preferences
    override fun getSettings(): AppSettings = delegate.getSettings()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs straight after super.attachBaseContext, so the base context is in place when
        // ContextHelper gets the app; debug checks are switched off here.
        ContextHelper.attach(app = this, performDebugChecks = false)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first in onCreate, ahead of the environment and registry setup below.
        SigningCertificateHolder.info = SigningCertificateInfo(this)
        EnvironmentProvider.appContext = this
        // The environment is stored as an enum ordinal; when nothing is stored, the default
        // environment's ordinal is used, so a fresh install gets defaultEnvironment.
        val environmentIndex = getSharedPreferences("com.ixratia.app.EnvironmentProvider", Context.MODE_PRIVATE)
            .getInt("env_prod", EnvironmentProvider.defaultEnvironment.ordinal)
        // The ordinal is mapped back with entries[index]; a stored number outside 0 until
        // entries.size throws IndexOutOfBoundsException here, before the registry exists.
        EnvironmentProvider.environment = Environment.entries[environmentIndex]
        Factory.hook = FactoryHook(8)
        // Listing Store as generic makes later lookups of Store use DependencyKey.Typed, which
        // carries the full type such as Store<ApplicationState, IAction> instead of only the Store
        // class.
        Factory.genericTypes = Factory.genericTypes + Store::class
        // The cast lets the object serve as the definition function for AppModule in the
        // registry's module map.
        val moduleDefinitions = DispatchLambda3(9, this) as (Module) -> kotlin.Unit
        // AppModule is the only module and the parent is null; this registry must be in place
        // before the first store() call and container lookup below.
        Factory.registry = DependencyRegistry(null, setOf(AppModule), mapOf(AppModule to moduleDefinitions))
        // The static dispatch (ActionDispatcher.dispatch) sends to the application store, looked up
        // on each dispatch.
        ActionDispatcher.store = object : ActionDispatcher {
            override fun dispatch(action: Action) = store().onReceive(action)
        }
        // The first .value runs TracingProvider; the result is kept in TokenHolderHolder and
        // initialized here only when it is also a TracingHook, then each registered hook is
        // initialized in turn.
        val config = tracing.value
        TokenHolderHolder.tracing = config
        if (config is TracingHook) {
            config.initialize(this)
        }
        TracingHook.hooks.forEach {
            it.initialize(this)
        }
        // The !! throws NullPointerException if the system returns no AppOpsManager; noted app-op
        // callbacks are delivered to DataAccessAuditor on the main thread executor.
        val appOpsManager = ContextCompat.getSystemService(this, AppOpsManager::class.java)!!
        appOpsManager.setOnOpNotedCallback(ContextCompat.getMainExecutor(this), DataAccessAuditor)
        // Formatters are set here for the launch locale and again from onConfigurationChanged when
        // the configuration changes.
        initDateFormats()
        // The start decision runs on the application store: StartupReducer takes the start's
        // actions, and Started begins it (no stored user leads to onboarding).
        val startupStore = store()
        // Attached to the store before it is registered, the same attach-then-add order used by
        // every middleware in this method.
        val startupReducer: Middleware = StartupReducer(routing)
        startupReducer.attach(startupStore)
        startupStore.middlewares.add(StartupAction::class to startupReducer)
        // The stored user's fetch (StartupReducer's FetchUser) answers it with AuthActions.
        val startUserInteractor = factory.container.provider(keyOf<PassengerRepository>()).get() as PassengerRepository
        val userInteractionReducer: Middleware = UserInteractionReducer(startUserInteractor)
        userInteractionReducer.attach(startupStore)
        startupStore.middlewares.add(AccountAction.FetchUser::class to userInteractionReducer)
        // Sent only after both startup middlewares are in the store's middleware list.
        startupStore.onReceive(StartupAction.Started)
        // Under Robolectric everything up to the return is skipped and only
        // PhoneNumbers.initPhoneUtil after the block runs.
        if (Build.FINGERPRINT != "robolectric") {
            val provider = TransparencyConfigurator(7, this)
            // The Security provider list is process-wide, so a second registration under this name
            // in the same process fails here with IllegalArgumentException instead of adding a
            // duplicate.
            require(Security.getProvider("CertificateTransparencyProvider") == null) {
                "Cannot register duplicate Security Provider with the name " + "CertificateTransparencyProvider"
            }
            // Position 1 is the most preferred slot, so this provider is consulted before the
            // platform providers for the services it offers.
            Security.insertProviderAt(TransparencySecurityProvider("CertificateTransparencyProvider", provider), 1)

            // Types registered as generic are looked up by their full type, all others by their class
            val crashlytics = (factory.container.provider(
                if (Factory.genericTypes.contains(CrashlyticsProvider::class)) {
                    DependencyKey.Typed(typeOf<CrashlyticsProvider>())
                } else {
                    DependencyKey.Plain(CrashlyticsProvider::class)
                },
            ).get() as CrashlyticsProvider).crashlytics
            // When no Crashlytics instance is provided, no Timber tree is planted and logs go only
            // to trees planted elsewhere.
            if (crashlytics != null) {
                // Planted before the launch id is logged, so that line reaches Crashlytics too.
                Timber.plant(CrashlyticsLogger(crashlytics))
            }
            // APP_LAUNCH_ID is one UUID per process, so every log line of this run can be tied to
            // one launch.
            Timber.i("appLaunchId=$APP_LAUNCH_ID")

            // Stays "unknown" when the package lookup fails or the system reports no installing
            // package.
            var installSource = "unknown"
            try {
                // Install source info is read for this app's own package name.
                val installSourceInfo = packageManager.getInstallSourceInfo(packageName)
                val installingPackageName = installSourceInfo.installingPackageName
                if (installingPackageName != null) {
                    installSource = installingPackageName
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The install source stays unknown
            }
            val installCrashlytics = (factory.container.provider(
                if (Factory.genericTypes.contains(CrashlyticsProvider::class)) {
                    DependencyKey.Typed(typeOf<CrashlyticsProvider>())
                } else {
                    DependencyKey.Plain(CrashlyticsProvider::class)
                },
            ).get() as CrashlyticsProvider).crashlytics
            // The safe call skips the custom key when the provider holds no Crashlytics instance.
            installCrashlytics?.setCustomKey("install_source", installSource)

            TraceLog.log(TraceLevel.INFO, "Google Maps SDK initializeAndSetStyles for the app")
            // Requests the latest map renderer; the callback object is notified once the Maps SDK
            // has picked its renderer.
            MapsInitializer.initialize(this, MapsInitializer.Renderer.LATEST, ImageLoaderConfigurator(9))

            // One handler serves both the first fetch and later live updates, so config changes
            // are applied the same way either way.
            val onRemoteConfigUpdated = RemoteConfigUpdateHandler(16, this)
            // fetchAndActivate is asynchronous; its result reaches the handler through
            // TaskListenerAdapter and FetchResultHandler, after onCreate has already moved on.
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
                .addOnCompleteListener(TaskListenerAdapter(3, FetchResultHandler(10, onRemoteConfigUpdated)))
            // Listens for pushed config updates after the initial fetch.
            FirebaseRemoteConfig.getInstance()
                .addOnConfigUpdateListener(RemoteConfigRefreshListener(onRemoteConfigUpdated))

            (factory.container.provider(
                if (Factory.genericTypes.contains(SdkInitializer::class)) {
                    DependencyKey.Typed(typeOf<SdkInitializer>())
                } else {
                    DependencyKey.Plain(SdkInitializer::class)
                },
            ).get() as SdkInitializer).invoke()
            PhoneNumbers.initPhoneUtil()

            val editFlightController = EditFlightStore.instance
            // The controller is flagged started before its worker starts; the cast throws
            // ClassCastException if the worker is not a TaskQueue.Worker.
            editFlightController.isStarted = true
            (editFlightController.workerHolder.worker as TaskQueue.Worker).start()

            // The first .value creates the StateHolder6 that AppObserver is added to.
            lifecycleObservers.value.observers.add(AppObserver(this))
            DiffUtilCalculator2.instance = CommonUtils(11)

            val rootStore = store()
            val rootMiddleware: Middleware = AnalyticsMiddleware()
            rootMiddleware.attach(rootStore)
            // Registered under Action2, so the analytics middleware is keyed to that action class.
            rootStore.middlewares.add(Action2::class to rootMiddleware)

            val contextHolderStore = store()
            val contextHolderSource = factory.container.provider(
                if (Factory.genericTypes.contains(ContextHolder5::class)) {
                    DependencyKey.Typed(typeOf<ContextHolder5>())
                } else {
                    DependencyKey.Plain(ContextHolder5::class)
                },
            ).get() as ContextHolder5
            val contextHolder: Middleware = ContextHolderMiddleware(contextHolderSource)
            contextHolder.attach(contextHolderStore)
            // The context-holder middleware is keyed by ContextHolderKey.
            contextHolderStore.middlewares.add(ContextHolderKey::class to contextHolder)

            val logoutStore = store()
            // The nine logout dependencies are resolved first and cast together when
            // LogoutMiddleware is built; any mismatched binding throws ClassCastException there.
            val apiClient = factory.container.provider(
                if (Factory.genericTypes.contains(OkHttpClient::class)) {
                    DependencyKey.Typed(typeOf<OkHttpClient>())
                } else {
                    DependencyKey.Plain(OkHttpClient::class)
                },
            ).get()
            val imageLoader = factory.container.provider(
                if (Factory.genericTypes.contains(ImageFileCache::class)) {
                    DependencyKey.Typed(typeOf<ImageFileCache>())
                } else {
                    DependencyKey.Plain(ImageFileCache::class)
                },
            ).get()
            val responseCallback = factory.container.provider(
                if (Factory.genericTypes.contains(LogoutInteractor::class)) {
                    DependencyKey.Typed(typeOf<LogoutInteractor>())
                } else {
                    DependencyKey.Plain(LogoutInteractor::class)
                },
            ).get()
            val logoutCrashlytics = factory.container.provider(
                if (Factory.genericTypes.contains(FirebaseCrashlytics::class)) {
                    DependencyKey.Typed(typeOf<FirebaseCrashlytics>())
                } else {
                    DependencyKey.Plain(FirebaseCrashlytics::class)
                },
            ).get()
            val tokenHolder = factory.container.provider(
                if (Factory.genericTypes.contains(AuthTokenStore::class)) {
                    DependencyKey.Typed(typeOf<AuthTokenStore>())
                } else {
                    DependencyKey.Plain(AuthTokenStore::class)
                },
            ).get()
            val appPreferences = factory.container.provider(
                if (Factory.genericTypes.contains(AppPreferences::class)) {
                    DependencyKey.Typed(typeOf<AppPreferences>())
                } else {
                    DependencyKey.Plain(AppPreferences::class)
                },
            ).get()
            val orderHistoryCache = factory.container.provider(
                if (Factory.genericTypes.contains(CoverageManager::class)) {
                    DependencyKey.Typed(typeOf<CoverageManager>())
                } else {
                    DependencyKey.Plain(CoverageManager::class)
                },
            ).get()
            // The Context is taken from the registry, not from this App, so the registered binding
            // decides which context logout uses.
            val appContext = factory.container.provider(
                if (Factory.genericTypes.contains(Context::class)) {
                    DependencyKey.Typed(typeOf<Context>())
                } else {
                    DependencyKey.Plain(Context::class)
                },
            ).get()
            val logoutConfig = factory.container.provider(
                if (Factory.genericTypes.contains(LogoutMiddleware.EnvChangeListener::class)) {
                    DependencyKey.Typed(typeOf<LogoutMiddleware.EnvChangeListener>())
                } else {
                    DependencyKey.Plain(LogoutMiddleware.EnvChangeListener::class)
                },
            ).get() as LogoutMiddleware.EnvChangeListener
            val logoutMiddleware: Middleware = LogoutMiddleware(
                apiClient as OkHttpClient,
                imageLoader as ImageFileCache,
                responseCallback as LogoutInteractor,
                logoutCrashlytics as FirebaseCrashlytics,
                tokenHolder as AuthTokenStore,
                appPreferences as AppPreferences,
                orderHistoryCache as CoverageManager,
                appContext as Context,
                logoutConfig,
            )
            logoutMiddleware.attach(logoutStore)
            // Keyed by Action, the base action class, as several middlewares below are.
            logoutStore.middlewares.add(Action::class to logoutMiddleware)

            val chatStore = store()
            val chatInteractor = factory.container.provider(
                if (Factory.genericTypes.contains(SendBirdInteractor::class)) {
                    DependencyKey.Typed(typeOf<SendBirdInteractor>())
                } else {
                    DependencyKey.Plain(SendBirdInteractor::class)
                },
            ).get() as SendBirdInteractor
            // TimeoutController and SoundPlayer are built fresh here rather than resolved, so this
            // reducer owns its own instances.
            val chatReducer: Middleware = ChatReducer(chatInteractor, TimeoutController(), SoundPlayer(this))
            chatReducer.attach(chatStore)
            chatStore.middlewares.add(Action::class to chatReducer)

            val intercomStore = store()
            // The AppCoroutineScope object serves as the scope for PassengerJobScope, as it does
            // for the history, membership and support loaders below.
            val intercomActions = AppCoroutineScope
            val intercomPreferences = factory.container.provider(
                if (Factory.genericTypes.contains(ApiService::class)) {
                    DependencyKey.Typed(typeOf<ApiService>())
                } else {
                    DependencyKey.Plain(ApiService::class)
                },
            ).get() as ApiService
            // Combines that scope with the resolved ApiService into the receiver
            // IntercomIntegration works through.
            val actionReceiver = PassengerJobScope(intercomActions, intercomPreferences)
            val intercomSettings = factory.container.provider(
                if (Factory.genericTypes.contains(HostConfigProvider::class)) {
                    DependencyKey.Typed(typeOf<HostConfigProvider>())
                } else {
                    DependencyKey.Plain(HostConfigProvider::class)
                },
            ).get() as HostConfigProvider
            // IntercomIntegration also gets this App as its context.
            val intercomIntegration: Middleware = IntercomIntegration(this, actionReceiver, intercomSettings)
            intercomIntegration.attach(intercomStore)
            intercomStore.middlewares.add(Action2::class to intercomIntegration)

            // The intent the main activity was opened with, and the deep links sent to the store.
            val deepLinkStore = store()
            val destinationActionHandler: Middleware = DestinationActionHandler()
            destinationActionHandler.attach(deepLinkStore)
            deepLinkStore.middlewares.add(LaunchIntent::class to destinationActionHandler)
            // A second middleware on the same store, keyed by DeepLinkActions while the first is
            // keyed by LaunchIntent.
            val deeplinkActionHandler: Middleware = DeeplinkActionHandler()
            deeplinkActionHandler.attach(deepLinkStore)
            deepLinkStore.middlewares.add(DeepLinkActions::class to deeplinkActionHandler)

            val settingsStore = store()
            val settings = factory.container.provider(
                if (Factory.genericTypes.contains(AppSettings::class)) {
                    DependencyKey.Typed(typeOf<AppSettings>())
                } else {
                    DependencyKey.Plain(AppSettings::class)
                },
            ).get() as AppSettings
            // Settings are subscribed to the store rather than added as a middleware, so
            // SettingsSubscriber is not keyed to any action class.
            settingsStore.subscribe(SettingsSubscriber(settings))

            val orderStore = store()
            val orderAuthProvider = factory.container.provider(
                if (Factory.genericTypes.contains(OrderAuthProvider::class)) {
                    DependencyKey.Typed(typeOf<OrderAuthProvider>())
                } else {
                    DependencyKey.Plain(OrderAuthProvider::class)
                },
            ).get() as OrderAuthProvider
            val orderPreferences = factory.container.provider(
                if (Factory.genericTypes.contains(OrderPreferences::class)) {
                    DependencyKey.Typed(typeOf<OrderPreferences>())
                } else {
                    DependencyKey.Plain(OrderPreferences::class)
                },
            ).get() as OrderPreferences
            // Example of the key choice: if List is in genericTypes the key is Typed with
            // List<OrderSource>; otherwise it is Plain(List::class), which names no element type,
            // and the result is cast to List<OrderSource> without checking the elements.
            val orderSources = factory.container.provider(
                if (Factory.genericTypes.contains(List::class)) {
                    DependencyKey.Typed(typeOf<List<OrderSource>>())
                } else {
                    DependencyKey.Plain(List::class)
                },
            ).get() as List<OrderSource>
            // The bound reference to isAuthorized lets OrderMiddleware check authorization against
            // whatever state it passes in.
            val orderMiddleware: Middleware = OrderMiddleware(
                orderAuthProvider,
                orderPreferences,
                orderSources,
                OrderMapper(15),
                ::isAuthorized,
            )
            orderMiddleware.attach(orderStore)
            orderStore.middlewares.add(OrderMiddlewareKey::class to orderMiddleware)

            val namedTextStore = store()
            val textRepository = factory.container.provider(
                if (Factory.genericTypes.contains(TextRepository::class)) {
                    DependencyKey.Typed(typeOf<TextRepository>())
                } else {
                    DependencyKey.Plain(TextRepository::class)
                },
            ).get()
            val textFormatter = factory.container.provider(
                if (Factory.genericTypes.contains(TextFormatter::class)) {
                    DependencyKey.Typed(typeOf<TextFormatter>())
                } else {
                    DependencyKey.Plain(TextFormatter::class)
                },
            ).get() as TextFormatter
            // TextRepository is cast here, when the reducer is built, rather than at lookup.
            val namedTextReducer: Middleware = NamedTextReducer(textRepository as TextRepository, textFormatter)
            namedTextReducer.attach(namedTextStore)
            namedTextStore.middlewares.add(NamedTextReducerKey::class to namedTextReducer)

            val notificationStore = store()
            val authTokenHolder = factory.container.provider(
                if (Factory.genericTypes.contains(AuthTokenHolder::class)) {
                    DependencyKey.Typed(typeOf<AuthTokenHolder>())
                } else {
                    DependencyKey.Plain(AuthTokenHolder::class)
                },
            ).get()
            val notificationBuilder = factory.container.provider(
                if (Factory.genericTypes.contains(OrderNotificationFactory::class)) {
                    DependencyKey.Typed(typeOf<OrderNotificationFactory>())
                } else {
                    DependencyKey.Plain(OrderNotificationFactory::class)
                },
            ).get()
            val notificationManager = factory.container.provider(
                if (Factory.genericTypes.contains(NotificationManager::class)) {
                    DependencyKey.Typed(typeOf<NotificationManager>())
                } else {
                    DependencyKey.Plain(NotificationManager::class)
                },
            ).get()
            val dialogSource = factory.container.provider(
                if (Factory.genericTypes.contains(RingtoneHelper::class)) {
                    DependencyKey.Typed(typeOf<RingtoneHelper>())
                } else {
                    DependencyKey.Plain(RingtoneHelper::class)
                },
            ).get()
            // This NamedSource instance goes to the notification handler and, below, to
            // PushTokenSubscriber as well, so both use the same object.
            val notificationNamedSource = factory.container.provider(
                if (Factory.genericTypes.contains(NamedSource::class)) {
                    DependencyKey.Typed(typeOf<NamedSource>())
                } else {
                    DependencyKey.Plain(NamedSource::class)
                },
            ).get() as NamedSource
            // The four resolved values are cast to their types as the handler is built.
            val notificationActionHandler: Middleware = NotificationActionHandler(
                authTokenHolder as AuthTokenHolder,
                notificationBuilder as OrderNotificationFactory,
                notificationManager as NotificationManager,
                dialogSource as RingtoneHelper,
                notificationNamedSource,
            )
            notificationActionHandler.attach(notificationStore)
            notificationStore.middlewares.add(Action2::class to notificationActionHandler)
            // A new push token subscribed for the signed-in passenger, who is then the subscribed user the notifications
            // require (PushTokenSubscriber; its wiring is lost).
            val pushTokenStore = store()
            // The push subscriber is keyed by FcmAction and shares notificationNamedSource with
            // the notification handler.
            val pushSubscriptions = factory.container.provider(keyOf<PushSubscriptionManager>()).get() as PushSubscriptionManager
            val pushTokenSubscriber: Middleware = PushTokenSubscriber(pushSubscriptions, notificationNamedSource)
            pushTokenSubscriber.attach(pushTokenStore)
            pushTokenStore.middlewares.add(FcmAction::class to pushTokenSubscriber)

            val publicKeyStore = store()
            val regionNamesHolder = factory.container.provider(
                if (Factory.genericTypes.contains(ActionHandler8::class)) {
                    DependencyKey.Typed(typeOf<ActionHandler8>())
                } else {
                    DependencyKey.Plain(ActionHandler8::class)
                },
            ).get() as ActionHandler8
            // JwtHolderActionHandler is built from the ActionHandler8 the registry provides.
            val publicKeyActionHandler: Middleware = JwtHolderActionHandler(regionNamesHolder)
            publicKeyActionHandler.attach(publicKeyStore)
            // every action: the sync starts for the signed-in passenger (JwtHolderActionHandler)
            publicKeyStore.middlewares.add(Action::class to publicKeyActionHandler)

            val paymentStore = store()
            val paymentStateHolder = factory.container.provider(
                if (Factory.genericTypes.contains(ViewModelBinding::class)) {
                    DependencyKey.Typed(typeOf<ViewModelBinding>())
                } else {
                    DependencyKey.Plain(ViewModelBinding::class)
                },
            ).get() as ViewModelBinding
            // Keyed by PaymentAction.
            val paymentStatusReducer: Middleware = PaymentStatusReducer(paymentStateHolder)
            paymentStatusReducer.attach(paymentStore)
            paymentStore.middlewares.add(PaymentAction::class to paymentStatusReducer)

            val contextStore = store()
            // The Context is resolved from the registry again rather than reusing appContext from
            // the logout block.
            val applicationContext = factory.container.provider(
                if (Factory.genericTypes.contains(Context::class)) {
                    DependencyKey.Typed(typeOf<Context>())
                } else {
                    DependencyKey.Plain(Context::class)
                },
            ).get()
            val contextRepository = factory.container.provider(
                if (Factory.genericTypes.contains(ContextRepository::class)) {
                    DependencyKey.Typed(typeOf<ContextRepository>())
                } else {
                    DependencyKey.Plain(ContextRepository::class)
                },
            ).get()
            val mentionsHighlighter = factory.container.provider(
                if (Factory.genericTypes.contains(MentionsHighlighter::class)) {
                    DependencyKey.Typed(typeOf<MentionsHighlighter>())
                } else {
                    DependencyKey.Plain(MentionsHighlighter::class)
                },
            ).get() as MentionsHighlighter
            val contextMiddleware: Middleware = ContextMiddleware(
                applicationContext as Context,
                contextRepository as ContextRepository,
                mentionsHighlighter,
            )
            contextMiddleware.attach(contextStore)
            contextStore.middlewares.add(ContextMiddlewareKey::class to contextMiddleware)

            val userFetchStore = store()
            val userTokenHolder = factory.container.provider(
                if (Factory.genericTypes.contains(AuthTokenStore::class)) {
                    DependencyKey.Typed(typeOf<AuthTokenStore>())
                } else {
                    DependencyKey.Plain(AuthTokenStore::class)
                },
            ).get() as AuthTokenStore
            // Keyed by ExtendedUserHolder, and fed the AuthTokenStore from the registry.
            val userFetchReducer: Middleware = UserFetchReducer(userTokenHolder)
            userFetchReducer.attach(userFetchStore)
            userFetchStore.middlewares.add(ExtendedUserHolder::class to userFetchReducer)

            // The history list's pages (Screen.HomeScreen's History modal), asked for with OrderHistoryState2.StartLoading.
            val historyStore = store()
            val historyApi = factory.container.provider(
                if (Factory.genericTypes.contains(ApiService::class)) {
                    DependencyKey.Typed(typeOf<ApiService>())
                } else {
                    DependencyKey.Plain(ApiService::class)
                },
            ).get() as ApiService
            val historyKeys = factory.container.provider(
                if (Factory.genericTypes.contains(WheelyRSAKeyManager::class)) {
                    DependencyKey.Typed(typeOf<WheelyRSAKeyManager>())
                } else {
                    DependencyKey.Plain(WheelyRSAKeyManager::class)
                },
            ).get() as WheelyRSAKeyManager
            // Pages are loaded on AppCoroutineScope through ApiService, with WheelyRSAKeyManager
            // as the third dependency.
            val historyPages: Middleware = OrderHistoryPageMiddleware(AppCoroutineScope, historyApi, historyKeys)
            historyPages.attach(historyStore)
            historyStore.middlewares.add(OrderHistoryState2::class to historyPages)

            // The membership details modal's details (MembershipActionReducer: loaded when home attaches, the modal
            // resumes or a membership code is redeemed), through ApiService's membership_details.
            val membershipStore = store()
            // Reuses historyApi, the ApiService resolved for the history pages, instead of looking
            // one up again.
            val membershipDetails: Middleware =
                MembershipActionReducer(MembershipDetailsInteractor(AppCoroutineScope, historyApi))
            membershipDetails.attach(membershipStore)
            membershipStore.middlewares.add(Action::class to membershipDetails)
            // The home preferences (TemperatureUnitReducer: loaded for the ride's position, a chosen option sent), through
            // the registry's FavoriteLocationsController. Its wiring is lost; keyed as the membership's.
            val preferencesStore = store()
            val preferencesInteractor = factory.container.provider(keyOf<FavoriteLocationsController>()).get() as FavoriteLocationsController
            val homePreferences: Middleware = TemperatureUnitReducer(preferencesInteractor)
            homePreferences.attach(preferencesStore)
            preferencesStore.middlewares.add(Action::class to homePreferences)
            // The support sheet's phones (Action4.ContactSupport), asked for each time the sheet shows, and its chat row.
            val supportPhonesStore = store()
            val supportPhonesApi = factory.container.provider(
                if (Factory.genericTypes.contains(ApiService2::class)) {
                    DependencyKey.Typed(typeOf<ApiService2>())
                } else {
                    DependencyKey.Plain(ApiService2::class)
                },
            ).get() as ApiService2
            val supportPhones: Middleware = SupportPhonesLoader(AppCoroutineScope, supportPhonesApi)
            supportPhones.attach(supportPhonesStore)
            supportPhonesStore.middlewares.add(ContactSupportShown::class to supportPhones)
            // A second middleware on the same store, keyed by SupportAction.OpenChat while the
            // loader is keyed by ContactSupportShown.
            val supportChat: Middleware = SupportChatStarter()
            supportChat.attach(supportPhonesStore)
            supportPhonesStore.middlewares.add(SupportAction.OpenChat::class to supportChat)
            // The store rating prompt after a high ride rating (PlayStoreMiddleware; RideRatingAction.CheckForPlayStoreRate,
            // sent by OrderActionReducer2 once a rating is sent). Its wiring is lost; the key is the action it handles.
            val playStoreStore = store()
            val ratePreferences = factory.container.provider(keyOf<AppPreferences>()).get() as AppPreferences
            // PlayStoreMiddleware also gets this App, alongside the preferences from the registry.
            val playStore: Middleware = PlayStoreMiddleware(this, ratePreferences)
            playStore.attach(playStoreStore)
            playStoreStore.middlewares.add(RideRatingAction::class to playStore)
            // The device's location in the app state (CurrentLocationMiddleware: a location permission granted starts the
            // location updates, taken back stops them; PermissionsStore sends the permissions). Its wiring is lost.
            val currentLocationStore = store()
            // Built with no dependencies; keyed by PermissionResult.
            val currentLocation: Middleware = CurrentLocationMiddleware()
            currentLocation.attach(currentLocationStore)
            currentLocationStore.middlewares.add(PermissionResult::class to currentLocation)

            // The user's requests (fetch, card ownership, marketing consent, account deletion, paying debts off).
            val profileStore = store()
            val profilePreferences = factory.container.provider(keyOf<AppPreferences>()).get() as AppPreferences
            val userInteractor = factory.container.provider(keyOf<PassengerRepository>()).get() as PassengerRepository
            val favoriteLocations = factory.container.provider(
                if (Factory.genericTypes.contains(IFavoriteLocationsInteractor::class)) {
                    DependencyKey.Typed(typeOf<IFavoriteLocationsInteractor>())
                } else {
                    DependencyKey.Plain(IFavoriteLocationsInteractor::class)
                },
            ).get() as IFavoriteLocationsInteractor
            val pictureLoader = factory.container.provider(
                if (Factory.genericTypes.contains(ImageLoader::class)) {
                    DependencyKey.Typed(typeOf<ImageLoader>())
                } else {
                    DependencyKey.Plain(ImageLoader::class)
                },
            ).get() as ImageLoader
            // Argument order is image loader, preferences, passenger repository, favorite
            // locations.
            val profileActionHandler: Middleware =
                ProfileActionHandler(pictureLoader, profilePreferences, userInteractor, favoriteLocations)
            profileActionHandler.attach(profileStore)
            profileStore.middlewares.add(Action::class to profileActionHandler)
            // The profile photo taken or picked (the photo sheet's camera and gallery results) is uploaded, and a delete
            // removes it: ProfileImageStore, with the registry's UserPicUploader, the home user and the profile's photo file.
            val photoUploader = factory.container.provider(keyOf<UserPicUploader>()).get() as UserPicUploader
            val profileImageStore: Middleware =
                ProfileImageStore(photoUploader, { it.getOrderUser() }, { it.getOrderLocation()?.photoFile })
            profileImageStore.attach(profileStore)
            // A second middleware on the profile store, keyed by Effect while the handler is keyed
            // by Action.
            profileStore.middlewares.add(Effect::class to profileImageStore)

            // The order requests (OrderActionReducer2: confirm, cancel, changes) and the orders list they change
            // (OrderActionReducer: a confirmed order is added, a cancelled one removed). Their wiring is lost; the
            // keys are the actions each casts to, the dependencies the registry's OrderActionsImpl,
            // ShareOrderKeyInteractor and OrdersUpdater.
            val orderActionStore = store()
            val orderActions = factory.container.provider(
                if (Factory.genericTypes.contains(OrderActionsImpl::class)) {
                    DependencyKey.Typed(typeOf<OrderActionsImpl>())
                } else {
                    DependencyKey.Plain(OrderActionsImpl::class)
                },
            ).get() as OrderActionsImpl
            val shareKeys = factory.container.provider(
                if (Factory.genericTypes.contains(ShareOrderKeyInteractor::class)) {
                    DependencyKey.Typed(typeOf<ShareOrderKeyInteractor>())
                } else {
                    DependencyKey.Plain(ShareOrderKeyInteractor::class)
                },
            ).get() as ShareOrderKeyInteractor
            // The order requests reducer is keyed by OrderAction.
            val orderActionReducer: Middleware = OrderActionReducer2(orderActions, shareKeys)
            orderActionReducer.attach(orderActionStore)
            orderActionStore.middlewares.add(OrderAction::class to orderActionReducer)
            val ordersUpdater = factory.container.provider(
                if (Factory.genericTypes.contains(OrdersUpdater::class)) {
                    DependencyKey.Typed(typeOf<OrdersUpdater>())
                } else {
                    DependencyKey.Plain(OrdersUpdater::class)
                },
            ).get() as OrdersUpdater
            // A second reducer on the same store, keyed by FlowEvent and fed OrdersUpdater.
            val ordersReducer: Middleware = OrderActionReducer(ordersUpdater)
            ordersReducer.attach(orderActionStore)
            orderActionStore.middlewares.add(FlowEvent::class to ordersReducer)
            // A confirmed order's passenger joins the user's previous contacts (PreviousContactsReducer; its wiring is
            // lost, its storage over the previous passengers' preferences).
            val previousContacts: Middleware =
                PreviousContactsReducer(PreviousContactsRepository(PreferencesHolderFactory(PreviousPassengersStoreFactory(this@App))))
            previousContacts.attach(orderActionStore)
            orderActionStore.middlewares.add(Action::class to previousContacts)
            // The active orders poll (PollOrdersMiddleware, its wiring lost): it starts as the activity does, its summaries go
            // to OrderActionReducer.
            val ordersPresenter = factory.container.provider(
                if (Factory.genericTypes.contains(PassengerOrdersPresenter::class)) {
                    DependencyKey.Typed(typeOf<PassengerOrdersPresenter>())
                } else {
                    DependencyKey.Plain(PassengerOrdersPresenter::class)
                },
            ).get() as PassengerOrdersPresenter
            // Poll summaries come from the PassengerOrdersPresenter in the registry.
            val pollOrders: Middleware = PollOrdersMiddleware(ordersPresenter)
            pollOrders.attach(orderActionStore)
            orderActionStore.middlewares.add(Action::class to pollOrders)
            // The ratings not yet sent (RatingReducer, its wiring lost): kept in the registry's RatingRepository while they
            // go out, sent again when the home screen attaches.
            val ratingRepository = factory.container.provider(keyOf<RatingRepository>()).get() as RatingRepository
            val ratingReducer: Middleware = RatingReducer(ratingRepository)
            ratingReducer.attach(orderActionStore)
            orderActionStore.middlewares.add(Action::class to ratingReducer)
            // An active order the orders poll finds terminated (OrderCancellationReducer, its wiring lost): a driver not
            // found shows its message and rebooks (ReorderReducer).
            val orderCancellation: Middleware = OrderCancellationReducer()
            orderCancellation.attach(orderActionStore)
            // Keyed by OrderUpdate.Changed, the narrowest key on this store.
            orderActionStore.middlewares.add(OrderUpdate.Changed::class to orderCancellation)
            // The rate sheet's custom tip (RateJourneyComponent, its wiring lost): the tips menu's custom amount opens the gratuity
            // sheet.
            val rateJourney: Middleware = RateJourneyComponent()
            rateJourney.attach(orderActionStore)
            orderActionStore.middlewares.add(Action2::class to rateJourney)
            // lifecycleToStore is given orderActionStore only after all of that store's
            // middlewares above are registered.
            AppEvents.register(lifecycleToStore(orderActionStore))

            val ctx = this
            // Both channels are created with IMPORTANCE_HIGH; calling this for an existing channel
            // id updates its name and description but keeps the importance already in place.
            NotificationManagerCompat.from(ctx).createNotificationChannel(
                NotificationChannel(
                    "default",
                    ctx.getString(R.string.channel_name),
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = ctx.getString(R.string.channel_description)
                },
            )
            // A second channel, "important", set up the same way with its own name and description
            // strings.
            NotificationManagerCompat.from(ctx).createNotificationChannel(
                NotificationChannel(
                    "important",
                    ctx.getString(R.string.channel_important_name),
                    NotificationManager.IMPORTANCE_HIGH,
                ).apply {
                    description = ctx.getString(R.string.channel_important_description)
                },
            )
            // Start-up throws if the "antiOverdraw" flag is absent.
            RecyclerViewHelper.enableAntiOverdraw =
                FeatureToggles.getInstance().flags["antiOverdraw"]!!.isEnabled
            // Returning here keeps the non-Robolectric path from reaching the line below, so
            // PhoneNumbers.initPhoneUtil runs once on either path.
            return
        }
        PhoneNumbers.initPhoneUtil()
    }

    /**
     * True when the state carries an order user or routing holds a token; for example, with no
     * user but a stored token it is still true.
     */
    private fun isAuthorized(state: ApplicationState): Boolean =
        state.getOrderUser() != null || delegate.routing.token != null

    /**
     * Public and lazy: ObjectFactory runs on first access, not at construction.
     */
    val sessionState = lazy(ObjectFactory(7))
    /**
     * The initializer runs at construction but TracingProvider is only invoked on the first
     * .value, in onCreate.
     */
    private val tracing: Lazy<AnalyticsTracing> = lazy(TracingProvider(5, this))

    /**
     * A locale or other configuration change rebuilds the shared formatters so later dates follow
     * the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.i("App.onConfigurationChanged: %s", newConfig)
        initDateFormats()
    }

    /**
     * Rebuilds the shared date formatters from string resources and LocaleUtils.locale(); it is
     * safe to call again when the configuration changes.
     */
    fun initDateFormats() {
        val app = applicationContext
        DateTimeFormatter.ofPattern(app.getString(R.string.day_time_format), LocaleUtils.locale())
        // primaryFormatter uses the long date pattern from resources in the current locale.
        DateFormatters.primaryFormatter = DateTimeFormatter.ofPattern(
            app.getString(R.string.long_date_format),
            LocaleUtils.locale(),
        )
        DateTimeFormatter.ofPattern(app.getString(R.string.medium_date_format), LocaleUtils.locale())
        DateTimeFormatter.ofPattern(app.getString(R.string.full_day_and_month), LocaleUtils.locale())
        // secondaryFormatter is a fixed 24-hour time with two-digit fields, so 9:05 in the evening
        // prints as "21:05" and 9:05 in the morning as "09:05".
        DateFormatters.secondaryFormatter = DateTimeFormatterBuilder().appendValue(ChronoField.HOUR_OF_DAY, 2)
            .appendLiteral(':')
            .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
            .toFormatter(LocaleUtils.locale())
    }

    /**
     * Logs the trim level by name before passing it on to the framework.
     */
    override fun onTrimMemory(level: Int) {
        Timber.w(
            "onTrimMemory: " + when (level) {
                ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> "TRIM_MEMORY_COMPLETE"
                // Both moderate levels log the same label, "TRIM_MEMORY_MODERATE".
                ComponentCallbacks2.TRIM_MEMORY_MODERATE,
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE -> "TRIM_MEMORY_MODERATE"
                ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> "TRIM_MEMORY_BACKGROUND"
                ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> "TRIM_MEMORY_UI_HIDDEN"
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> "TRIM_MEMORY_RUNNING_CRITICAL"
                ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW -> "TRIM_MEMORY_RUNNING_LOW"
                else -> "UNKNOWN($level)"
            },
        )
        // super is called after logging, so the log line comes before any framework handling.
        super.onTrimMemory(level)
    }

    companion object {

        /**
         * 180 minutes, that is three hours.
         */
        val LAUNCH_TIMEOUT = 180.minutes
        /**
         * JvmField exposes this as a plain static field to Java; the UUID is generated once when
         * the companion initializes, so it stays the same for the whole process.
         */
        @JvmField
        val APP_LAUNCH_ID: String = UUID.randomUUID().toString()
    }
}
