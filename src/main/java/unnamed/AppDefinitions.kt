// Written from its callers: the registry entries that the app's definitions and screens look up and that no module
// of the first commit registers (its network module, MultiFunction1 case 3, calls this).
package unnamed

import android.content.Context
import com.ixratia.app.RuntimeConfig
import com.ixratia.cryptoutils.RSA
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

private fun keyFor(type: KClass<*>): Key =
    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) DependencyKey.ByType(Reflection.typeOf(type.java)) else DependencyKey.ByClass(type)

/** Defines type's value: made once, or on every lookup when [perLookup]. */
private fun Module.single(
    type: KClass<*>,
    vararg dependencies: KClass<*>,
    perLookup: Boolean = false,
    provider: (List<Any?>) -> Any?,
) {
    val key = keyFor(type)
    Factory.hook?.invoke(key)
    definitions[key] = Definition(if (perLookup) null else scope, dependencies.map(::keyFor), provider)
}

fun defineUnregistered(module: Module) = with(module) {
    // CoverageManager through the first commit's GeoSearchFactory/GeoSearchAdapter.
    single(CoverageManager::class, Context::class, PassengerApi::class, GeoSearchApiV6::class, RuntimeConfig::class,
        provider = GeoSearchAdapter(GeoSearchFactory)::invoke)
    single(RuntimeConfig::class) { RuntimeConfig() }
    // App.onCreate's Crashlytics (its log tree, the install source): the module's FirebaseCrashlytics.
    single(CrashlyticsProvider::class, com.google.firebase.crashlytics.FirebaseCrashlytics::class) {
        CrashlyticsProvider(it[0] as com.google.firebase.crashlytics.FirebaseCrashlytics)
    }
    // Each lookup gets its own scope (the screens cancel theirs); AppCoroutineScope is the app's one.
    single(CoroutineScope::class, perLookup = true) { createScope() }
    single(AppCoroutineScope::class) { AppCoroutineScope }
    // The sites' texts that the screens showing places look up (no module of the first commit defines one).
    single(SiteFormatter::class) { SiteTitles }
    // The app's own client (AuthorizedOkHttpClientFactory) waits in src/pending, its interceptors in no file; a plain
    // client stands for it until then.
    single(OkHttpClient::class) { OkHttpClient() }
    // The screens' image loader (the ride chat reads it when it opens), made as OkHttpContextInvoker makes it.
    single(ImageLoader::class, OkHttpClient::class, Context::class, provider = OkHttpContextInvoker(ImageLoaderFactory)::invoke)
    // App's notification middleware (device block) looks it up; made as the first commit's ContextClientFactory makes it.
    single(OrderNotificationFactory::class, Context::class, OkHttpClient::class) {
        ContextClientFactory(it[0] as Context, it[1] as OkHttpClient)
    }
    single(AuthTokenStore::class, Context::class) { AuthTokenStore(it[0] as Context) }
    // The token holder the sign-in (VerificationModule) and App's notifications read: the network's AuthTokenStore.
    single(AuthTokenHolder::class, AuthTokenStore::class) { it[0] }
    single(GooglePayService::class) { GooglePayReadiness() }
    // The payment modal's add-card gate (PaymentModal resolves it for AddCardReducerHandler): it asks the Google Pay
    // service in its own scope and sends through the app's store.
    single(GooglePayGate::class, GooglePayService::class, CoroutineScope::class) {
        GooglePayGate(ComposedRepository(it[1] as CoroutineScope, it[0] as GooglePayService), StateBinder.DEFAULT)
    }
    single(BackPressDispatcher::class) { BackPressDispatcher() }
    // The app's settings (App.getSettings, the ride screen's appConfig): the card-checkout key of the first commit's
    // config holder (AppConfig, a stand-in holding none) and the ride settings' own values.
    single(AppSettings::class) { object : AppSettings { override val checkoutPublicKey: String? = AppConfig.current().checkoutPublicKey() } }
    single(HostConfigProvider::class, Context::class) { HostConfigStore(it[0] as Context) }
    // A push message's delivery token goes back to the server (the first commit's DeliveryConfirmer), sent by the
    // host-config push delegate (PushMessageHandler, through HostConfigConfirmInvoker and HostConfigFunction).
    single(ConfirmDeliveryInteractor::class, AppCoroutineScope::class, ApiService2::class) {
        DeliveryConfirmer(it[0] as AppCoroutineScope, it[1] as ApiService2)
    }
    single(PushMessageHandler::class, HostConfigProvider::class, ConfirmDeliveryInteractor::class,
        provider = HostConfigConfirmInvoker(HostConfigFunction.INSTANCE)::invoke)
    // The order push delegate (notification texts, removals) and the V2Ray mode one, each confirming its token too.
    single(WheelyPushMessageDelegate::class, ConfirmDeliveryInteractor::class,
        provider = ConfirmDeliveryInteractorAdapter(ConfirmDeliveryFactory)::invoke)
    single(V2RayModePushMessageDelegate::class, AppPreferences::class, ConfirmDeliveryInteractor::class,
        provider = V2RayConfirmInvoker(V2RayConfirmFactory)::invoke)
    single(IntercomPushMessageDelegate::class, android.app.Application::class) { ApplicationFactory(it[0] as android.app.Application) }
    // The app config's replaceable hosts (LegalUrls): the config that carries them is in no file, so no host is swapped.
    single(AppConfigHandler::class) {
        object : AppConfigHandler {
            override val router = ReplaceableHosts(emptyList(), emptyList(), emptyList(), emptyList())
        }
    }
    // The sign-in's attestation (OnboardingPhoneScreen's SignInLauncher): its implementation is in no file; this
    // refuses, so a sign-in fails rather than going out unattested.
    single(IAttestationInteractor::class) {
        object : IAttestationInteractor {
            override suspend fun attest(context: Context, payload: String): String =
                error("no attestation in this build: the sign-in is refused")
        }
    }
    // The code step's SMS consent (VerificationModule's SmsConsentRequester), on the app's context.
    single(SmsConsentRequester::class, Context::class) { SmsConsentRequester(it[0] as Context) }
    // The sign-in's code step and resend (VerificationInteractor, TokenCallback): the first commit's module, which nothing
    // of the first commit registers.
    VerificationModule(module)
    // The anti-fraud device info sent with sign-in, order confirm, payment verification and variations.
    single(DeviceInfoProvider::class, Context::class) { DeviceInfoCollector(it[0] as Context) }
    // Whom push notifications are subscribed for (NotificationActionHandler reads it): the first commit's
    // SubscriptionStorage through its ContextFactory.
    single(NamedSource::class, Context::class) { ContextFactory(it[0] as Context) }
    // Clearing a session drops its token on the server (LogoutMiddleware, in App's device-only block).
    single(LogoutInteractor::class, AppCoroutineScope::class, SessionApi::class, AuthApi::class) {
        LogoutInteractorImpl(it[0] as AppCoroutineScope, it[1] as SessionApi, it[2] as AuthApi)
    }
    // The PIN step's result callback (PhoneVerifyView hands it to PhoneNumberMiddleware, which does not call it): a
    // title and subtitle with a status and an action; its implementation is in no file. A guess: the title and subtitle
    // show as a toast.
    single(ResultCallback10::class, Context::class) {
        val context = it[0] as Context
        ResultCallback10 { title, _, subtitle, _ -> android.widget.Toast.makeText(context, "$title\n$subtitle", android.widget.Toast.LENGTH_LONG).show() }
    }
    // App.onCreate's device block: what it looks up and no module of the first commit registers under that name.
    // The public key requests: the module's PublicKeySynchronizer (ModuleLambda defines it under its own class).
    single(ActionHandler8::class, PublicKeySynchronizer::class) { it[0] }
    single(ImageFileCache::class, OkHttpClient::class, Context::class) { ImageFileCache(it[0] as OkHttpClient, it[1] as Context) }
    // The environment switch's listener (LogoutMiddleware): the first commit's AppInitializer.
    single(LogoutMiddleware.EnvChangeListener::class, android.app.Application::class) {
        AppInitializer(com.ixratia.app.EnvironmentProvider, it[0] as android.app.Application)
    }
    // The dependencies of the middlewares whose bodies are lost (OrderMiddleware, NamedTextReducer, ContextMiddleware):
    // they call nothing on them, and no file implements them, so each is a plain instance; the order sources are none.
    single(OrderAuthProvider::class) { object : OrderAuthProvider {} }
    single(OrderPreferences::class) { object : OrderPreferences {} }
    definitions[DependencyKey.ByType(kotlin.reflect.typeOf<List<OrderSource>>())] = Definition(scope, emptyList()) { emptyList<OrderSource>() }
    single(TextRepository::class) { object : TextRepository {} }
    single(TextFormatter::class) { TextFormatter { message -> message.toString() } }
    single(ContextRepository::class) { object : ContextRepository {} }
    single(MentionsHighlighter::class) { object : MentionsHighlighter {} }
    // A 401 while a token is held signs the user out (not by the user).
    single(NetworkModule.Callback::class) { NetworkModule.Callback { ActionDispatcher.dispatch(AccountAction.Logout(byUser = false)) } }
    // The passenger's RSA key manager, made as the first commit's CryptoCallbackInvoker(RsaKeyManagerFactory) makes it
    // from its error callback (the order history's decryption and the favourites' and keys' repositories read it).
    single(WheelyRSAKeyManager::class, WheelyRSAKeyManager.Callback::class, provider = CryptoCallbackInvoker(RsaKeyManagerFactory)::invoke)
    // The callback's implementation is in no file: a key that fails to load or to be made is logged as a warning, and
    // onError (which PublicKeyFetcher calls after a generation failure) as an error, which the app's log sends on to the
    // crash reports; PublicKeyFetcher rethrows the failure either way.
    single(WheelyRSAKeyManager.Callback::class) {
        object : WheelyRSAKeyManager.Callback {
            override fun onLoadKeyError(error: RSA.LoadKeyError) = Logger.warn(error, "RSA key failed to load")
            override fun onGenerationKeyError(error: RSA.GenerationKeyError) = Logger.warn(error, "RSA key failed to be generated")
            override fun onError(error: Throwable) = Logger.error(error, "RSA key error")
        }
    }
}
