/*
 * Hosts the onboarding flow: the inflated layout's root frame gets a Compose tree with a themed
 * box, a branded top bar on non-Fullscreen steps, and an AndroidView holding the step views. The
 * store and other dependencies are fetched from component with a DependencyKey picked by
 * SerializableTypeRegistry.SUPPORTED_TYPES. init builds a ViewStackContainer and registers
 * StoreSubscription, which plugs an OnboardingMiddleware into the store between resume and pause.
 * It then launches two collectors: output events go to the container, and step states are pushed
 * onto viewStack once viewStack is set from outside.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import unnamed.ReduxStoreHolder.StoreDefaults.dispatchToStore

class NewOnboardingViewHolder(
    container: ViewGroup,
    component: NetworkClient,
) : BaseScreen(container, R.layout.view_onboarding_redesign, component),
    ReduxStoreHolder<OnboardingState3, OnboardingAction> {

    /**
     * getValue runs on every read and this delegate keeps no value of its own, so each access asks
     * component again.
     */
    private val featureDescriptor: OnboardingFeatureDescriptor by object :
        ReadOnlyProperty<Any?, OnboardingFeatureDescriptor> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): OnboardingFeatureDescriptor {
            val kClass = OnboardingFeatureDescriptor::class
            val key = if (kClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<OnboardingFeatureDescriptor>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            return this@NewOnboardingViewHolder.component.instance<OnboardingFeatureDescriptor>(key).get()
        }
    }

    // Classes registered as generic are looked up by their full type, all others by class.
    override val store: Store<OnboardingState3, OnboardingAction> by object :
        ReadOnlyProperty<Any?, Store<OnboardingState3, OnboardingAction>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Store<OnboardingState3, OnboardingAction> {
            // The registry is checked with the raw Store class, while the ByType key carries the
            // full type with OnboardingState3 and OnboardingAction as arguments.
            val kClass = Store::class
            val key = if (kClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<Store<OnboardingState3, OnboardingAction>>())
            } else {
                DependencyKey.ByClass(kClass)
            }
            return this@NewOnboardingViewHolder.component.instance<Store<OnboardingState3, OnboardingAction>>(key).get()
        }
    }

    /**
     * Stays null until assigned from outside; step states emitted before that are dropped by the
     * safe call in the step collector.
     */
    var viewStack: ViewStack<ViewState4>? = null

    init {
        view.findViewById<FrameLayout>(R.id.onboarding_container_root).apply {
            setContent {
                // remember keeps one selector lambda across recompositions, so selectAsState is
                // handed the same instance each time.
                val selector = remember { { state: OnboardingState3 -> state.stepState } }
                val screen by this@NewOnboardingViewHolder.selectAsState(selector)
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.background.primary.color)
                        .let {
                            // Only non-Fullscreen steps get the status and navigation bar insets
                            // as padding; Fullscreen leaves the box unpadded.
                            if (screen != ViewState4.Fullscreen) {
                                it.statusBarsPadding().navigationBarsPadding()
                            } else {
                                it
                            }
                        },
                ) {
                    Column {
                        if (screen != ViewState4.Fullscreen) {
                            OnboardingScreens.topBarScreens.contains(screen)
                            TopBar(
                                TopBarType.Page,
                                TopBarStyle.Branded,
                                remember { { } },
                                Modifier.zIndex(0f),
                                null,
                            )
                        }
                        // The factory builds the ViewStackFrameLayout from createContentView once,
                        // when the view is first created.
                        AndroidView(
                            factory = { context -> createContentView(context) },
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }

        // Looked up by tag from the root view, not from container; it is the parent handed to
        // createStepView for each event.
        val group = container.rootView.findViewWithTag<ViewGroup>(ViewStackContainer.TAG)
        val vs = ViewStackContainer<OnboardingOutput.Event>(scope) { event ->
            createStepView(group, component, this, event)
        }

        val countriesClass = CountriesStoreHolder::class
        val countries: CountriesStoreHolder = this.component.instance<CountriesStoreHolder>(
            if (countriesClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<CountriesStoreHolder>())
            } else {
                DependencyKey.ByClass(countriesClass)
            },
        ).get()
        val trackingScopeClass = TrackingScope::class
        val trackingScope: TrackingScope = this.component.instance<TrackingScope>(
            if (trackingScopeClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<TrackingScope>())
            } else {
                DependencyKey.ByClass(trackingScopeClass)
            },
        ).get()
        // Only built and registered here; it takes part in dispatch only while StoreSubscription
        // has it attached, from onResume2 to onPause2.
        val controller = OnboardingMiddleware(countries, trackingScope)
        lifecycle.add(StoreSubscription(store, controller))

        // Each emitted output reaches the container through StateCollector; a null output or one
        // that is not an Event arrives as null.
        launchInScope(
            select { state: OnboardingState3 -> state.output },
            StateCollector<OnboardingOutput?>(vs),
        )

        // Selects the whole state and maps it to stepState, so every emitted state yields a push
        // of its current step.
        launchInScope(
            select { state: OnboardingState3 -> state }.map { it.stepState },
            object : FlowCollector<ViewState4> {
                override suspend fun emit(value: ViewState4) {
                    viewStack?.push(value, null)
                }
            },
        )
    }

    private class StoreSubscription(
        private val store: Store<OnboardingState3, OnboardingAction>,
        private val descriptor: OnboardingMiddleware,
    ) : ScreenLifecycle.LifecycleCallbacks {

        /**
         * Starts as a no-op, so a pause before any resume changes nothing.
         */
        private var unsubscribe: () -> Unit = { }

        override fun onPause2() {
            unsubscribe.invoke()
        }

        override fun onResume2() {
            val ra = store
            unsubscribe = ra.run {
                descriptor.attach(ra)
                // The pair of StoreMiddleware::class and this middleware is the entry that
                // StoreUnsubscribe later removes; Pair compares by its components, so an equal
                // pair finds it.
                middlewares.add(StoreMiddleware::class to descriptor)
                StoreUnsubscribe(ra, descriptor)
            }
        }

        override fun onDestroy() {
        }

        /**
         * Captures the same store and middleware as the resume call, so invoking it undoes exactly
         * that call: the list entry is removed, then the middleware is detached.
         */
        private class StoreUnsubscribe(
            private val store: Store<OnboardingState3, OnboardingAction>,
            private val descriptor: OnboardingMiddleware,
        ) : () -> Unit {
            override fun invoke() {
                store.middlewares.remove(StoreMiddleware::class to descriptor)
                descriptor.detach()
            }
        }
    }

    /** The view under the top bar: the host of the redesign's screens, whose stack viewStack is given from outside. */
    private fun createContentView(context: Context): View = ViewStackFrameLayout(context)

    /**
     * super.onStop runs first; the store then gets Stopped.
     */
    override fun onStop() {
        super.onStop()

        dispatchToStore(ScreenLifecycleAction.Stopped)
    }

    /**
     * Each read goes through the store delegate, so it resolves the store from component and then
     * returns its current state.
     */
    override val state: OnboardingState3
        get() = store.state

    private class StateCollector<T>(
        private val vs: ViewStackContainer<OnboardingOutput.Event>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // The first cast throws if a value is not an OnboardingOutput or null; the second
            // turns any output other than an Event into null.
            val output = value as OnboardingOutput?
            vs.onReceive(output as? OnboardingOutput.Event)
        }
    }

    companion object
}
