/*
 * Builds the bottom sheet that offers Google Pay or an ordinary card. It inflates the layout,
 * turns taps on the two cells, the close action and the terms link into actions passed to
 * onReceive, and mirrors the loading flag onto the navigation bar accessory. Dependencies are
 * resolved from component, keyed by full type when the class is in
 * SerializableTypeRegistry.SUPPORTED_TYPES and by class otherwise. Two lifecycle observers add a
 * middleware to the feature store and a bridge to the app store on onResume2, and take them off on
 * onPause2.
 */
package unnamed

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.ixratia.wheely.R
import com.ixratia.uilib2.components.NavigationBar
import com.ixratia.uilib2.components.PaymentCell
import com.ixratia.uilib2.components.SmallCell
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import unnamed.CardAddOptionsAction.PaymentMethodType

@Suppress("UNCHECKED_CAST")
internal class CardAddOptionsView(container: ViewGroup, override val component: NetworkClient) :
    InflatedViewHolder(container, R.layout.bottomsheet_choose_add_card_approach),
    ReduxStoreHolder<CardAddOptionsState, CardAddOptionsAction>,
    ComponentHolder {

    // Generic dependencies are looked up by their full type, all others by class
    override val store: Store<CardAddOptionsState, CardAddOptionsAction> by ReadOnlyProperty { _, _ ->
        val storeClass = Store::class
        // ReadOnlyProperty runs this lambda on every read, so each access to store, including
        // through state, resolves it again. ByType keeps the type arguments from typeOf, while
        // ByClass carries only the Store class.
        val storeKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
            DependencyKey.ByType(typeOf<Store<CardAddOptionsState, CardAddOptionsAction>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        // The cast checks only the Store class, since its type arguments are erased at runtime.
        component.resolve(storeKey).get() as Store<CardAddOptionsState, CardAddOptionsAction>
    }

    /**
     * Resolved the same way as store, again on every read.
     */
    private val featureDescriptor: CardAddOptionsFeatureDescriptor by ReadOnlyProperty { _, _ ->
        val descriptorClass = CardAddOptionsFeatureDescriptor::class
        val descriptorKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(descriptorClass)) {
            DependencyKey.ByType(typeOf<CardAddOptionsFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        component.resolve(descriptorKey).get() as CardAddOptionsFeatureDescriptor
    }

    private val navigationBar: NavigationBar
    private val termsText: String

    init {
        val googlePayCard: PaymentCell = view.findViewById(R.id.add_options_google_pay_card)
        val ordinaryCard: PaymentCell = view.findViewById(R.id.add_options_ordinary_card)
        navigationBar = view.findViewById(R.id.add_options_close)
        val termsCell: SmallCell = view.findViewById(R.id.add_options_tnc)
        // Computed once here; the terms click sends this stored string rather than looking it up
        // again.
        termsText = context.getLegalUrl(getTermsResId(null))

        val paymentServiceClass = GooglePayController::class
        val paymentServiceKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(paymentServiceClass)) {
            DependencyKey.ByType(typeOf<GooglePayController>())
        } else {
            DependencyKey.ByClass(paymentServiceClass)
        }
        // Resolved without a cast; the cast to GooglePayController comes where the middleware is
        // built.
        val paymentService = component.resolve(paymentServiceKey).get()
        val descriptorClass = CardAddOptionsFeatureDescriptor::class
        val descriptorKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(descriptorClass)) {
            DependencyKey.ByType(typeOf<CardAddOptionsFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        val descriptor = component.resolve(descriptorKey).get() as CardAddOptionsFeatureDescriptor
        val middleware = CardAddOptionsMiddleware(paymentService as GooglePayController, descriptor)
        // Reading store here triggers its resolution, but the middleware is only registered later,
        // on onResume2.
        val featureStore = store
        lifecycle.addObserver(StoreSubscription(featureStore, middleware))

        val appStore = StateBinder.DEFAULT.store
        val bridgeStoreClass = Store::class
        val bridgeStoreKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(bridgeStoreClass)) {
            DependencyKey.ByType(typeOf<Store<CardAddOptionsState, CardAddOptionsAction>>())
        } else {
            DependencyKey.ByClass(bridgeStoreClass)
        }
        // Same key as the store property, so the bridge wraps the store the component returns for
        // the feature's state and action types, while the bridge itself is registered on the app
        // store under PaymentEvent.
        val bridgeStore = component.resolve(bridgeStoreKey).get() as Store<CardAddOptionsState, CardAddOptionsAction>
        val bridge = ActionReducer5(bridgeStore)
        // The bridge is registered on the app store only between resume and pause, like the
        // feature middleware.
        lifecycle.addObserver(FeatureSubscription(appStore, bridge))

        // Each cell dispatches SelectPaymentMethodType with its own method type.
        googlePayCard.setOnClickListener {
            onReceive(CardAddOptionsAction.SelectPaymentMethodType(PaymentMethodType.googlePay))
        }
        ordinaryCard.setOnClickListener {
            onReceive(CardAddOptionsAction.SelectPaymentMethodType(PaymentMethodType.card))
        }
        navigationBar.setLeftActionClickListener { onReceive(CardAddOptionsAction.Dismiss) }
        // LinkMovementMethod lets the clickable span in the title react to taps.
        termsCell.setTitleMovementMethod(LinkMovementMethod())
        termsCell.title = (
            termsCell.createClickableSpan(
                R.string.global_payment_tnc,
                R.string.global_payment_tnc_link,
            ) { onReceive(CardAddOptionsAction.OpenLink(termsText)) }
        )

        // The navigation bar's accessory shows while the sheet is loading.
        selectAndObserve(
            this,
            { state -> state.isLoading },
            { value: Boolean -> navigationBar.setShowAccessory(value) },
        )
    }

    /**
     * Goes through store, so each read resolves it again from component.
     */
    override val state: CardAddOptionsState
        get() = store.state

    fun dependencyComponent() = component

    /**
     * Ties the feature middleware to the view lifecycle, with registration on resume and removal on
     * pause.
     */
    class StoreSubscription(
        val store: Store<CardAddOptionsState, CardAddOptionsAction>,
        val middleware: CardAddOptionsMiddleware,
    ) : BaseViewHolder.LifecycleCallbacks {

        /**
         * A no-op until onResume2 runs, so a pause before any resume changes nothing.
         */
        var unsubscribe: () -> Unit = {}

        /**
         * Nothing happens here; removal happens only in onPause2.
         */
        override fun onDestroy() {}

        /**
         * unsubscribe is not reset after the call, so a second onPause2 without a resume in
         * between runs the same removal again.
         */
        override fun onPause2() {
            unsubscribe()
        }

        /**
         * Attaches the store, registers the middleware, then stores the matching removal for
         * onPause2.
         */
        override fun onResume2() {
            // attach comes before registration and detach after removal, so the middleware is
            // attached whenever its entry is in the list.
            middleware.attach(store)
            store.middlewares.add(MiddlewareEntry(Action::class, middleware))
            unsubscribe = StoreUnsubscribe(store, middleware)
        }

        class StoreUnsubscribe(
            val store: Store<CardAddOptionsState, CardAddOptionsAction>,
            val middleware: CardAddOptionsMiddleware,
        ) : Function0<Unit> {
            override fun invoke() {
                // A new MiddlewareEntry is built here, so removal finds the registered one only if
                // entries compare by their class and middleware.
                store.middlewares.remove(MiddlewareEntry(Action::class, middleware))
                middleware.detach()
            }
        }
    }

    /**
     * Same pattern as StoreSubscription, but on the app store, with the bridge registered under
     * PaymentEvent::class.
     */
    class FeatureSubscription(
        val store: Store<AppState, Action>,
        val bridge: ActionReducer5,
    ) : BaseViewHolder.LifecycleCallbacks {

        var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onPause2() {
            unsubscribe()
        }

        override fun onResume2() {
            bridge.attach(store)
            store.middlewares.add(MiddlewareEntry(PaymentEvent::class, bridge))
            unsubscribe = FeatureUnsubscribe(store, bridge)
        }

        class FeatureUnsubscribe(
            val store: Store<AppState, Action>,
            val bridge: ActionReducer5,
        ) : Function0<Unit> {
            override fun invoke() {
                store.middlewares.remove(MiddlewareEntry(PaymentEvent::class, bridge))
                bridge.detach()
            }
        }
    }
}
