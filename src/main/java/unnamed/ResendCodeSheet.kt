// Written from its callers and the files beside it: BottomSheetStackDelegate shows it for the code step's
// Action4.CallNumber (OnboardingCodeView's continue cell, once the resend countdown is over, sends
// UiAction.ShowPhoneNumber with the step's phone and session; AnalyticsMiddleware counts it as the code not come);
// the request is AuthAction.Verify, which the step's AutocallMiddleware answers with PinCodeState's
// SendWahtsappMessageProcessing (the step's showProgress), SendWhatsappMessageSuccess and SendWhatsappMessageFailed.
// The first commit's sheet is lost (its strings are named resend_code_bottom_sheet_*). Guesses: one row, for the
// channel requestAutocall takes (a WhatsApp message with new_auth on, else an automatic call), sends
// Verify(forceRequest = false), as the forced request is the phone change's; the error is the popup's text.
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/**
 * The code step's "no code?" sheet: its row asks for the code again for the number shown under it, the row waits
 * while the request runs, a failed request's error shows under it, and a sent one closes the sheet.
 */
internal class ResendCodeSheet(container: ViewGroup, sheet: Action4.CallNumber) :
    InflatedViewHolder(container, R.layout.bottomsheet_resend_code), StateBinder {

    override val state: AppState
        get() = store.state

    private val request: Cell = view.findViewById(R.id.resend_code_request)
    private val progress: View = view.findViewById(R.id.resend_code_progress)
    private val error: TextView = view.findViewById(R.id.resend_code_error)

    init {
        val whatsapp = FeatureToggles.get("new_auth").isEnabled
        request.title = context.getString(if (whatsapp) R.string.resend_code_bottom_sheet_whatsapp else R.string.resend_code_bottom_sheet_call)
        request.setSubtitle(sheet.phoneNumber)
        request.setOnClickListener { dispatch(AuthAction.Verify(forceRequest = false)) }

        bindState(this, { app: AppState -> app.getOrderCardState?.showProgress == true }) { running ->
            progress.visibility = if (running) View.VISIBLE else View.GONE
            request.isEnabled = !running
            if (running) error.visibility = View.GONE
        }

        // The request's answer reaches the sheet only while it is shown.
        val results = Results()
        val appStore = StateBinder.appStore()
        lifecycle.addObserver(object : BaseViewHolder.LifecycleCallbacks {
            var unsubscribe: () -> Unit = {}

            override fun onDestroy() = Unit

            override fun onResume2() {
                results.attach(appStore)
                appStore.middlewares.add(MiddlewareEntry(PinCodeState::class, results))
                unsubscribe = {
                    appStore.middlewares.remove(MiddlewareEntry(PinCodeState::class, results))
                    results.detach()
                }
            }

            override fun onPause2() {
                unsubscribe()
            }
        })
    }

    /** A sent request closes the sheet; a failed one shows its error. */
    private inner class Results : ReduxComponent<PinCodeState, AppState>() {
        override fun isRelevant(action: PinCodeState, state: AppState): Boolean {
            when (action) {
                PinCodeState.SendWhatsappMessageSuccess -> dispatch(UiAction.CloseBottomSheet)
                is PinCodeState.SendWhatsappMessageFailed -> {
                    val message = ErrorMapper.toMessage(action.error)
                    error.text = message.subtitle(context) ?: message.title(context)
                    error.visibility = View.VISIBLE
                }
                else -> Unit
            }
            return false
        }
    }
}
