/*
 * Groups fixed data for recognising sensitive values in text: named regexes for phone, e-mail and
 * card numbers, key fragments, known message texts and trivial values. It also owns a coroutine
 * scope bound to a dedicated thread named "Log thread". The members are all read-only and created
 * once when the object is first accessed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.newSingleThreadContext

internal object SensitiveDataPatterns {
    /**
     * newSingleThreadContext starts one thread that lives as long as this object. SupervisorJob
     * keeps a failing child from cancelling the other children.
     */
    val logger: CoroutineScope = CoroutineScope(SupervisorJob() + newSingleThreadContext("Log thread"))
    /**
     * Every pattern is anchored, so the whole string must match. Phone accepts an optional plus,
     * optional parentheses, optional dash, space or dot separators and a last group of 4 to 6
     * digits, e.g. "+(555) 123-4567". Visa is 13 or 16 digits starting with 4, Amex 15 or 16
     * starting with 34 or 37, and Mastercard is a four-digit prefix plus 12 digits.
     */
    val validationPatterns: Map<String, Regex> = mapOf(
        "phone regex" to Regex(
            "^[+]?[(]?[0-9]{3}[)]?[-\\s.]?[0-9]{3}[-\\s.]?[0-9]{4,6}$"
        ),
        "email regex" to Regex(
            "^[\\w.=-]+@[\\w.-]+\\.\\w{2,3}$"
        ),
        "master card regex" to Regex(
            "^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$"
        ),
        "visa card regex" to Regex(
            "^4[0-9]{12}(?:[0-9]{3})?$"
        ),
        "amex card regex" to Regex(
            "^3[47]\\d{13,14}$"
        )
    )
    /**
     * Most entries are key names ending in "=", matching key=value text. Some keys appear more
     * than once.
     */
    val sensitiveKeys: List<String> = listOf(
            "phone=",
            "phoneNumber=",
            "phone_number=",
            "email=",
            "token=",
            "latitude=",
            "longitude=",
            "location.lat=",
            "location.lng=",
            "firstName=",
            "first_name=",
            "lastName=",
            "last_name=",
            "cardNumber=",
            "card_number=",
            "cvc=",
            "cvv=",
            "street=",
            "line1=",
            "line2=",
            "houseNumber=",
            "house_number",
            "postalCode=",
            "postal_code=",
            "zipCode=",
            "zip_code=",
            "line1WithoutCity=",
            "line1_without_city=",
            "line1WithoutCity=",
            "line1_without_city=",
            "line2WithoutCity=",
            "line2_without_city=",
            "numberWithoutCountryCode=",
            "number_without_country_code=",
            "/auto_call/"
    )
    /**
     * Each message text starts with "[", in Russian, English or French variants.
     */
    val errorMessages: List<String> = listOf(
            "[Неудачная попытка входа. Повторите попытку.]",
            "[Failed login attempt, please try again.]",
            "[Неверный код обновления токена]",
            "[Invalid refresh token]",
            "[Please make sure that the phone number is written in the international format with a country code",
            "[Veuillez indiquer un numéro de téléphone au format international, précédé d’un code de pays",
            "[Убедитесь, что адрес электронной почты введен правильно]",
            "[This email does not look correct]"
    )
    /**
     * Short values such as booleans, null, single punctuation marks and status words.
     */
    val ignoredValues: List<String> = listOf(
            "true",
            "false",
            "*",
            "null",
            " ",
            "=",
            "()",
            "[]",
            ")",
            ",",
            "'*'",
            "canceled",
            "success",
            "failure",
            "&",
            "<"
    )
}
