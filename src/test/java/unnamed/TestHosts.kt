package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.FrameLayout
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.ServiceAvailability
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.app.obj.User2
import com.ixratia.app.android.SingleScreenActivity
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.RoutePointState
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The app state on the given screen, every other part as a fresh install starts it. */
fun appStateOf(screen: Screen): AppState = AppState(
    screen, PermissionState(), LifecycleState.InitialState, LocationState.NotAvailable(), GeoPoint(0.0, 0.0),
    null, null, StoredActivityResults(null, null), SupportState(), FcmState(), PublicKeyState(), V2RayState(), DebugMenuState(),
)

/** Records what reaches the app store's reducer. */
class Record(val actions: MutableList<Action>) : Reducer<Action, AppState, AppState> {
    override fun reduce(action: Action, substate: AppState, context: AppState): AppState = substate.also { actions += action }
}

/** The application as StateBinder reads it: the app store that [createStore] builds, and nothing else. */
abstract class StoreTestApp : Application(), RideScreenState3 {
    private val store: ReduxStore<AppState, Action> by lazy { createStore() }

    protected abstract fun createStore(): ReduxStore<AppState, Action>

    override fun store(): ReduxStore<AppState, Action> = store
    override val container: Resolver get() = error("not read")
    override val routing: AuthTokenStore get() = error("not read")
    override val preferences: AppPreferences get() = error("not read")
    override fun getSettings(): AppSettings = error("not read")
}

/** A context wrapper that holds a scope, as the activity does. */
class ScopedContext(base: Context, val scope: NetworkClient) : ContextWrapper(base), ResolverOwner {
    override fun getResolver(): NetworkClient = scope
}

private object TestModule

/**
 * A registry whose module holds a back-press dispatcher, as the activity's scope does, the ride's dependencies
 * (RideDependencies: the app settings, the site texts, a geo search, passenger and services API on no reachable host,
 * the app's preferences, an image loader, and a coverage that makes no download), and what [define] adds; its keys are
 * noted for the scope's proxies (RideScreen2's component), as the app's
 * FactoryHook notes them.
 */
fun testRegistry(define: (Module) -> Unit = {}): DependencyRegistry =
    DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
        module.definitions[DependencyKey.ByClass(BackPressDispatcher::class)] = Definition(singletonScope, emptyList()) { BackPressDispatcher() }
        module.definitions[DependencyKey.ByClass(AppSettings::class)] = Definition(singletonScope, emptyList()) { object : AppSettings { override val checkoutPublicKey: String? = null } }
        val nowhere = retrofit2.Retrofit.Builder().baseUrl("https://api.invalid/").build()
        module.definitions[DependencyKey.ByClass(SiteFormatter::class)] = Definition(singletonScope, emptyList()) { SiteTitles }
        module.definitions[DependencyKey.ByClass(GeoSearchApiV6::class)] = Definition(singletonScope, emptyList()) { nowhere.create(GeoSearchApiV6::class.java) }
        module.definitions[DependencyKey.ByClass(ApiService2::class)] = Definition(singletonScope, emptyList()) { nowhere.create(ApiService2::class.java) }
        module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) { nowhere.create(ApiService::class.java) }
        // The services middleware's: the v8 API (on no reachable host), the app's preferences and an image loader.
        module.definitions[DependencyKey.ByClass(V8Api::class)] = Definition(singletonScope, emptyList()) { nowhere.create(V8Api::class.java) }
        module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()) }
        module.definitions[DependencyKey.ByClass(ImageLoader::class)] = Definition(singletonScope, emptyList()) { ImageLoader(okhttp3.OkHttpClient(), org.robolectric.RuntimeEnvironment.getApplication()) }
        // What the add-card form's steps (AddCardModule) are made with, as the app defines them: a scope per lookup and the device info.
        module.definitions[DependencyKey.ByClass(kotlinx.coroutines.CoroutineScope::class)] = Definition(null, emptyList()) { createScope() }
        module.definitions[DependencyKey.ByClass(DeviceInfoProvider::class)] = Definition(singletonScope, emptyList()) { DeviceInfoCollector(org.robolectric.RuntimeEnvironment.getApplication()) }
        module.definitions[DependencyKey.ByClass(android.content.Context::class)] = Definition(singletonScope, emptyList()) { org.robolectric.RuntimeEnvironment.getApplication() }
        module.definitions[DependencyKey.ByClass(CoverageManager::class)] = Definition(singletonScope, emptyList()) {
            CoverageManager(org.robolectric.RuntimeEnvironment.getApplication(), nowhere.create(ApiService2::class.java), nowhere.create(GeoSearchApiV6::class.java), com.ixratia.app.RuntimeConfig(true))
        }
        // The payment modal's add-card gate, as the app defines it (AppDefinitions).
        module.definitions[DependencyKey.ByClass(GooglePayGate::class)] = Definition(singletonScope, emptyList()) {
            GooglePayGate(ComposedRepository(kotlinx.coroutines.MainScope(), GooglePayReadiness()), StateBinder.DEFAULT)
        }
        define(module)
        module.definitions.keys.forEach(FactoryHook(8))
    }))

/** A container shown in a started activity, under a scope over [registry]. */
fun scopedContainer(registry: DependencyRegistry = testRegistry()): FrameLayout {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    return FrameLayout(ScopedContext(activity, Component(registry))).also(activity::setContentView)
}

/**
 * Gives the app the play-services version that the maps library's own manifest declares (the build merges no library
 * manifest), so a map view can be made. play-services-basement 18.5.0 reads that value once per class loader into
 * zzah's statics; an earlier test in the same sandbox may have read it while it was missing, so it is read again.
 */
fun declarePlayServicesVersion(app: Application) {
    org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
        android.os.Bundle().apply { putInt("com.google.android.gms.version", app.resources.getInteger(com.ixratia.wheely.R.integer.google_play_services_version)) }
    Class.forName("com.google.android.gms.common.internal.zzah").getDeclaredField("zzb").apply { isAccessible = true }.setBoolean(null, false)
}

/**
 * The home screen over the test app's store, in a themed activity holding a scope with the site texts, an image
 * loader and what [define] adds; returns its container once the screen has settled.
 */
fun showHomeScreen(app: Application, define: (Module) -> Unit = {}): FrameLayout {
    val registry = testRegistry(define)
    Factory.registry = registry
    val scope = Component(registry)
    ScopedActivity.scope = scope
    val controller = Robolectric.buildActivity(ScopedActivity::class.java)
    controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    val activity = controller.setup().get()
    val container = FrameLayout(ScopedContext(activity, scope)).also(activity::setContentView)
    HomeScreen(activity, null, container, scope).show {}
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    return container
}

/**
 * The app's activity over the test app's store, as App starts it: the app's dispatcher sends to that store, the home
 * screen's map view can be made, and the activity's scope (taken from the registry when it is made) holds the site
 * texts, an image loader and what [define] adds. Returns its controller once the screen has settled; the test's @After
 * hands it to [stopSingleScreenActivity].
 */
fun startSingleScreenActivity(app: Application, define: (Module) -> Unit = {}): ActivityController<SingleScreenActivity> {
    forgetDefaultStore()
    ContextHelper.attach(app, false)
    PhoneNumbers.initPhoneUtil()
    val store = (app as RideScreenState3).store()
    ActionDispatcher.store = object : ActionDispatcher {
        override fun dispatch(action: Action) = store.onReceive(action)
    }
    declarePlayServicesVersion(app)
    Factory.registry = testRegistry(define)
    forgetFileProviderRoots()
    val launch = Robolectric.buildActivity(SingleScreenActivity::class.java)
    launch.setup()
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    return launch
}

/** FileProvider keeps an authority's roots in a static map, but each test has its own data dir (the activity's IntentEffect shares a logo from it). */
fun forgetFileProviderRoots() =
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/** The activity goes, its bus listeners with it (AppEvents is global), and so does the default store. */
fun stopSingleScreenActivity(launch: ActivityController<SingleScreenActivity>?) {
    launch?.pause()?.stop()?.destroy()
    forgetDefaultStore()
}

/** An activity that holds the screens' scope, as the app's activity does (set [scope] before building it). */
class ScopedActivity : BaseActivity(), ResolverOwner {
    override fun getResolver(): NetworkClient = scope

    companion object {
        lateinit var scope: NetworkClient
    }
}

/** [view] and every view under it, depth first. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())

/** The view with the given id in the tree under [view] (depth first), or null. */
fun findById(view: View, id: Int): View? {
    if (view.id == id) return view
    if (view is ViewGroup) view.children.forEach { child -> findById(child, id)?.let { return it } }
    return null
}

/**
 * The home screen with a ride being booked: pickup Baker Street, the "business" service chosen, user u1 paying with
 * [paymentMethodId].
 */
fun bookedRideScreen(paymentMethodId: String?): Screen.HomeScreen {
    val pickup = Place.Site(position = GeoPoint(51.5237, -0.1585), name = "Baker Street")
    val business = ServiceOffer(
        Service(id = "business", title = "Business", kind = Service.Kind.Journey, available = true),
        ServiceAvailability(eta = 300.0), emptyList(), null,
    )
    val ride = RideState2(
        RideContext.Default,
        servicesState = ServicePickerState(selectedServiceId = "business", services = listOf(business), status = LoadState3.Done),
        subState = OrderState.BookingState(pickupState = SiteState(SearchOrigin.RegularOrigin(pickup), LoadState2.Done)),
    )
    return Screen.HomeScreen(
        subState = RideListItem.RideItem(ride),
        userState = PaymentHolder(User2(id = "u1", phone = PhoneNumber("+447700900123")), paymentMethodId),
    )
}

/** Lets the main looper run, 20 ms at a time, until [done] holds or [ms] (thirty seconds) have passed. */
fun idleUntil(ms: Long = 30_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/**
 * Lets the main looper's clock run on, 50 ms at a time (the app's delayed work falls due, the stand-in's answers
 * arrive), for [ms], or until [done] holds; fails if [done] does not hold by then. (idleUntil leaves the clock be.)
 */
fun runClock(ms: Long = 30_000, done: (() -> Boolean)? = null) {
    val deadline = System.currentTimeMillis() + ms
    while (done?.invoke() != true && System.currentTimeMillis() < deadline) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }
    if (done != null) org.junit.Assert.assertTrue("not reached within $ms ms", done())
}

/** The actions [store] reduces from now on, in order, as a subscriber sees them. */
fun recordReducedActions(store: ReduxStore<AppState, Action>): MutableList<Action> = mutableListOf<Action>().also { sent ->
    store.subscribe(object : StoreDispatcher<AppState>() {
        override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
            sent += action
        }
    })
}

/** Adds to [seen] every action that reaches [store]'s middlewares, through a middleware that handles none. */
fun recordMiddlewareActions(store: ReduxStore<AppState, Action>, seen: MutableList<Action>) {
    val recorder = object : ReduxComponent<Action, State>() {
        override fun isRelevant(action: Action, state: State): Boolean = false.also { seen += action }
    }
    recorder.attach(store)
    store.middlewares.add(Action::class to recorder)
}

/** A key manager whose key errors go nowhere. */
fun keyManagerIgnoringErrors(): WheelyRSAKeyManager = WheelyRSAKeyManager(object : WheelyRSAKeyManager.Callback {
    override fun onLoadKeyError(error: com.ixratia.cryptoutils.RSA.LoadKeyError) = Unit
    override fun onGenerationKeyError(error: com.ixratia.cryptoutils.RSA.GenerationKeyError) = Unit
    override fun onError(error: Throwable) = Unit
})

/**
 * The order reducers App attaches, on [store]: OrderActionReducer2 (orders and key shares on the v6 API, the device
 * read through [deviceInfo]) and OrderActionReducer (an OrdersUpdater), calling [server] as the user of [token] in [scope].
 */
fun attachOrderReducers(
    store: ReduxStore<AppState, Action>, scope: kotlinx.coroutines.CoroutineScope, server: standin.backend.BackendServer,
    token: String, deviceInfo: DeviceInfoProvider,
) {
    val passengerApi = server.api("v6/", ApiService2::class.java, token)
    val orderActionReducer: Middleware = OrderActionReducer2(
        OrderActionsImpl(scope, passengerApi, server.api("v6/", ApiService::class.java, token), deviceInfo),
        ShareOrderKeyInteractor(scope, server.api("v6/", ApiService::class.java, token), keyManagerIgnoringErrors()),
    )
    orderActionReducer.attach(store)
    store.middlewares.add(OrderAction::class to orderActionReducer)
    val ordersReducer: Middleware = OrderActionReducer(OrdersUpdater(scope, passengerApi))
    ordersReducer.attach(store)
    store.middlewares.add(FlowEvent::class to ordersReducer)
}

/** Defines the hosts urls are resolved against, none swapped: a router with no replacements and no host config. */
fun defineUnswappedHosts(module: Module) {
    module.definitions[DependencyKey.ByClass(AppConfigHandler::class)] = Definition(singletonScope, emptyList()) {
        object : AppConfigHandler { override val router = ReplaceableHosts(emptyList(), emptyList(), emptyList(), emptyList()) }
    }
    module.definitions[DependencyKey.ByClass(HostConfigProvider::class)] = Definition(singletonScope, emptyList()) {
        object : HostConfigProvider {
            override val state: HostConfig? = null
            override fun enable(configs: List<HostConfig>, source: HostConfig.Source) = Unit
            override fun disable(source: HostConfig.Source) = Unit
        }
    }
}

/** Makes the test app the app's context with a fresh default store, and lets a map view be made: as the home screen needs. */
fun prepareAppForHomeScreen(app: Application) {
    forgetDefaultStore()
    ContextHelper.attach(app, false)
    declarePlayServicesVersion(app)
}

/** A test app whose home screen tracks [order], which a test creates on the stand-in backend before the activity starts. */
class TrackedRideTestApp : StoreTestApp(), AppComponent {
    override fun createStore(): ReduxStore<AppState, Action> {
        val screen = Screen.HomeScreen(
            subState = RideListItem.RideItem(RideState2(RideContext.Default, subState = OrderState.TrackingState(order.id))),
            ordersState = OrdersState(listOf(order)),
            userState = PaymentHolder(User2("42", PhoneNumber("+440000000000"), first_name = "Ann")),
        )
        return ReduxStore(appStateOf(screen), appReducer, Action::class, null)
    }

    companion object {
        /** The ride the store tracks, as the stand-in backend holds it. */
        lateinit var order: Order
    }
}

/** The catalog picking the destination of a ride from 221b Baker Street (the route's first stop selected, empty). */
fun destinationCatalog(pickupSite: Place.Site = Place.Site(position = GeoPoint(51.5237, -0.1585), line1 = "221b Baker Street")) = CatalogState(
    CatalogTarget.Pickup,
    CatalogRouteState(listOf(
        RoutePointState(RoutePointType.PICKUP, "221b Baker Street", isSelected = false, addRemoveState = AddRemoveButton.NONE,
            siteTarget = SearchOrigin.RegularOrigin(pickupSite), isHidden = false),
        RoutePointState(RoutePointType.POINT1, "", isSelected = true, addRemoveState = AddRemoveButton.ADD, siteTarget = null, isHidden = false),
        null, null, null,
    )),
    CatalogContentState.Regular, null, null, null, "session",
)

/**
 * The countries store, as the app's module registers it and its holder (the profile's phone change takes its selected
 * country, a country search lists its countries).
 */
fun Module.defineCountries(app: Application, preferences: AppPreferences = AppPreferences(app)) {
    val countries = StoreFactory(EmptyInstanceHolder)(app, preferences, FlavorConfig)
    definitions[DependencyKey.ByClass(ReduxStore::class)] = Definition(singletonScope, emptyList()) { countries }
    definitions[DependencyKey.ByClass(CountriesStoreHolder::class)] = Definition(singletonScope, emptyList()) { CountriesStoreHolder(countries) }
}

/** The app's network module on the stand-in backend: its requests go to the server's host, with [token]. */
fun standin.backend.BackendServer.networkModule(app: Context, token: String): NetworkModule {
    com.ixratia.app.EnvironmentProvider.appContext = app
    com.ixratia.app.EnvironmentProvider.environment = Environment.QA
    val client = client().newBuilder().addInterceptor { chain ->
        val request = chain.request()
        val url = request.url.newBuilder().host(host().substringBefore(':')).port(host().substringAfter(':').toInt()).build()
        chain.proceed(request.newBuilder().url(url).header("Authorization", "Bearer $token").build())
    }.build()
    val hosts = object : HostConfigProvider {
        override val state: HostConfig? = null
        override fun enable(configs: List<HostConfig>, source: HostConfig.Source) = Unit
        override fun disable(source: HostConfig.Source) = Unit
    }
    return NetworkModule(app, client, com.ixratia.app.EnvironmentProvider, AuthTokenStore(app), hosts) {}
}

/** [view]'s id name, or its class when it has none (ids set in code name no resource). */
fun nameOf(view: View): String =
    (if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null)
        ?: view.javaClass.simpleName

/**
 * Taps [view] as a user does: scrolled into sight first, as a user scrolls to it (its scrolling parents move), it must be
 * shown, of a non-zero size and inside the window (some of it visible through its parents, in the window's bounds), and
 * enabled; then a finger's touch (down, up) at the centre of what shows of it is sent through its window (the root
 * view's dispatchTouchEvent), and the view that takes that touch (as the window's dispatch finds it) must be the view,
 * one inside it or one around it, and enabled, else the test fails, naming the view ([name] when it is not found).
 */
fun tapShown(view: View?, name: String = "the view") {
    org.junit.Assert.assertNotNull("$name is not in the window", view)
    // the screen is drawn (its layout pass runs on the next frame) before the user sees it
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    val what = nameOf(view!!)
    org.junit.Assert.assertTrue("$what is not shown (${generateSequence(view as View?) { it.parent as? View }.firstOrNull { it.visibility != View.VISIBLE }?.let(::nameOf) ?: "not in the window"} hides it)", view.isShown)
    org.junit.Assert.assertTrue("$what has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    val seen = android.graphics.Rect()
    val root = view.rootView
    org.junit.Assert.assertTrue("$what is outside the window (${root.width}x${root.height})",
        view.getGlobalVisibleRect(seen) && seen.intersect(0, 0, root.width, root.height) && seen.width() > 0 && seen.height() > 0)
    org.junit.Assert.assertTrue("$what is disabled", view.isEnabled)
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int): Boolean = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, seen.exactCenterX(), seen.exactCenterY(), 0)
        .let { event -> root.dispatchTouchEvent(event).also { event.recycle() } }
    val taker = if (touch(android.view.MotionEvent.ACTION_DOWN)) touchTaker(root) else null
    // a view that takes touches itself gets the touch, or one inside it does; one that does not leaves it to a view around it
    val around = { v: View -> generateSequence(v) { it.parent as? View } }
    org.junit.Assert.assertTrue("$what is covered: ${taker?.let(::nameOf) ?: "nothing"} takes the touch at its centre",
        taker != null && (view in around(taker) || !view.isClickable && taker in around(view)))
    org.junit.Assert.assertTrue("$what is tapped through ${nameOf(taker!!)}, which is disabled", taker.isEnabled)
    touch(android.view.MotionEvent.ACTION_UP)
    // the click is posted to the main looper as the finger lifts
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
}

/** The view that took the last touch down sent to [root]: each group's touch target (ViewGroup.mFirstTouchTarget) followed down. */
private fun touchTaker(root: View): View {
    val target = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
    val child = Class.forName("android.view.ViewGroup\$TouchTarget").getDeclaredField("child").apply { isAccessible = true }
    return generateSequence(root) { view -> (view as? ViewGroup)?.let(target::get)?.let(child::get) as View? }.last()
}

/** Taps the view with [id] in the tree under [root] as a user does ([tapShown]). */
fun tapShown(root: View, id: Int) =
    tapShown(findById(root, id), runCatching { root.resources.getResourceEntryName(id) }.getOrDefault("view $id"))

/**
 * Prints the view tree of [activity]'s window (class, id name, visible text) and saves a PNG of it (Robolectric's
 * native graphics draw it) as target/start-app/[name].png.
 */
fun picture(activity: Activity, name: String) {
    val root = activity.window.decorView
    assertReachableAndReadable(root, name)
    println("== screen $name (${activity.javaClass.name})")
    printTree(root, "")
    val w = root.width.takeIf { it > 0 } ?: 1080
    val h = root.height.takeIf { it > 0 } ?: 1920
    val bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
    root.draw(android.graphics.Canvas(bitmap))
    val file = java.io.File("target/start-app/$name.png").absoluteFile
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    println("== picture: $file")
    assertScreenShows(bitmap, name)
}

/**
 * Fails when the picture is nearly one flat colour (99 % of its pixels one colour: a window that something covers
 * whole, or that nothing is drawn in) or mostly grey (over 90 % of its pixels grey, neither white nor black), where
 * a screen should show.
 */
private fun assertScreenShows(bitmap: android.graphics.Bitmap, name: String) {
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    val flat = pixels.asSequence().groupingBy { it }.eachCount().maxOf { it.value }
    val grey = pixels.count { val r = it shr 16 and 0xff; val g = it shr 8 and 0xff; val b = it and 0xff
        maxOf(r, g, b) - minOf(r, g, b) < 16 && r in 24..231 }
    println("== picture $name: ${flat * 100 / pixels.size} % one colour, ${grey * 100 / pixels.size} % grey")
    org.junit.Assert.assertTrue("the picture $name is one flat colour", flat * 100 < pixels.size * 99)
    org.junit.Assert.assertTrue("the picture $name is mostly grey", grey * 10 < pixels.size * 9)
}

/**
 * Fails, naming the [screen] and each view, when under [root] a shown view with a click listener is 0 px wide or high (a user can't tap
 * it), or a shown non-empty text is narrower than its first word: the room for its text (its width less its compound
 * paddings) is less than its first word measured with its own paint (1 px is left for rounding), so it is cut to a part
 * of a word or to nothing, or a shown clickable view group of a non-zero size holds no shown non-blank text and no image (an
 * image view's picture, or a picture as the background of a view that is neither a group nor a text): a row or button
 * with no word. The screen is laid out first (its layout pass runs on the next frame), as a user sees it.
 */
fun assertReachableAndReadable(root: View, screen: String) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    val faults = views(root).filter { it.isShown }.mapNotNull { view ->
        val word = (view as? android.widget.TextView)?.text?.toString()?.trim()?.split(Regex("\\s+"))?.first().orEmpty()
        val room = (view as? android.widget.TextView)?.let { it.width - it.compoundPaddingLeft - it.compoundPaddingRight } ?: 0
        when {
            view.hasOnClickListeners() && (view.width == 0 || view.height == 0) -> "${nameOf(view)} has a click listener and is ${view.width}x${view.height}"
            view is android.widget.TextView && word.isNotEmpty() && room + 1 < view.paint.measureText(word) ->
                "${nameOf(view)} \"${view.text}\" has $room px for its first word \"$word\" (${view.paint.measureText(word).toInt()} px)"
            view is ViewGroup && view.isClickable && view.width > 0 && view.height > 0 && views(view).none {
                it.isShown && ((it as? android.widget.TextView)?.text?.isNotBlank() == true || (it as? android.widget.ImageView)?.drawable != null ||
                    it !is ViewGroup && it !is android.widget.TextView && it.background.let { b -> b != null && b !is android.graphics.drawable.ColorDrawable })
            } -> "${nameOf(view)} is clickable and holds no word and no image"
            else -> null
        }
    }
    org.junit.Assert.assertTrue("on $screen:\n" + faults.joinToString("\n"), faults.isEmpty())
}

private fun printTree(view: View, indent: String) {
    if (view.visibility != View.VISIBLE) return
    val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
    val text = (view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }
    println(indent + view.javaClass.name + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") + " [${view.width}x${view.height}]")
    if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), "$indent  ")
}

/**
 * The card form's country picked as a user does: its country cell tapped, the country list scrolled on until [name]'s
 * row shows, that row tapped; the list must then be gone.
 */
fun pickCardCountry(root: View, name: String) {
    tapShown(root, com.ixratia.wheely.R.id.onboarding_add_card_country)
    val list = { findById(root, com.ixratia.wheely.R.id.country_selection_countries)?.takeIf { it.isShown } as androidx.recyclerview.widget.RecyclerView? }
    val row = { list()?.let { views(it) }?.firstOrNull { it is android.widget.TextView && it.text.startsWith(name) } }
    runClock(10_000) { row() != null || false.also { list()?.scrollBy(0, 400) } }
    tapShown(row(), name)
    runClock(2000) { list() == null }
}
