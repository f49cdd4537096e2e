package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.Flow

class OnboardingPermissionView(
    container: ViewGroup
) : BaseScreen(container, R.layout.view_onboarding_permission), StateBinder<State3> {

    override val screenName = "Preloader.Permissions"

    val titleView: TextView = view.findViewById(R.id.onboarding_permission_title)

    init {
        ViewSetup.prepare(view)
        val middleware = OnboardingPermissionMiddleware()
        val store = StateBinder.appStore()
        // Keeps the middleware registered in the store from onAttach until onDetach.
        lifecycle.addListener(object : Observer.LifecycleListener {
            // Starts as a no-op, so a detach before any attach does nothing.
            var dispose: () -> Unit = {}

            override fun onDestroy() {}

            override fun onDetach() {
                dispose()
            }

            override fun onAttach() {
                // Attach comes before registration and detach after removal, so the store's list
                // never holds a detached middleware.
                middleware.attach(store)
                val entry = MiddlewareEntry(ActionMiddleware::class, middleware)
                store.middlewares.add(entry)
                // Removal builds a new MiddlewareEntry, so it only finds the added one if
                // MiddlewareEntry compares by its fields.
                dispose = {
                    store.middlewares.remove(MiddlewareEntry(ActionMiddleware::class, middleware))
                    middleware.detach()
                }
            }
        })
        // The title follows state.onboardingPermissionRequest through changeText, with this view
        // as the observer.
        bindState(this, { it.onboardingPermissionRequest }, ::changeText)
    }

    override fun onResume2() {
        super.onResume2()
        // ScreenShown is dispatched on every resume, not only the first.
        dispatchAction(OnboardingPermissionAction.ScreenShown)
    }

    private fun changeText(request: OnboardingPermissionRequest) {
        titleView.text = context.getString(
            when (request) {
                OnboardingPermissionRequest.PERMISSION_LOCATION -> R.string.onboarding_permission_text
                OnboardingPermissionRequest.PERMISSION_NOTIFICATIONS -> R.string.onboarding_permission_text_show_notifications
            }
        )
    }

    override val state: State3
        get() = store.state

    /**
     * These overrides forward to StateBinder's implementations, named explicitly through
     * super<StateBinder>.
     */
    override fun onReceive(action: Action2) {
        super<StateBinder>.onReceive(action)
    }

    override fun dispatchAction(action: Action2) {
        super<StateBinder>.dispatchAction(action)
    }

    override fun <T> stateFlowOf(selector: (State3) -> T): Flow<T> {
        return super<StateBinder>.stateFlowOf(selector)
    }

    override fun <T> bindState(
        observer: Observer,
        mappers: (state: State3) -> T,
        consumer: (state: T) -> Unit
    ) {
        super<StateBinder>.bindState(observer, mappers, consumer)
    }

    override fun <T, E> bindDistinct(
        observer: Observer,
        selector: (State3) -> T,
        comparator: (T) -> E,
        consumer: (state: T) -> Unit
    ) {
        super<StateBinder>.bindDistinct(observer, selector, comparator, consumer)
    }

    override fun <T> read(key: StateKey): T = super<StateBinder>.read(key)

    override fun <T> observe(key: StateKey): Flow<T> = super<StateBinder>.observe(key)

}
