/*
 * Serializable rating question with a slug, question text and a list of answer options, each a
 * text and value pair.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.RateJourneyQuestion")
data class RateJourneyQuestion(
    val slug: String,
    val text: String,
    val answers: List<Option>
) {
    @Serializable
    @SerialName("com.ixratia.app.obj.RateJourneyQuestion.Option")
    data class Option(
        val text: String,
        val value: String
    )
}
