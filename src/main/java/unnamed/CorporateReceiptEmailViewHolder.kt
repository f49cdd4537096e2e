package unnamed

import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

class CorporateReceiptEmailViewHolder(container: ViewGroup): InflatedViewHolder(container, R.layout.item_email_for_corporate_receipts_content), StateBinder {

    private val emailField: EditTextCell = itemView.findViewById(R.id.journey_receipts_corporate_email)
    /**
     * Style is applied once at inflation, before any state renders.
     */
    private val doneButton: PAAButton = itemView.findViewById<PAAButton>(R.id.journey_receipts_corporate_email_done).apply {
        setButtonStyle(PAAButton.ButtonStyle.NORMAL)
    }

    init {
        val reducer = EditFavoriteLocationReducer()
        val store = StateBinder.store
        // Store subscription follows the view lifecycle, attached on resume and detached on pause.
        callbacks.add(EmailCheckSubscription(store, reducer))

        // The text is the sheet's email (ProjectionFunction case 5's selection); each edit is ModuleLambda case 7.
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> emailSheet(appState)?.email.orEmpty() },
            { email: String -> EditProfileAction.EmailInputChanged(email) },
            this,
            this,
            emailField.editText
        )
        // ProjectionFunction case 5: the sheet while it shows, null once another (or none) replaces it.
        bindState(this, ::emailSheet) { state -> state?.let(::handleStateChange) }
    }

    private fun emailSheet(appState: AppState): Action4.EmailForCorporateReceipts? =
        appState.bottomSheetState as? Action4.EmailForCorporateReceipts

    override val state: AppState
        get() = store.state

    private fun handleStateChange(state: Action4.EmailForCorporateReceipts) {
        doneButton.isEnabled = state.isDoneButtonEnabled
        // Listener is replaced on every render so a click acts on the latest state: the sheet closes and sends the
        // corporate receipts' email, with the receipts turned on (CorporateReceiptActionHandler asks for it on turning them on).
        doneButton.setOnClickListener(ClickHandler18(this, state, 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keyboard is hidden after the parent teardown, when the view is destroyed.
        emailField.editText.hideKeyboard();
    }

    /** Adds the email check to the store's EditProfileAction middlewares between resume and pause. */
    private class EmailCheckSubscription(
        private val store: ReduxStore<AppState, Action>,
        private val handler: EditFavoriteLocationReducer,
    ) : BaseViewHolder.LifecycleCallbacks {
        private var unsubscriber: () -> Unit = {}

        override fun onResume2() {
            handler.setStore(store)
            store.middlewares.add(EditProfileAction::class to handler)
            unsubscriber = {
                store.middlewares.remove(EditProfileAction::class to handler)
                handler.detach()
            }
        }

        override fun onPause2() = unsubscriber()

        override fun onDestroy() = Unit
    }
}
