package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Screen for editing a phone number: the profile's phone change (LoginState.PhoneInput in the
 * profile edit modal), its PhoneInput step. The country picker is hosted in modalViewContainer
 * rather than in this screen's own container.
 */
class PhoneEditViewHolder(
        modalViewContainer: ViewGroup,
        container: ViewGroup,
        override val component: NetworkClient
) : BaseScreen(container, R.layout.view_profile_phone), StateBinder {

    private val countryCodeView: TextView = view.findViewById(R.id.lead_phone_country_code)
    private val phoneNumberCell: EditTextCell = view.findViewById(R.id.profile_phone_number)
    private val phoneEditText: ReduxEditText = phoneNumberCell.editText
    var phoneNumber: PhoneNumberFormattingWatcher? = null

    private val countryCell: Cell = view.findViewById(R.id.profile_phone_country)

    private val phoneUtil: PhoneNumberUtil = PhoneNumbers.getPhoneUtil()

    // The country search (BranchFunctionWithExtra case 2 builds it on a child of this screen's
    // client, extended by the lost LambdaSwitch(9, this), written as the onboarding's phone step and
    // the add-card form extend theirs: phone codes shown, this screen's store as its parent, the
    // phone change's country actions for its outcome).
    private val modalHolder = ModalContentHost<Unit>(lifecycle) {
        CountrySearchViewHolder(
            modalViewContainer,
            NetworkClient.NetworkClientDefaults.createWithDefaults(component, CountrySearchModule(store, PhoneChangeCountries), 1),
        )
    }

    init {
        countryCell.setOnClickListener { dispatch(CountryPickerAction.OpenCountrySearch) }

        bindState(this, { it.getOrderBookingState()?.zone }) { country -> country?.let(::onCountryStateChanged) }
        bindState(this, { it.phoneChangeInput()?.hasErrorInPhoneNumber ?: false }, ::updateErrorState)
        observeDistinct(this, { it.phoneChangeInput() }, { it?.countrySearchState }, ::updateCountrySelectionViewVisibility)

        phoneEditText.setOnEditorActionListener(EditorActionListener(this))
        phoneEditText.cursorAtEndByDefault = true

        bindPhoneText()
    }

    override val state: AppState
        get() = store.state

    override fun onDestroy() {
        super.onDestroy()

        // Hides the keyboard so it does not stay open once this screen is gone.
        phoneEditText.hideKeyboard()
    }

    private fun bindPhoneText() {
        ReduxStoreHolder.StoreDefaults.bindEditText(
                { state: AppState -> state.getOrderBookingState()?.localPhoneNumber.orEmpty() },
                { text: String -> FieldAction.PhoneNumberChanged(text) },
                this,
                this,
                phoneEditText)
    }

    private fun onCountryStateChanged(country: Country2) {
        countryCodeView.text = country.phoneCodeWithPrefix()
        val countryCode = country.code
        // A new formatting watcher is built on every country change because formatting depends on
        // the country code.
        phoneNumber = PhoneNumberFormattingWatcher(phoneUtil, countryCode)
        countryCell.title = country.name
    }

    private fun updateErrorState(hasError: Boolean) {
        if (hasError) {
            // The error reset is dispatched from the shake callback (SupplierDispatcher case 6), so
            // the store learns of it only after the animation runs.
            phoneNumberCell.shake { dispatch(CountryPickerAction.ResetErrorInPhoneNumber) }
            phoneEditText.hideKeyboard()
        }
    }

    private fun updateCountrySelectionViewVisibility(phoneInput: PhoneAuthState.PhoneInput?) {
        // The modal host is driven by the phone input's country search state. Changing it shows or
        // hides the picker.
        modalHolder.show(phoneInput?.countrySearchState)
    }
}

/** The phone change's country search outcomes (its CountrySearchExternalActionCreator). */
internal object PhoneChangeCountries : CountrySearchExternalActionCreator {
    override fun create(country: Country): Action = CountryPickerAction.CountrySelected(country)

    override fun close(): Action = CountryPickerAction.CloseCountrySearch
}

// The profile's phone-change's phone-input step.
private fun AppState.phoneChangeInput(): PhoneAuthState.PhoneInput? = getOrderBookingState()?.subState as? PhoneAuthState.PhoneInput
