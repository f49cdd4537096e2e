// Written from its callers: EditFavoriteLocationReducer (the corporate receipts' email sheet enables done for a valid
// email) and UpdateEmailHandler (the onboarding e-mail step saves only a valid email).
package unnamed

import android.util.Patterns

/** Tells an email address from other text. */
object EmailValidator {
    fun isValid(email: String?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
