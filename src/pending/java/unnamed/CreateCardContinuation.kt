package unnamed

class CreateCardContinuation(
    private val interactor: CardCreator,
    private val request: CardInput,
    private val sessionId: String,
    private val cards: List<CardItem>,
    ) {

    suspend fun invokeSuspend(): CreateCardWrappedResponse {
        // Fetched first because the result goes into the request body.
        val isAmEnabled = interactor.cardDataSource.fetch(false)
        val x = interactor.cardApi.createCard(
            CreateCardBody(request,
                sessionId,
                cards,
                E40.q(isAmEnabled)),
            ReadTimeout(1.toDuration(DurationUnit.MINUTES))
        )
        return CreateCardWrappedResponse(cards, x)
    }
}
