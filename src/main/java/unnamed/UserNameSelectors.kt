// Written from its callers: UserNameView (its lenses, built with the number of their case in the
// first commit's numbered lambdas, each holding only that case; its text actions; its cursor call).
package unnamed

import android.widget.EditText

/*
 * The user-name step is on top of the onboarding stack while UserNameView is resumed; a lens that
 * finds no user-name step throws, which ends that binding.
 */

/** The typed first name (case 14). */
class FirstNameSelector(private val case: Int) : (AppState) -> String {
    override fun invoke(state: AppState): String = state.getOrderModalState()!!.firstName
}

/** The typed last name (case 17). */
class LastNameSelector(private val case: Int) : (AppState) -> String {
    override fun invoke(state: AppState): String = state.getOrderModalState()!!.lastName
}

/** The whole user-name step, for the continue cell (case 18). */
class UserNameStateSelector(private val case: Int) : (AppState) -> OnboardingState2.UserName {
    override fun invoke(state: AppState): OnboardingState2.UserName = state.getOrderModalState()!!
}

/** What the user-name fields send on every edit, empty text included. */
object UserNameStateActions {
    fun firstNameChanged(firstName: String): Action = UserNameEvent.FirstNameChanged(firstName)

    fun lastNameChanged(lastName: String): Action = UserNameEvent.LastNameChanged(lastName)
}

/** Puts the cursor after the last character; a null text counts as length 0. */
fun EditText.moveCursorToEnd() {
    setSelection(text?.length ?: 0)
}
