package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

// Written from its callers: ProfileEditView (the host of its phone change, LoginState.PhoneInput),
// DispatchingFunction7 case 3 (the same factory) and SheetStateRenderer (the factory of its steps,
// which reads component and gets this screen's modal container and activity).
/**
 * The profile's phone change, shown over the profile edit: a stack of its steps (the phone change's
 * subState): the number (PhoneEditViewHolder) and the PIN sent to it (PhoneVerifyView).
 */
class PhoneChangeScreen(
    activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    override val component: NetworkClient,
) : BaseScreen(container, R.layout.view_phone_change), StateBinder {

    private val stack: ViewStack<PhoneAuthState> = view.findViewById<ViewStackFrameLayout>(R.id.phone_change_stack)
        .setStack(emptyList(), SheetStateRenderer(modalViewContainer, this, activity))

    init {
        // The phone change's middleware (its module, which would build it, is lost), on the app's store while the
        // screen is started, as the onboarding's phone step attaches its handler: the number step's Next, the PIN.
        val middleware = PhoneInputReducer2(scope, component.request(keyOf<CountriesStoreHolder>()).get() as CountriesStoreHolder)
        lifecycle.add(StoreSubscription(StateBinder.appStore(), middleware))

        // A step of another class replaces the shown one: forward to the PIN, back to the number.
        observeDistinct(this, { it.getOrderBookingState()?.subState }, { it?.javaClass }) { step ->
            if (step != null) {
                val transition = when {
                    stack.peek() == null -> null
                    step is PhoneAuthState.PinEntry -> PushTransition
                    else -> PopTransition
                }
                stack.push(step, transition)
            }
        }
    }

    override val state: AppState
        get() = store.state

    private class StoreSubscription(
        private val store: ReduxStore<AppState, Action>,
        private val middleware: PhoneInputReducer2,
    ) : ScreenLifecycle.LifecycleEventDispatcher {
        /** A no-op until the first start, so a stop before it does nothing. */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onStop() {
            unsubscribe()
        }

        override fun onStart() {
            middleware.attach(store)
            store.middlewares.add(MiddlewareEntry(Action::class, middleware))
            unsubscribe = {
                store.middlewares.remove(MiddlewareEntry(Action::class, middleware))
                middleware.detach()
            }
        }
    }
}
