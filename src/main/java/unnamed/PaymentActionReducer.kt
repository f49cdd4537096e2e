package unnamed

/**
 * Each action returns a copy of the state with only its own fields changed.
 */
object PaymentActionReducer : ActionReducer<FieldAction, Action4.ContactInfo> {
    override fun reduce(action: FieldAction, state: Action4.ContactInfo): Action4.ContactInfo = when (action) {
        is FieldAction.FieldFocus -> state.copy(
            fieldFocus = action.fieldFocus
        )

        FieldAction.ClearName -> state.copy(
            name = ""
        )

        is FieldAction.NameChanged -> state.copy(
            name = action.name
        )

        // Clearing the phone also drops the validated phone (note), so an old validation does not
        // stay attached to an empty number.
        FieldAction.ClearPhone -> state.copy(
            phoneNumber = "",
            note = null
        )

        is FieldAction.PhoneNumberChanged -> state.copy(
            phoneNumber = action.phoneNumber
        )

        is FieldAction.PhoneValidated -> state.copy(
            note = action.validatedPhone
        )
    }
}
