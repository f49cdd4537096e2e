package unnamed
// The rest of ContactInfoBottomSheet (src/main/java/unnamed/ContactInfoBottomSheet.kt): phone check subscription
// (PhoneInputReducer), focus, DISMISS on destroy (ScreenAction3 has no DISMISS), clear buttons, done button (ButtonStateUpdater, needs ChatInputAction.AnalyticsAttached),
// scroll listener and key actions still wait here.

import android.telephony.PhoneNumberFormattingTextWatcher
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
class ContactInfoBottomSheet(container: ViewGroup) : BaseViewHolder(container, R.layout.bottomsheet_contact_info), StateBinder<AppState, IAction> {
    val messageView: TextView
    val scrollView: NestedScrollView
    val nameEditText: ReduxEditText
    val nameClearButton: View
    val phoneEditText: ReduxEditText
    val phoneClearButton: View
    val buttonContainer: View
    val doneButton: PAAButton

    init {
        val nameLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_name)
        messageView = rootView.findViewById(R.id.contact_info_message)
        scrollView = rootView.findViewById(R.id.contact_info_scroll)

        nameEditText = nameLayout.editText
        nameClearButton = nameLayout.findViewById(R.id.cell_clear)

        val phoneLayout = rootView.findViewById<EditTextCell>(R.id.contact_info_phone)
        phoneEditText = phoneLayout.editText
        phoneClearButton = phoneLayout.findViewById(R.id.cell_clear)

        buttonContainer = rootView.findViewById(R.id.contact_info_button_container)
        doneButton = rootView.findViewById(R.id.contact_info_done)

        // Both values are read before setVerticalMargins uses them.
        val dimenVar = DpConverter.dimen(containerView, R.dimen.bottomsheet_shadow_threshold)
        val dimenShadow = DpConverter.dimen(containerView, R.dimen.bottomsheet_shadow_elevation)

        val phoneUtil = com.google.i18n.phonenumbers.cON.B()
        val phoneValidator = PhoneNumberValidator(phoneUtil)
        // One reducer instance is built per sheet and handed to the subscription, which attaches
        // it only while the sheet is resumed.
        val phoneReducer = PhoneInputReducer(phoneValidator)

        // add the reducer onto the subscribers
        lifecycle.add(StoreSubscription(StateBinder.Holder.get(), phoneReducer))

        // follow the focused field from the state, right away if already attached
        val focusSelector = FocusStateSelector(5)
        // The same selector and handler serve both branches, so focus handling is the same whether
        // or not the sheet is attached yet.
        val focusHandler = FocusHandler(this)
        if (isAttached) {
            ff3.h(coroutineScope, null, null, FocusStateCollector(this, focusSelector, focusHandler, null), 3)
        } else {
            lifecycle.add(FocusStateObserver(this, this, focusSelector, focusHandler))
        }

        this.bindEditText(nameEditText, NameTextSelector(3), NameActionFactory(2))

        this.bindEditText(phoneEditText, PhoneTextSelector(3), PhoneActionFactory(2))

        this.bindDistinct(ClearButtonsStateSelector(3), ClearButtonsStateKey(3), ClearButtonVisibilityUpdater(this))

        this.bindDistinct(DoneButtonStateSelector(2), DoneButtonStateKey(4), ButtonStateUpdater(this))

        this.bindState(SheetStateSelector(2), SheetStateHandler(3, this))

        // Margins depend on the scroll view together with the shadow threshold and elevation read
        // above.
        buttonContainer.setVerticalMargins(scrollView, dimenVar, dimenShadow)
        nameLayout.setOnClickListener(NameCellClickListener(4, this))
        phoneLayout.setOnClickListener(PhoneCellClickListener(3, this))

        nameEditText.setOnKeyAction(NameKeyActionHandler(this, 0))
        // The phone field gets a key action handler and a formatting watcher. The text read back
        // can contain formatting separators.
        phoneEditText.setOnKeyAction(PhoneWatcherHolder(this))
        // The platform watcher formats digits by the device locale's country as the user types.
        phoneEditText.addWatcher(PhoneNumberFormattingTextWatcher())

        nameClearButton.setOnClickListener(NameClearClickListener(1, this))
        phoneClearButton.setOnClickListener(PhoneClearClickListener(2, this))
    }

    /**
     * A NestedScrollView keeps one scroll-change listener, so each call replaces the previous one.
     */
    override fun setScrollListener(scrollListener: ScrollCallback) {
        val scrollChangeListener = ScrollListener(scrollListener)
        scrollView.setOnScrollChangeListener(scrollChangeListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // DISMISS is sent on every destroy, not only after the done button, so the store always
        // learns the sheet is gone.
        this.dispatchAction(ScreenAction3.DISMISS)
    }

    override fun getState(): AppState {
        // This assumes the store holds an AppState. Any other state type throws
        // ClassCastException.
        return store().state as AppState
    }

    private class StoreSubscription(private val store: ReduxStore<AppState, IAction>, private val HTTP: PhoneInputReducer) : LifecycleHost.LifecycleCallbacks {
        private var unsubscriber: () -> Unit = {}
        /**
         * Registration happens on every resume and is undone on pause. The reducer only receives
         * updates while the sheet is resumed.
         */
        override fun onResume2() {
            val ds = store
            HTTP.attach(ds)
            ds.handlers.add(Pair(StateListener::class, HTTP))
            // Kept so onPause2 removes exactly the pair added here.
            unsubscriber = Unsubscriber(ds, HTTP)
        }

        override fun onPause2() {
            unsubscriber.invoke()
        }

        override fun onDestroy() {
        }
    }
}
