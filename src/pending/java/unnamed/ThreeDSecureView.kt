// Why it waits: the checkout gateway's 3-D Secure page over VerifyPaymentMethodSheet (pending BranchFunctionWithExtra /
// SwitchLambda3 default cases build it from the sheet's ThreeDSecureState). The sheet is in, but the state is set only by
// VerificationAction.PerformCheckoutVerification (the CHECKOUTV2 provider), which the stand-in never answers (it serves
// braintree), and StoreHolder, CheckoutFlowState, StoreSubscription are in no file.
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ThreeDSecureView(
    container: ViewGroup,
    override val component: NetworkClient
) : ModalView(container, null, R.layout.view_checkout_three_d_secure),
    StoreHolder<CheckoutFlowState, Action2> {

    private val layout: FrameLayout = contentView.findViewById(R.id.checkout_payment_form)

    init {
        // Focus goes to the payment form when the view is created.
        layout.requestFocus()
    }

    // Resolves the store from the component, keyed by its full type when the class is registered as generic.
    override val store: Store<CheckoutFlowState, Action2> by object :
        ReadOnlyProperty<Any, Store<CheckoutFlowState, Action2>> {
        // Looked up from the component on every access; nothing is cached here.
        override fun getValue(thisRef: Any, property: KProperty<*>): Store<CheckoutFlowState, Action2> {
            val storeClass = Store::class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
                DependencyKey.ByType(typeOf<Store<CheckoutFlowState, Action2>>())
            } else {
                DependencyKey.ByClass(storeClass)
            }
            @Suppress("UNCHECKED_CAST")
            return component.provider(key).get() as Store<CheckoutFlowState, Action2>
        }
    }

    /**
     * Initializers run in declaration order, so the store delegate already exists when this
     * subscription is made.
     */
    init {
        subscribe(StoreSubscription(this, StateSelectors(2), ViewActions(4, this), null))
    }

    override val state: CheckoutFlowState
        get() = store.state

    fun showThreeDSecure(
        paymentSource: PaymentSource?,
        provider: PaymentProvider,
        paymentMethodId: String,
        errorMessage: String
    ) {
        // Sends the 3-D Secure outcome to the store as a single action. errorMessage is passed
        // through as given.
        dispatch(
            CheckoutFlowActions.ThreeDSecureResult(paymentSource, provider, paymentMethodId, errorMessage)
        )
    }
}
