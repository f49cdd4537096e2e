package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.ixratia.app.design.PAAButton
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Sheet for a contact name and phone. Views are looked up once here, then state changes reach them
 * only through the binders below.
 */
class ContactInfoBottomSheet(container: ViewGroup) : InflatedViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder {
    val messageView: TextView = itemView.findViewById(R.id.contact_info_message)
    val scrollView: NestedScrollView = itemView.findViewById(R.id.contact_info_scroll)
    val nameEditText: ReduxEditText = itemView.findViewById<EditTextCell>(R.id.contact_info_name).editText
    val phoneEditText: ReduxEditText = itemView.findViewById<EditTextCell>(R.id.contact_info_phone).editText
    val nameClearButton: View = itemView.findViewById<EditTextCell>(R.id.contact_info_name).findViewById(R.id.cell_clear)
    val phoneClearButton: View = itemView.findViewById<EditTextCell>(R.id.contact_info_phone).findViewById(R.id.cell_clear)
    val doneButton: PAAButton = itemView.findViewById(R.id.contact_info_done)
    val buttonContainer: View = itemView.findViewById(R.id.contact_info_button_container)

    init {
        // Both values are read before the container's observer uses them (DpConverter.dimen is getDimensionPixelSize2).
        val dimenVar = getDimensionPixelSize2(context, R.dimen.bottomsheet_shadow_threshold)
        val dimenShadow = getDimensionPixelSize2(context, R.dimen.bottomsheet_shadow_elevation)

        // Margins depend on the scroll view together with the shadow threshold and elevation read
        // above (setVerticalMargins is the views' observeLayout: the container is raised while the
        // content runs under it).
        buttonContainer.observeLayout(scrollView, dimenVar, dimenShadow)

        val phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
        val phoneValidator = PhoneNumberValidator(phoneUtil)
        // One reducer instance is built per sheet and handed to the subscription, which attaches
        // it only while the sheet is resumed.
        val phoneReducer = PhoneInputReducer(phoneValidator)

        // add the reducer onto the subscribers
        callbacks.add(StoreSubscription(StateBinder.store, phoneReducer))

        // follow the focused field from the state (the lost FocusStateSelector(5) and its collector/observer, written
        // inline: the sheet's state, handed to FocusHandler when its focused field changes)
        val focusHandler = FocusHandler(this)
        observeDistinct(this, { appState: AppState -> appState.getLocalSubState() }, { it?.fieldFocus }) { contactInfo ->
            contactInfo?.let(focusHandler)
        }

        // AppModule2 case 2: whether the sheet's ride is a known order; LambdaSwitch case 3 sets the message from it.
        bindState(this, { appState: AppState ->
            appState.getLocalSubState()?.rideContext?.let { appState.getRideSnapshotInContext(it) != null } ?: false
        }) { isDelivery ->
            // Delivery orders get the delivery message; all others get the passenger details text.
            messageView.setText(
                if (isDelivery) R.string.contact_info_bottom_sheet_message_delivery
                else R.string.passenger_picker_details_description
            )
        }

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> appState.getLocalSubState()?.name.orEmpty() },
            { name: String -> FieldAction.NameChanged(name) },
            this,
            this,
            nameEditText
        )
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> appState.getLocalSubState()?.phoneNumber.orEmpty() },
            { phone: String -> FieldAction.PhoneNumberChanged(phone) },
            this,
            this,
            phoneEditText
        )

        bindState(this, { appState: AppState -> appState.getLocalSubState() }) { contactInfo ->
            contactInfo?.let {
                ClearButtonVisibilityUpdater(this).invoke(it)
                ButtonStateUpdater(this).invoke(it)
            }
        }

        // The platform watcher formats digits by the device locale's country as the user types.
        phoneEditText.addWatcher(android.telephony.PhoneNumberFormattingTextWatcher())

        nameClearButton.setOnClickListener { dispatch(FieldAction.ClearName) }
        phoneClearButton.setOnClickListener { dispatch(FieldAction.ClearPhone) }

        // The cells' clicks and the fields' key actions (NameCellClickListener(4), PhoneCellClickListener(3),
        // NameKeyActionHandler, PhoneWatcherHolder: in no file; written inline as the clear buttons' are, guesses from
        // their names): a tap on a cell focuses its field, the name's key action moves on to the phone, and the
        // phone's key action confirms it (setOnKeyAction is the platform's editor action listener).
        itemView.findViewById<EditTextCell>(R.id.contact_info_name).setOnClickListener { dispatch(FieldAction.FieldFocus(ContactField.NAME)) }
        itemView.findViewById<EditTextCell>(R.id.contact_info_phone).setOnClickListener { dispatch(FieldAction.FieldFocus(ContactField.PHONE)) }

        nameEditText.setOnEditorActionListener { _, _, _ -> dispatch(FieldAction.FieldFocus(ContactField.PHONE)); true }
        phoneEditText.setOnEditorActionListener { _, _, _ -> dispatch(PhoneScreenAction.Confirm); true }
    }

    /**
     * A NestedScrollView keeps one scroll-change listener, so each call replaces the previous one.
     * (ScrollCallback is the build's (Boolean) -> Unit, ScrollListener its ScrollListenerAdapter.)
     */
    override fun setScrollListener(block: (Boolean) -> Unit) {
        val scrollChangeListener = ScrollListenerAdapter(block)
        scrollView.setOnScrollChangeListener(scrollChangeListener)
    }

    override val state: AppState
        get() = StateBinder.store.state

    /** Adds the phone check to the store's FieldAction (and phone Confirm) middlewares between resume and pause. */
    private class StoreSubscription(private val store: ReduxStore<AppState, Action>, private val HTTP: PhoneInputReducer) : BaseViewHolder.LifecycleCallbacks {
        private var unsubscriber: () -> Unit = {}
        /**
         * Registration happens on every resume and is undone on pause. The reducer only receives
         * updates while the sheet is resumed.
         */
        override fun onResume2() {
            val ds = store
            HTTP.attach(ds)
            ds.middlewares.add(FieldAction::class to HTTP)
            ds.middlewares.add(PhoneScreenAction.Confirm::class to HTTP)
            // Kept so onPause2 removes exactly the pairs added here.
            unsubscriber = {
                ds.middlewares.remove(FieldAction::class to HTTP)
                ds.middlewares.remove(PhoneScreenAction.Confirm::class to HTTP)
                HTTP.detach()
            }
        }

        override fun onPause2() {
            unsubscriber.invoke()
        }

        override fun onDestroy() {
        }
    }
}
