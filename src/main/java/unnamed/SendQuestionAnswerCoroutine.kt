package unnamed

// Joined: the owner is the interactor as built (OrderActionsImpl; the question's answer goes through its v1 API,
// which holds answerOrderQuestion), QuestionAnswerRequest → QuestionAnswerBody. `answer` is the order's id (the path's).
class SendQuestionAnswerCoroutine(
    @JvmField public val owner: OrderActionsImpl,
    @JvmField public val answer: String,
    @JvmField public val request: QuestionAnswerBody,
) {
    /**
     * Suspends until the passenger API call returns; failures propagate to the caller uncaught.
     */
    public suspend fun run(): Unit {
        owner.passengerV1Api.answerOrderQuestion(answer, request)
    }
}
