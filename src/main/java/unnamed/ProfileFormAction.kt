/*
 * Lists a profile form's actions as a sealed hierarchy. Data objects cover clicks, submit, and
 * showing or clearing email and first-name errors, and data classes carry the changed text.
 */
package unnamed

sealed class ProfileFormAction : SettingsSource, Action2 {

	data object ClearErrorInEmail : ProfileFormAction()

	data object ClearErrorInFirstName : ProfileFormAction()

	data class EmailChanged(val email: String) : ProfileFormAction() {

		/**
		 * Returns only the class name, so the entered text stays out of string output; the
		 * name-change siblings do the same.
		 */
		override fun toString(): String {
            return EmailChanged::class.java.simpleName
        }
	}

	data class FirstNameChanged(val firstName: String) : ProfileFormAction() {

		override fun toString(): String {
            return FirstNameChanged::class.java.simpleName
        }
	}

	data class LastNameChanged(val lastName: String) : ProfileFormAction() {

		override fun toString(): String {
            return LastNameChanged::class.java.simpleName
        }
	}

	data object PhoneClicked : ProfileFormAction()

	data object ShowErrorInEmail : ProfileFormAction()

	data object ShowErrorInFirstName : ProfileFormAction()

	data object Submit : ProfileFormAction()

	/** The receiver of the form's text-change actions (FirstNameChangedAction and its siblings). */
	companion object
}
