/*
 * Derives payment and display details from a User2. extend pairs the user with a preferred payment
 * method id: the id stored in AppPreferences is kept while it matches one of the user's methods;
 * otherwise an invoice, then a card, then the first method is picked and written back. The other
 * helpers look up methods by id, expose debt, check a label and format names.
 */
package unnamed

import com.ixratia.app.obj.Credit
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import kotlin.reflect.typeOf

/**
 * Both default lambdas fetch AppPreferences from SerializableTypeRegistry.component, using a type
 * key when AppPreferences is in SUPPORTED_TYPES and a class key otherwise.
 */
fun User2.extend(
    getStoredPreferredPaymentMethodId: () -> String? = {
        val preferencesType = AppPreferences::class
        val componentKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesType)) {
            // The full type is used when AppPreferences is in SUPPORTED_TYPES; otherwise it is
            // looked up by class.
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(preferencesType)
        }
        val appPreferences =
            (SerializableTypeRegistry.component as Component).provider(componentKey).get() as AppPreferences
        val preferredPaymentMethodId = appPreferences.preferredPaymentMethodId
        if (preferredPaymentMethodId.isNullOrEmpty()) null else preferredPaymentMethodId
    },
    storePreferredPaymentMethodId: (String?) -> Unit = { paymentMethodId ->
        val preferencesType = AppPreferences::class
        val componentKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesType)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(preferencesType)
        }
        val appPreferences =
            (SerializableTypeRegistry.component as Component).provider(componentKey).get() as AppPreferences
        appPreferences.preferredPaymentMethodId = paymentMethodId
    },
) = ExtendedUser(
    user = this,
    preferredPaymentMethodId = syncPreferredPaymentMethod(getStoredPreferredPaymentMethodId, storePreferredPaymentMethodId),
)

fun User2.findPaymentMethodById(id: String): PaymentMethod? {
    return payment_methods?.find { it.id == id }
}

fun User2.getPreferredPaymentMethod(preferredPaymentMethodId: String): PaymentMethod? {
    return payment_methods?.find { it.id == preferredPaymentMethodId }
}

/**
 * The stored id is read first; the setter runs only when that id matches no method, and then it
 * receives the fallback choice, which may be null.
 */
private fun User2.syncPreferredPaymentMethod(
    getPreferredPaymentId: () -> String?,
    setPreferredPaymentId: (String?) -> Unit,
) = getUserPreferredPaymentMethod(getPreferredPaymentId) ?: getMostSuitablePaymentMethod(setPreferredPaymentId)

/**
 * Returns null for a null or empty method list without reading the stored id, so the fallback then
 * runs and stores null.
 */
private fun User2.getUserPreferredPaymentMethod(getPreferredPaymentId: () -> String?): String? {
    return payment_methods
        ?.takeIf { it.isNotEmpty() }
        ?.let {
            val preferredPaymentId = getPreferredPaymentId()
            it.find { item -> item.id == preferredPaymentId }?.id
        }
}

/**
 * With methods [card A, invoice B], invoice B wins over the earlier card; a null or empty list
 * yields null, which also still passes to the setter.
 */
private fun User2.getMostSuitablePaymentMethod(setPreferredPaymentId: (String?) -> Unit) = payment_methods
    ?.ifEmpty { null }
    ?.let { paymentMethods ->
        paymentMethods
            .firstInvoice()
            ?: paymentMethods.firstCard()
            ?: paymentMethods.firstOrNull()?.id
    }
    .also(setPreferredPaymentId)

private fun List<PaymentMethod>.firstInvoice() = firstOrNull(PaymentMethod::isInvoice)?.id

private fun List<PaymentMethod>.firstCard() = firstOrNull(PaymentMethod::isCard)?.id

/**
 * Null credits give a null debt, so hasDebt is false.
 */
val User2.debt: Credit?
	get() = credits?.getDebt()

/**
 * A null labels collection counts as not having the label.
 */
fun User2.hasEncryptedRideDetails(): Boolean =
    labels?.contains("user_for_encrypted_order_history") ?: false

/**
 * First name "Anna" and last name "smith" give "Anna S."; only a last name gives "S."; blank parts
 * are skipped and the result is cut to its first 50 characters.
 */
val User2.welcomeBoardText: String
    inline get() {
        val nameStringBuilder = StringBuilder()

        val firstName: String? = first_name
        val lastName: String? = last_name

        if (!firstName.isNullOrBlank()) {
            nameStringBuilder.append(firstName)

            if (!lastName.isNullOrBlank()) {
                nameStringBuilder
                    .append(' ')
                    .append(
                        lastName!![0].uppercaseChar()
                            .plus(".")
                    )
            }

        } else if (!lastName.isNullOrBlank()) {
            nameStringBuilder.append(
                lastName!![0].uppercaseChar()
                    .plus(".")
            )
        }

        val info = nameStringBuilder.toString()
        return if (info.length > 50) info.substring(0, 50) else info
    }

/**
 * Concatenate first name and last name
 */
val User2.fullName: String
    get() {
        val nameStringBuilder = StringBuilder()

        val firstName = first_name
        val lastName = last_name

        // The space is added only when both parts are non-blank, so no leading or trailing space
        // appears.
        if (!firstName.isNullOrBlank()) {
            nameStringBuilder.append(first_name)

            if (!lastName.isNullOrBlank()) {
                nameStringBuilder
                    .append(" ")
                    .append(lastName)
            }
        } else if (!lastName.isNullOrBlank()) {
            nameStringBuilder.append(lastName)
        }

        return nameStringBuilder.toString()
    }

fun User2.hasDebt(): Boolean = debt != null
