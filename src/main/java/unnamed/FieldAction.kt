package unnamed

/**
 * Sealed, so every field action is one of the subclasses declared here.
 */
sealed class FieldAction : HasAnalyticsString {
    /**
     * The name field has a new value. [toString] reports only its length.
     *
     * @param name The new name of this field.
     */
    data class NameChanged(val name: String) : FieldAction() {
        /**
         * Only the length is printed, so logging this action never includes the name itself.
         */
        override fun toString(): String =
            "${simpleNameOf(NameChanged::class)}(nameLength=${name.length})"
    }

    /**
     * The phone number field has a new value. [toString] reports only its length.
     *
     * @param phoneNumber The new phone number field value.
     */
    data class PhoneNumberChanged(val phoneNumber: String) : FieldAction(), PhoneInputAction {
        /**
         * Only the length is printed, so logging this action never includes the phone number.
         */
        override fun toString(): String =
            "${simpleNameOf(PhoneNumberChanged::class)}(phoneNumberLength=${phoneNumber.length})"
    }

    /** The name field value was cleared. */
    object ClearName : FieldAction() {
        /**
         * Equality is by type, and the constant hashCode keeps it consistent.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ClearName

        override fun hashCode(): Int = -1113335935

        override fun toString(): String = "ClearName"
    }

    /** The phone number field value was cleared. */
    object ClearPhone : FieldAction() {
        override fun equals(other: Any?): Boolean = this === other || other is ClearPhone

        override fun hashCode(): Int = -151617736

        override fun toString(): String = "ClearPhone"
    }

    /**
     * A field received focus.
     *
     * @param fieldFocus Which field has focus.
     */
    data class FieldFocus(val fieldFocus: ContactField) : FieldAction() {
        /**
         * The focus value is printed through its own toString.
         */
        override fun toString(): String =
            "${simpleNameOf(FieldFocus::class)}(fieldFocus=$fieldFocus)"
    }

    /**
     * A phone number was validated. [toString] reports only its length.
     *
     * @param validatedPhone The validated phone number.
     */
    data class PhoneValidated(val validatedPhone: String?) : FieldAction() {
        /**
         * A null phone number prints as validatedPhoneLength=null rather than throwing.
         */
        override fun toString(): String =
            "${simpleNameOf(PhoneValidated::class)}(validatedPhoneLength=${validatedPhone?.length})"
    }
}
