package unnamed

class SendQuestionAnswerCoroutine(
    @JvmField public val owner: OrderInteractor,
    @JvmField public val answer: String,
    @JvmField public val request: QuestionAnswerRequest,
) {
    /**
     * Suspends until the passenger API call returns; failures propagate to the caller uncaught.
     */
    public suspend fun run(): Unit {
        owner.passengerApi.answerOrderQuestion(answer, request)
    }
}
