package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Screen for editing a phone number. The country picker is hosted in modalViewContainer rather
 * than in this screen's own container.
 */
class PhoneEditViewHolder(
        modalViewContainer: ViewGroup,
        container: ViewGroup,
        override val component: StoreProvider
) : BaseScreen(container, R.layout.view_profile_phone), StateBinder<PhoneEditState> {

    private val countryCodeView: TextView = view.findViewById(R.id.lead_phone_country_code)
    private val phoneNumberCell: EditTextCell = view.findViewById(R.id.profile_phone_number)
    private val phoneEditText: ReduxEditText = phoneNumberCell.editText
    var phoneNumber: PhoneNumberFormattingWatcher? = null

    private val countryCell: Cell = view.findViewById(R.id.profile_phone_country)

    private val phoneUtil: PhoneNumberUtil = PhoneNumbers.getPhoneUtil()

    private val modalHolder = ModalContentHost<Unit>(scope) {
        CountryPickerViewHolder(modalViewContainer, component)
    }

    init {
        countryCell.setOnClickListener { dispatch(PhoneEditAction.CountryClicked) }

        bind(this, { it.country }, ::onCountryStateChanged)
        bind(this, { it.hasError }, ::updateErrorState)
        bindDistinct(this, { it.phoneInput }, { it.countrySelection }, ::updateCountrySelectionViewVisibility)

        phoneEditText.setOnEditorActionListener(EditorActionListener(this))
        phoneEditText.setCursorAtEndByDefault(true)

        bindPhoneText()
    }

    override val state: PhoneEditState
        get() = store.state

    override fun onDestroy() {
        super.onDestroy()

        // Hides the keyboard so it does not stay open once this screen is gone.
        hideKeyboard(phoneEditText)
    }

    private fun bindPhoneText() {
        bindEditText(
                this,
                phoneEditText,
                { it.phone },
                { text -> dispatch(PhoneEditAction.PhoneChanged(text)) })
    }

    private fun onCountryStateChanged(country: Country) {
        countryCodeView.text = phoneCodeWithPrefix(country)
        val countryCode = country.code
        // A new formatting watcher is built on every country change because formatting depends on
        // the country code.
        phoneNumber = PhoneNumberFormattingWatcher(phoneUtil, countryCode)
        countryCell.setTitle(country.name)
    }

    private fun updateErrorState(hasError: Boolean) {
        if (hasError) {
            // ErrorShown is dispatched from the shake callback, so the store learns of it only
            // after the animation runs.
            shake(phoneNumberCell) { dispatch(PhoneEditAction.ErrorShown) }
            hideKeyboard(phoneEditText)
        }
    }

    private fun updateCountrySelectionViewVisibility(phoneInput: PhoneChangeState.PhoneInput) {
        // The modal host is driven by the phone input's countrySelection. Changing it shows or
        // hides the picker.
        modalHolder.update(phoneInput.countrySelection)
    }
}
