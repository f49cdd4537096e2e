/*
 * Shows the onboarding permission screen, whose title follows the store's
 * onboardingPermissionRequest. While the screen is resumed, an OnboardingPermissionMiddleware is
 * attached to the app store and added to its middlewares under ActionMarker2. On pause it is
 * removed and detached again. Each onResume also dispatches ScreenShown.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.wheely.R

class OnboardingPermissionView(
    container: ViewGroup
) : BaseScreen(container, R.layout.view_onboarding_permission), StateBinder {

    override val screenName = "Preloader.Permissions"

    val titleView: TextView = view.findViewById(R.id.onboarding_permission_title)

    init {
        ViewSetup.prepare(view)
        val middleware = OnboardingPermissionMiddleware()
        val store = StateBinder.appStore()
        // Keeps the middleware registered in the store from resume until pause.
        lifecycle.addObserver(object : ScreenLifecycle.LifecycleCallbacks {
            // Starts as a no-op, so a pause that comes before any resume does nothing.
            var dispose: () -> Unit = {}

            override fun onDestroy() {}

            override fun onPause2() {
                dispose()
            }

            override fun onResume2() {
                middleware.attach(store)
                val entry = MiddlewareEntry(ActionMarker2::class, middleware)
                store.middlewares.add(entry)
                // Removal builds a new MiddlewareEntry with the same arguments rather than reusing
                // the instance that was added.
                dispose = {
                    store.middlewares.remove(MiddlewareEntry(ActionMarker2::class, middleware))
                    middleware.detach()
                }
            }
        })
        // The title is re-rendered from the request selected out of state; the !! throws if that
        // request is null.
        bindState(this, { it.onboardingPermissionRequest!! }, ::changeText)
    }

    override fun onResume() {
        super.onResume()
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

    override val state: AppState
        get() = store.state
}
