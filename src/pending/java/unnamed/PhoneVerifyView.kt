package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.ConfirmCodeInputView
import com.ixratia.uilib.components.TitleWithSubtitle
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
        get() = currentStore().state as AppState

    private val codeInput: ConfirmCodeInputView = rootView.findViewById(R.id.code_input_code)
    private val description: TitleWithSubtitle = rootView.findViewById(R.id.code_input_description)
    private val actions: com.ixratia.uilib.components.Cell = rootView.findViewById(R.id.code_input_actions)
    private val timerText: TextView = rootView.findViewById(R.id.code_actions_seconds)

    private var phoneNumber: String? = null

    class ConfirmCodeSubscription(
        private val store: ReduxStore<AppState, Action2>,
        private val handler: SmsActionHandler,
    ) : BaseViewHolder.LifecycleCallbacks {
        /**
         * Starts as a no-op, so a pause before any resume does nothing.
         */
        private var unsubscribe: () -> Unit = {}

        private class ConfirmCodeUnsubscribe(
            private val store: ReduxStore<AppState, Action2>,
            private val handler: SmsActionHandler,
        ) : () -> Unit {
            override fun invoke() {
                store.middlewares -= SmsConsentAction::class to handler
                handler.start()
            }
        }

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
            unsubscribe = ConfirmCodeUnsubscribe(store, handler)
        }
    }

    init {
        val smsCallback = ConditionalContent2(3, this)
        lifecycle.addObserver(SmsRetrieverCallbacks(smsCallback, activity))
        lifecycle.addObserver(IntentResultListener(ActionHandler4(2, this)))
        // Asks for SMS detection as soon as the view is built.
        dispatchAction(SmsConsentAction.DetectSms)
        // Gives description a 16dp top margin, converted to pixels for this context.
        ViewExtensions2.setMargins2(description, 0, ContextExtensionsKt.dpToPx(context, 16), 0, 0)
        ScreenTasks.launch(this, aO(this, activity, 0))
        val resultCallbackClass = ResultCallback10::class
        // Parameterized classes are keyed by full type, others by class alone. RuntimeConfig is
        // resolved below by the same rule.
        val resultCallbackKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(resultCallbackClass)) {
            DependencyKey.ByType(typeOf<ResultCallback10>())
        } else {
            DependencyKey.ByClass(resultCallbackClass)
        }
        val viewModel = PhoneNumberMiddleware(component.provider(resultCallbackKey).get() as ResultCallback10)
        val store = StateBinder.DEFAULT.store()
        // The PhoneNumberInput middleware is registered only between resume and pause.
        lifecycle.addObserver(ViewModelSubscription(store, viewModel))
        collectState(f1(2), g1(4, this))
        bindDistinct(s3(2), i1(4), j1(1, this))
        bindDistinct(k1(5), v2(5), nK(2, this))
        bindState(C2(1), u1(6, this))
        bindDistinct(C0(5), v3(3), y6(2, this))
        bindDistinct(x3(2), BH(1), I5(2, this))
        codeInput.setOnValueChangedListener(o3(2, this))
    }

    /**
     * The keyboard is hidden before the base pause runs.
     */
    override fun onPause() {
        ViewHelpers.hideKeyboard(codeInput)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Installed after the base resume, and again on every resume.
        ViewHelpers.installTouchListener(codeInput)
    }

    class ViewModelSubscription(
        private val store: ReduxStore<AppState, Action2>,
        private val handler: PhoneNumberMiddleware,
    ) : BaseViewHolder.LifecycleCallbacks {
        private var unsubscribe: () -> Unit = {}
        private class ViewModelUnsubscribe(
            private val store: ReduxStore<AppState, Action2>,
            private val handler: PhoneNumberMiddleware,
        ) : () -> Unit {
            override fun invoke() {
                store.middlewares -= PhoneAction.PhoneNumberInput::class to handler
                handler.start()
            }
        }

        override fun onPause2() {
            unsubscribe()
        }

        override fun onResume2() {
            handler.attach(store)
            store.middlewares += PhoneAction.PhoneNumberInput::class to handler
            unsubscribe = ViewModelUnsubscribe(store, handler)
        }
    }

    /**
     * Counting disables the resend cell and shows the seconds left. Available re-enables it, sets
     * a click listener and hides the timer.
     */
    private fun applyTimerState(v: PhoneVerifyView, state: ResendState) {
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
                v.actions.setOnClickListener(cO(v, 0))
                v.actions.setTitleTextColorRes(R.color.black)
                v.timerText.visibility = View.GONE
            }
        }
    }

    companion object {
        private val runtimeConfig: RuntimeConfig by object : ReadOnlyProperty<Any, RuntimeConfig> {
            // Resolved from Injector.component on every read; the delegate keeps no cached value.
            override fun getValue(thisRef: Any, property: KProperty<*>): RuntimeConfig {
                val injectorComponent = Injector.component
                val runtimeConfigClass = RuntimeConfig::class
                val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(runtimeConfigClass)) {
                    DependencyKey.ByType(typeOf<RuntimeConfig>())
                } else {
                    DependencyKey.ByClass(runtimeConfigClass)
                }
                return injectorComponent.provider(key).get() as RuntimeConfig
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

        val RESEND_TIMEOUT = 60.seconds
    }
}
