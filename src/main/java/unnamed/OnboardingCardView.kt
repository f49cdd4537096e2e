/*
 * Drives the onboarding step where the user enters a card, pairing this screen's store with a
 * nested add-card form that has a store of its own. Observers set up in init keep the two in step:
 * the form's validity and picked country become step actions, the step's country seeds the form,
 * and the form's adding flag drives the Continue spinner. Step state in turn sets field limits,
 * NFC visibility, the country title and whether Continue is enabled. A Continue click reaches both
 * stores, and each resume sends an analytics open event.
 */
package unnamed

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

class OnboardingCardView(
    container: ViewGroup,
    private val continueCell: MediumCell,
    override val component: NetworkClient,
) : BaseScreen(container, R.layout.view_onboarding_add_card),
    ReduxStoreHolder<AddCardState, AddCardAction> {
    override val screenName = "Onboarding.Card"

    /**
     * Resolved from the component's provider on every read. The key is the full generic type when
     * ReduxStore is registered among generic types, otherwise the bare class, and the result is
     * cast unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val store: ReduxStore<AddCardState, AddCardAction>
            by ReadOnlyProperty<Any, ReduxStore<AddCardState, AddCardAction>> { _: Any, _: KProperty<*> ->
                val kClass = ReduxStore::class
                val key = if (SerializableTypeRegistry.genericTypes.contains(kClass)) {
                    DependencyKey.ByType(typeOf<ReduxStore<AddCardState, AddCardAction>>())
                } else {
                    DependencyKey.ByClass(kClass)
                }
                component.provider(key).get() as ReduxStore<AddCardState, AddCardAction>
            }

    /**
     * Its views are looked up from rootView when this field is set, which happens before the init
     * block below uses them.
     */
    private val viewHolder = CardFormViews()

    override val state: AddCardState
        get() = store.state

    init {
        selectAndObserve(this, { state -> state.cardBrand }, ::handleCardBrandStateChange)
        val form = AddCardScreen(rootView, viewHolder, NetworkClient.NetworkClientDefaults.createWithDefaults(component, AddCardModule, 1))
        callbacks.add(form)
        // The Continue cell's state follows the form's validity (the step's state is the form's in the first commit;
        // here the form's store tells the step's).
        form.selectAndObserve(this, { state -> state.validity.currentlyValid }) { isValid ->
            store.onReceive(AddCardAction.FormValidityChanged(isValid))
        }
        // The form's picked country is the step's (shown by the country observer below); the form starts on the step's.
        form.selectAndObserve(this, { state -> state.country }) { country -> country?.let { store.onReceive(AddCardAction.CountrySelected(it)) } }
        // Seeds the form once with the step's current country. The observer above then sends form
        // changes back to the step and skips null countries.
        form.store.onReceive(CardEntryEvent.CountrySelected(store.state.country))
        // GUESS (the form's progress pair is lost): while the card is being added the Continue cell shows its spinner.
        form.selectAndObserve(this, { state -> state.isAddingCard }) { isAdding ->
            if (isAdding) continueCell.accessory = Accessory.SPINNER
            // The spinner accessory is only assigned when adding starts; when adding ends, the
            // accessory is hidden but not reset.
            continueCell.showAccessory = isAdding
        }
        selectAndObserve(this, { state -> state.isNfcAvailable }, { isAvailable ->
            viewHolder.nfcGroup.visibility = if (isAvailable) View.VISIBLE else View.GONE
        })
        // The diff lambda keys this observer on the country code rather than on the whole country
        // object.
        selectAndObserveDiff(this, { state -> state.country }, { country -> country.code }, { country ->
            viewHolder.countryField.title = country.name
        })
        selectAndObserve(this, { state -> state.buttonState }, ::handleButtonStateChange)

        // Continue starts with a localized title, no accessory and disabled.
        continueCell.apply {
            title = context.getString(R.string.onboarding_continue)
            showAccessory = false
            isEnabled = false

            // Continue submits the card form too (the step's store and the form's are one in the first commit: the
            // step's state is the form's; here they are two, so the click reaches both).
            setOnClickListener {
                store.onReceive(AddCardAction.Continue)
                form.onReceive(CardEntryEvent.SubmitClicked)
            }
        }
    }

    /**
     * Applies the brand's rules: the CVV hint and length come from the brand, and the CVV text is
     * cleared so a code typed for an earlier brand does not remain. The number is capped at the
     * brand's maximum length, while the expiry limit comes from the fixed expiration-date format.
     */
    private fun handleCardBrandStateChange(state: CardBrandState) {
        viewHolder.cvvField.input.hint = context.getString(state.hintResId)
        viewHolder.cvvField.input.setText("")
        viewHolder.numberField.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(state.maxLength))
        viewHolder.cvvField.input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(state.cvvLength))
        val expirationFormat = InputFormats.of(InputFormats.EXPIRATION_DATE)
        viewHolder.expirationField.input.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(expirationFormat.maxLength))
    }

    private fun handleButtonStateChange(state: AddCardState.ButtonState) {
        continueCell.isEnabled = state.isEnabled
    }

    override fun onResume() {
        super.onResume()
        // A single options pair with a null value goes through filterParams and then mapParams
        // before it becomes the event's parameter map.
        val params = mapParams(filterParams(sequenceOf<Pair<String, Any?>>("options" to null))).toMap()
        val event = AnalyticsEvent(
            "Onboarding - Payments - Open",
            params,
            listOf(AnalyticsDestination.BRAZE, AnalyticsDestination.SNOWPLOW),
        )
        // Launched on the analytics scope, so onResume returns without waiting for the send.
        Analytics.scope.launch { Analytics.send(event) }
    }

    /**
     * Gives the add-card form this layout's views through its contract, so the form and this
     * screen work on the same widgets.
     */
    private inner class CardFormViews : AddCardViewContract {
        override val scrollContainer: ViewGroup = rootView.findViewById(R.id.onboarding_add_card_scroll_container)
        override val numberField: TextField = rootView.findViewById(R.id.onboarding_add_card_number)
        override val expirationField: TextField = rootView.findViewById(R.id.onboarding_add_card_expiration_date)
        override val cvvField: TextField = rootView.findViewById(R.id.onboarding_add_card_cvv_field)
        override val countryField: BaseCell = rootView.findViewById(R.id.onboarding_add_card_country)
        override val postcodeField: TextField = rootView.findViewById(R.id.onboarding_add_card_postcode)
        override val nfcGroup: View = rootView.findViewById(R.id.onboarding_add_card_nfc_group)
        override val nfcTitle: Text = rootView.findViewById(R.id.onboarding_add_card_nfc_description_title)
        override val nfcIcon: ImageView = rootView.findViewById(R.id.onboarding_add_card_nfc_description_icon)
    }

}
