// Written from its callers: RateJourneyBottomSheet (updateSurveyState binds the survey's question
// and the answer chosen; an answer tap sends RatingAction.AnswerQuestion).
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.ixratia.wheely.R

/** Shows the survey's single question and its answers as chips, the chosen one selected. */
class QuestionAnswersBinder(
    private val questionText: TextView,
    private val answersContainer: ViewGroup,
    private val onAnswer: (RateJourneyQuestion, RateJourneyQuestion.Option) -> Unit,
) {
    private var question: RateJourneyQuestion? = null

    fun bind(question: RateJourneyQuestion?, answer: RateJourneyQuestion.Option?) {
        questionText.isVisible = question != null
        answersContainer.isVisible = question != null
        if (question == null) {
            return
        }
        // The chips are built again only for another question; otherwise only the selection changes.
        if (question != this.question) {
            this.question = question
            questionText.text = question.text
            answersContainer.removeAllViews()
            question.answers.forEach { option ->
                val chip = View.inflate(answersContainer.context, R.layout.item_picker_chip, null) as TextView
                chip.text = option.text
                chip.setOnClickListener { onAnswer(question, option) }
                answersContainer.addView(chip)
            }
        }
        question.answers.forEachIndexed { i, option ->
            answersContainer.getChildAt(i)?.isSelected = option == answer
        }
    }
}
