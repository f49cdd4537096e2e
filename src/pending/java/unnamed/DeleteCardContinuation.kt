package unnamed

suspend fun PassengerRepository.deleteCard(cardId: String): UserResponse {
    with(passengerApi) {
        // Returns the user from the delete response after extend, not the deleted card.
        return deletePaymentMethod(cardId).user.extend()
    }
}
