package unnamed

import kotlinx.serialization.Serializable

/**
 * The body answering an order question. No caller builds it yet (SendQuestionAnswerCoroutine names it
 * QuestionAnswerRequest, a type no file holds).
 * Written from its callers (ApiService.answerOrderQuestion): no file of the first commit holds it.
 */
@Serializable
class QuestionAnswerBody
