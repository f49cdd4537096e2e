package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * The onboarding card step's form store, as AddCardModule gives it to the form's scope: the
 * processor's card events fill the fields, move the focus on as each field is complete and make
 * the form valid once number, expiry and CVV are in.
 */
class AddCardFormStoreTest {

    @Suppress("UNCHECKED_CAST")
    private fun formStore(): ReduxStore<ProcessorState, HistoryAction> {
        val scope = NetworkClient.NetworkClientDefaults.createWithDefaults(Component(testRegistry()), AddCardModule, 1)
        val key = if (ReduxStore::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<ProcessorState, HistoryAction>>())
        } else {
            DependencyKey.ByClass(ReduxStore::class)
        }
        return scope.resolve(key).get() as ReduxStore<ProcessorState, HistoryAction>
    }

    @Test
    fun cardEventsFillTheFormAndMoveTheFocus() {
        val store = formStore()
        val visa = CardBrandState(CardBrand.Visa(null), 19, R.string.add_card_cvv_visa, 3)

        store.onReceive(CardFormEvent.CardNumberChanged(visa, "4111 1111 1111 1111", 19, true, false, true))
        assertEquals("4111 1111 1111 1111", store.state.cardNumberState.formattedCardNumber)
        assertEquals(visa, store.state.cardBrandState)
        assertTrue(store.state.isCardNumberComplete)
        assertEquals(InputField.EXPIRATION_DATE, store.state.focusedField.focusedField)
        assertFalse(store.state.validity.currentlyValid)

        store.onReceive(CardFormEvent.ExpirationDateChanged("12/30", 5, true, true))
        assertEquals(InputField.CVV, store.state.focusedField.focusedField)

        store.onReceive(CardFormEvent.CvvChanged(3, "123", true))
        assertEquals("123", store.state.cvvState.cvv)
        assertTrue(store.state.validity.currentlyValid)
    }

    @Test
    fun aCardNumberTypedLastMakesTheFormValid() {
        val store = formStore()
        val visa = CardBrandState(CardBrand.Visa(null), 19, R.string.add_card_cvv_visa, 3)

        store.onReceive(CardFormEvent.ExpirationDateChanged("12/30", 5, true, true))
        store.onReceive(CardFormEvent.CvvChanged(3, "123", true))
        assertFalse(store.state.validity.currentlyValid)

        store.onReceive(CardFormEvent.CardNumberChanged(visa, "4111 1111 1111 1111", 19, true, false, true))
        assertTrue(store.state.validity.currentlyValid)
    }
}
