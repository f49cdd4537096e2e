package unnamed

import kotlinx.serialization.Serializable

/**
 * The body answering an order's survey question (SendQuestionAnswerCoroutine, for OrderInteractor.sendSurvey): the
 * question's slug and the chosen option's value, as SurveyAnswer holds them (a guess: no file of the first commit
 * holds its fields).
 * Written from its callers (ApiService.answerOrderQuestion): no file of the first commit holds it.
 */
@Serializable
class QuestionAnswerBody(val slug: String, val answer: String)
