/*
 * Names the ways card input can fail validation, each as a singleton data object whose value is a
 * fixed snake_case code, so callers can match cases with when.
 */
package unnamed

sealed class CardValidationError : CodedValue {

    data object InvalidCardNumber : CardValidationError() {

        override val value: String = "invalid_card_number"
    }

    /**
     * Expiration date and CVV each get separate empty and invalid codes, while postcode has only
     * an invalid one.
     */
    data object EmptyExpirationDate : CardValidationError() {

        override val value: String = "empty_expiration_date"
    }

    data object InvalidExpirationDate : CardValidationError() {

        override val value: String = "invalid_expiration_date"
    }

    data object EmptyCvv : CardValidationError() {

        override val value: String = "empty_cvv"
    }

    data object InvalidCvv : CardValidationError() {

        override val value: String = "invalid_cvv"
    }

    data object InvalidPostcode : CardValidationError() {

        override val value: String = "invalid_postcode"
    }
}
