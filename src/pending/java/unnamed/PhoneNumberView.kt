// Pending: not the start's phone entry. The phone number entry the start reaches is OnboardingPhoneScreen (the
// onboarding's Screen.PhoneScreen, same screenName "Onboarding.PhoneNumber"); this is the step view of the redesigned
// onboarding (view_onboarding_redesign, its own Store<PhoneNumberState, PhoneNumberAction>), which only the pending
// BannerFactoryLambda builds, for NewOnboardingViewHolder behind the newOnboarding flag (off; its createStepView
// throws). In no file: PhoneNumberScreen (the composable it calls: PhoneNumberScreen.kt holds PhoneNumberContent, of
// other arguments), PhoneNumberFeatureDescriptor, SelectedFlow, observeAsState, localizedString (selectAsState and
// setComposeContent are in: StoreCompose.kt).
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.wheely.R
import unnamed.PhoneNumberEvent.LocationReceived

/** Onboarding screen where the phone number is entered. */
class PhoneNumberView(container: ViewGroup, component: Component) :
    BaseViewHolder(container, R.layout.view_onboarding_redesign, component),
    StoreView<PhoneNumberState, PhoneNumberAction> {

    override val store: Store<PhoneNumberState, PhoneNumberAction> by inject()

    override val screenName: String = "Onboarding.PhoneNumber"

    val featureDescriptor: PhoneNumberFeatureDescriptor by inject()

    override val state: PhoneNumberState
        get() = store.state

    init {
        val layout = rootView as FrameLayout
        setComposeContent(layout) {
            val titleRes = selectAsState { it.titleRes }
            val subtitleRes = selectAsState { it.subtitleRes }
            // Titles are localized here, before the callbacks, so TitleClicked and SubtitleClicked
            // carry the text shown on screen.
            val title = localizedString(titleRes.value)
            val subtitle = localizedString(subtitleRes.value)
            val input = observeAsState(featureDescriptor.inputSelector)
            val country = selectAsState { it.country }
            val loading = selectAsState { it.isLoading }
            PhoneNumberScreen(
                input,
                country,
                loading,
                title,
                subtitle,
                { text -> dispatch(PhoneNumberAction.InputChanged(text)) },
                { dispatch(PhoneNumberAction.CountryClicked) },
                { dispatch(PhoneNumberAction.TitleClicked(title)) },
                { dispatch(PhoneNumberAction.SubtitleClicked(subtitle)) },
                { dispatch(PhoneNumberAction.ContinueClicked) },
                null
            )
        }
        // Every dependency is resolved from the component. Only the last one is looked up
        // explicitly as Context.
        val middleware = PhoneNumberMiddleware(
            this.component.instance(),
            this.component.instance(),
            this.component.instance(),
            this.component.instance(),
            this.component.instance(),
            this.component.instance<Context>()
        )
        // The store is read once, so the listener always binds the same instance.
        val boundStore = store
        // Attaches the middleware to the store while the view lives and detaches it afterwards
        lifecycle.addListener(object : ViewLifecycle.Listener {
            // Stays a no-op until onCreate, so a destroy without a create detaches nothing.
            var unbind: () -> Unit = Callbacks.EMPTY

            override fun onStart() {}

            override fun onDestroy() {
                unbind()
            }

            override fun onCreate() {
                // The middleware list takes IAction. The cast is unchecked because generic
                // arguments are erased at runtime.
                @Suppress("UNCHECKED_CAST")
                val actionStore = boundStore as Store<PhoneNumberState, IAction>
                // The middleware is attached before it is registered, so it already has the store
                // when an action reaches it.
                middleware.attach(actionStore)
                // unbind removes a new entry built from the same class and middleware. It matches
                // this one only if entries compare by those values.
                actionStore.middlewares.add(MiddlewareEntry(PhoneNumberEvent::class, middleware))
                unbind = {
                    actionStore.middlewares.remove(MiddlewareEntry(PhoneNumberEvent::class, middleware))
                    middleware.detach()
                }
            }
        })
        // Each location from the selector comes back into the view as a LocationReceived event.
        observe(SelectedFlow(select(featureDescriptor.locationSelector), 0), ::LocationReceived)
    }
}
