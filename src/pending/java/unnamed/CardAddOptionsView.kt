package unnamed

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import com.ixratia.wheely.R
import com.ixratia.uilib2.components.NavigationBar
import com.ixratia.uilib2.components.PaymentCell
import com.ixratia.uilib2.components.SmallCell
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class CardAddOptionsView(container: ViewGroup, private val component: NetworkClient) :
    InflatedViewHolder(container, R.layout.bottomsheet_choose_add_card_approach),
    ReduxStoreHolder<CardAddOptionsState, CardAddOptionsAction>,
    ComponentHolder {

    // Generic dependencies are looked up by their full type, all others by class
    override val store: Store<CardAddOptionsState, CardAddOptionsAction> by ReadOnlyProperty { _, _ ->
        val storeClass = Store::class
        val storeKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
            DependencyKey.ByType(typeOf<Store<CardAddOptionsState, CardAddOptionsAction>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        component.resolve(storeKey).get() as Store<CardAddOptionsState, CardAddOptionsAction>
    }

    /**
     * ReadOnlyProperty runs its lambda on every read, so each access resolves the descriptor again
     * by the same key rule as store.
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
        // Computed once here, so every later link tap opens this URL.
        termsText = paymentTermsUrl(context, appLanguage(null))

        val paymentServiceClass = PaymentService::class
        val paymentServiceKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(paymentServiceClass)) {
            DependencyKey.ByType(typeOf<PaymentService>())
        } else {
            DependencyKey.ByClass(paymentServiceClass)
        }
        val paymentService = component.resolve(paymentServiceKey).get()
        val descriptorClass = CardAddOptionsFeatureDescriptor::class
        val descriptorKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(descriptorClass)) {
            DependencyKey.ByType(typeOf<CardAddOptionsFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        val descriptor = component.resolve(descriptorKey).get() as CardAddOptionsFeatureDescriptor
        // resolve returns an untyped value, so the payment service is cast here.
        val middleware = CardAddOptionsMiddleware(paymentService as PaymentService, descriptor)
        // Reading store resolves it through the delegate at this point.
        val featureStore = store
        lifecycle.addObserver(StoreSubscription(featureStore, middleware))

        val appStore = AppStoreHolder.store
        val bridgeStoreClass = Store::class
        // Built the same way as the store key, so both lookups ask the component for the same
        // dependency.
        val bridgeStoreKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(bridgeStoreClass)) {
            DependencyKey.ByType(typeOf<Store<CardAddOptionsState, CardAddOptionsAction>>())
        } else {
            DependencyKey.ByClass(bridgeStoreClass)
        }
        val bridgeStore = component.resolve(bridgeStoreKey).get() as Store<CardAddOptionsState, CardAddOptionsAction>
        val bridge = StoreBridgeMiddleware(bridgeStore)
        // The bridge is registered on the app store only between onStart and onStop, like the
        // feature middleware.
        lifecycle.addObserver(FeatureSubscription(appStore, bridge))

        googlePayCard.setOnClickListener {
            dispatch(CardAddOptionsAction.SelectPaymentMethodType(PaymentMethodType.googlePay))
        }
        ordinaryCard.setOnClickListener {
            dispatch(CardAddOptionsAction.SelectPaymentMethodType(PaymentMethodType.card))
        }
        navigationBar.setLeftActionClickListener { dispatch(CardAddOptionsAction.Dismiss) }
        // Without LinkMovementMethod, the clickable link in the title does not receive taps.
        termsCell.setTitleMovementMethod(LinkMovementMethod())
        termsCell.setTitle(
            linkedText(
                termsCell,
                R.string.global_payment_tnc,
                R.string.global_payment_tnc_link,
            ) { dispatch(CardAddOptionsAction.OpenLink(termsText)) }
        )

        // A null featureEnabled counts as false, which hides the accessory.
        observe(
            selectFlowState { state -> state.featureEnabled == true },
            object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    navigationBar.setShowAccessory(value)
                }
            },
        )
    }

    override fun getState(): CardAddOptionsState = store.getState()

    override fun dependencyComponent() = component

    /**
     * Ties the feature middleware to the view lifecycle, with registration on start and removal on
     * stop.
     */
    class StoreSubscription(
        val store: Store<CardAddOptionsState, CardAddOptionsAction>,
        val middleware: CardAddOptionsMiddleware,
    ) : ViewLifecycle.Observer {

        /**
         * A no-op until onStart runs, so a stop before any start changes nothing.
         */
        var unsubscribe: () -> Unit = {}

        /**
         * Nothing happens here; removal happens only in onStop.
         */
        override fun onDestroy() {}

        override fun onStop() {
            unsubscribe()
        }

        /**
         * Attaches the store, registers the middleware, then stores the matching removal for
         * onStop.
         */
        override fun onStart() {
            middleware.attach(store)
            store.middlewares.add(MiddlewareEntry(CardAddOptionsMiddlewareType::class, middleware))
            unsubscribe = StoreUnsubscribe(store, middleware)
        }

        class StoreUnsubscribe(
            val store: Store<CardAddOptionsState, CardAddOptionsAction>,
            val middleware: CardAddOptionsMiddleware,
        ) : Function0<Unit> {
            override fun invoke() {
                // This is a new entry with the same type and middleware, so removal depends on
                // MiddlewareEntry comparing by those values.
                store.middlewares.remove(MiddlewareEntry(CardAddOptionsMiddlewareType::class, middleware))
                middleware.detach()
            }
        }
    }

    /**
     * Does the same as StoreSubscription for the bridge on the app store.
     */
    class FeatureSubscription(
        val store: Store<AppState, Action>,
        val bridge: StoreBridgeMiddleware,
    ) : ViewLifecycle.Observer {

        var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onStop() {
            unsubscribe()
        }

        override fun onStart() {
            bridge.attach(store)
            store.middlewares.add(MiddlewareEntry(AppStoreMiddlewareType::class, bridge))
            unsubscribe = FeatureUnsubscribe(store, bridge)
        }

        class FeatureUnsubscribe(
            val store: Store<AppState, Action>,
            val bridge: StoreBridgeMiddleware,
        ) : Function0<Unit> {
            override fun invoke() {
                // Removal matches by an equal new entry, as in StoreUnsubscribe.
                store.middlewares.remove(MiddlewareEntry(AppStoreMiddlewareType::class, bridge))
                bridge.detach()
            }
        }
    }
}
