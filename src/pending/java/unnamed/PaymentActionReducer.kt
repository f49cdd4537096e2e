package unnamed

import unnamed.ContactForm.ContactInfo

/**
 * Each action returns a copy of the state with only its own fields changed.
 */
object PaymentActionReducer : ActionReducer<ContactInfo, FieldAction> {
    override fun reduce(action: FieldAction, state: ContactInfo): ContactInfo = when (action) {
        is FieldAction.FieldFocus -> state.copy(
            fieldFocus = action.fieldFocus
        )

        FieldAction.ClearName -> state.copy(
            name = ""
        )

        is FieldAction.NameChanged -> state.copy(
            name = action.name
        )

        // Clearing the phone also drops validatedPhone, so an old validation does not stay
        // attached to an empty number.
        FieldAction.ClearPhone -> state.copy(
            phoneNumber = "",
            validatedPhone = null
        )

        is FieldAction.PhoneNumberChanged -> state.copy(
            phoneNumber = action.phoneNumber
        )

        is FieldAction.PhoneValidated -> state.copy(
            validatedPhone = action.validatedPhone
        )
    }
}
