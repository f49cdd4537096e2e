package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.ConfirmCodeInputView
import com.ixratia.uilib.components.TitleWithSubtitle
import com.ixratia.app.RuntimeConfig
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds

class PhoneVerifyView(
    activity: Activity,
    container: ViewGroup,
    override val component: NetworkClient,
) : BaseScreen(container, R.layout.view_code_input), StateBinder {

    override val screenName = "Onboarding - Phone Verify"

    override val state: AppState
        get() = store.state

    private val codeInput: ConfirmCodeInputView = rootView.findViewById(R.id.code_input_code)
    private val description: TitleWithSubtitle = rootView.findViewById(R.id.code_input_description)
    private val actions: com.ixratia.uilib.components.Cell = rootView.findViewById(R.id.code_input_actions)
    private val timerText: TextView = rootView.findViewById(R.id.code_actions_seconds)

    private var phoneNumber: String? = null

    internal class ConfirmCodeSubscription(
        private val store: ReduxStore<AppState, Action>,
        private val handler: SmsActionHandler,
    ) : BaseViewHolder.LifecycleCallbacks {
        /**
         * Starts as a no-op, so a pause before any resume does nothing.
         */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onPause2() {
            unsubscribe()
        }

        /**
         * The handler is attached to the store before it is added as middleware for
         * SmsConsentAction. Each resume registers it, and the next pause removes it and calls
         * start.
         */
        override fun onResume2() {
            handler.attach(store)
            store.middlewares += SmsConsentAction::class to handler
            unsubscribe = StoreUnsubscribeAction(store, handler)
        }
    }

    init {
        // ConditionalContent2(3, this) (a wrong join: that file is a Compose class): a retrieved
        // code is entered as a code change, as the onboarding's code step does.
        lifecycle.addObserver(SmsRetrieverCallbacks({ code -> dispatchAction(SmsConsentAction.CodeChanged(code)) }, activity))
        // IntentResultListener(ActionHandler4(2, this)): ActionHandler4 case 2 dispatches the
        // consent intent as RequestConsent (ConsentIntentCallbacks does the same).
        lifecycle.addObserver(ConsentIntentCallbacks { intent -> dispatchAction(SmsConsentAction.RequestConsent(intent)) })
        // Asks for SMS detection as soon as the view is built.
        dispatchAction(SmsConsentAction.DetectSms)
        // Gives description a 16dp top margin, converted to pixels for this context.
        (description.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = context.dpToPx(16)
        // ScreenTasks.launch(this, aO(this, activity, 0)) (lost), inline: the SMS handler is built
        // from the activity and subscribed while the view is resumed.
        lifecycle.addObserver(
            ConfirmCodeSubscription(
                StateBinder.appStore(),
                SmsActionHandler(SmsConsentHandler(), SmsConsentRequester(activity), scope),
            ),
        )
        val resultCallbackClass = ResultCallback10::class
        // Parameterized classes are keyed by full type, others by class alone. RuntimeConfig is
        // resolved below by the same rule.
        val resultCallbackKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(resultCallbackClass)) {
            DependencyKey.ByType(typeOf<ResultCallback10>())
        } else {
            DependencyKey.ByClass(resultCallbackClass)
        }
        val viewModel = PhoneNumberMiddleware(component.provider(resultCallbackKey).get() as ResultCallback10)
        val store = StateBinder.appStore()
        // The PhoneNumberInput middleware is registered only between resume and pause.
        lifecycle.addObserver(ViewModelSubscription(store, viewModel))
        // The bindings below stand for the lost f1/g1, s3/i1/j1, k1/v2/nK, C2/u1, C0/v3/y6 and
        // x3/BH/I5, written from what the PIN step (PhoneAuthState.PinEntry) holds.
        // The description names the number the PIN was sent to.
        collectState(this, { it.getOrderPaymentState()?.phoneNumber }, { it }) { phone ->
            phoneNumber = phone
            description.subtitle = phone?.let { context.getString(R.string.phone_verification_code_desc, it) }
        }
        // The entered PIN follows the state (distinct, so the view's own edits do not loop).
        bindDistinct(this, { it.getOrderPaymentState()?.pinCode.orEmpty() }, { it }) { pin ->
            if (codeInput.value != pin) codeInput.value = pin
        }
        // A rejected PIN (isRetry) shakes the code input.
        bindDistinct(this, { it.getOrderPaymentState()?.isRetry == true }, { it }) { retry ->
            if (retry) codeInput.shake {}
        }
        // The resend countdown (DispatchLambda3 case 1: from the recorded request time, or from now, reported to the
        // store as AutocallCountdownStarted) starts once per PIN step and each time a new request time is recorded.
        val countdown = DispatchLambda3(1, this) as (PhoneAuthState.PinEntry) -> Unit
        bindDistinct(this, { it.getOrderPaymentState() }, { it?.autocallNumberRequestedAt }) { pin ->
            if (pin != null) countdown(pin)
        }
        codeInput.onValueChangedListener = { code -> dispatchAction(SmsConsentAction.CodeChanged(code)) }
    }

    /**
     * The keyboard is hidden before the base pause runs.
     */
    override fun onPause() {
        codeInput.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Installed after the base resume, and again on every resume.
        ViewHelpers.installTouchListener(codeInput)
    }

    internal class ViewModelSubscription(
        private val store: ReduxStore<AppState, Action>,
        private val handler: PhoneNumberMiddleware,
    ) : BaseViewHolder.LifecycleCallbacks {
        private var unsubscribe: () -> Unit = {}
        private class ViewModelUnsubscribe(
            private val store: ReduxStore<AppState, Action>,
            private val handler: PhoneNumberMiddleware,
        ) : () -> Unit {
            override fun invoke() {
                store.middlewares -= PhoneVerificationAction.PhoneNumberInput::class to handler
                handler.detach()
            }
        }

        override fun onDestroy() {}

        override fun onPause2() {
            unsubscribe()
        }

        override fun onResume2() {
            handler.attach(store)
            store.middlewares += PhoneVerificationAction.PhoneNumberInput::class to handler
            unsubscribe = ViewModelUnsubscribe(store, handler)
        }
    }

    /**
     * Counting disables the resend cell and shows the seconds left. Available re-enables it, sets
     * a click listener and hides the timer.
     */
    internal fun applyTimerState(v: PhoneVerifyView, state: ResendState) {
        when (state) {
            is ResendState.Counting -> {
                v.actions.isEnabled = false
                // The listener is cleared as well as the cell being disabled.
                v.actions.setOnClickListener(null)
                v.actions.setTitleTextColorRes(R.color.grey_450)

                v.timerText.text = v.timerText.context
                    .getString(
                        R.string.phone_verification_timer,
                        state.secondsLeft.toString()
                    )
                v.timerText.visibility = View.VISIBLE
            }
            ResendState.Available -> {
                v.actions.isEnabled = true
                v.actions.setOnClickListener { v.dispatchAction(PhoneVerificationAction.ResendCodeAction) }
                v.actions.setTitleTextColorRes(R.color.black)
                v.timerText.visibility = View.GONE
            }
        }
    }

    companion object {
        private val runtimeConfig: RuntimeConfig by object : ReadOnlyProperty<Any, RuntimeConfig> {
            // Resolved from Injector.component on every read; the delegate keeps no cached value.
            override fun getValue(thisRef: Any, property: KProperty<*>): RuntimeConfig {
                val injectorComponent = SerializableTypeRegistry.component
                val runtimeConfigClass = RuntimeConfig::class
                val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(runtimeConfigClass)) {
                    DependencyKey.ByType(typeOf<RuntimeConfig>())
                } else {
                    DependencyKey.ByClass(runtimeConfigClass)
                }
                return injectorComponent.request(key).get() as RuntimeConfig
            }
        }

        /**
         * Reading the property forces resolution when the class loads, so a missing binding fails
         * then rather than on first use.
         */
        init {
            // Resolve the runtime config when the class is loaded
            runtimeConfig
        }

        @JvmStatic
        @get:JvmName("getRESEND_TIMEOUT")
        val RESEND_TIMEOUT = 60.seconds
    }
}
