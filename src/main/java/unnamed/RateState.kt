/*
 * Holds the rating form's state for one order: rating, comment, tip choice and survey answers.
 * Being a data class, it is changed by copying.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem

data class RateState(
    val route: Route? = null,
    val comment: String = "",
    val tipsMenuVisible: Boolean = false,
    val customAmount: Long = 0,
    val isCustomAmountSelected: Boolean = false,
    val selectedRating: Int = 0,
    val initialRating: Int = 0,
    val cancellationId: String? = null,
    val shareJourneyDetailsEnabled: Boolean = true,
    val order: OrderHistoryItem,
    val tips: Tips? = null,
    val rateMode: RateJourneyMode,
    val survey: ChipState = ChipState.NoneState,
    val surveyChipsReasons: SurveyChipsReasons? = null,
    val surveyQuestionAnswer: RateJourneyQuestion.Option? = null,
    val surveyQuestion: RateJourneyQuestion? = null
) {
    /**
     * Starts a rating with selectedRating equal to initialRating and every other field at its
     * default.
     */
    constructor(
        initialRating: Int = 0,
        cancellationId: String? = null,
        order: OrderHistoryItem,
        rateMode: RateJourneyMode = RateJourneyMode.DEFAULT
    ) : this(
        initialRating = initialRating,
        cancellationId = cancellationId,
        order = order,
        rateMode = rateMode,
        selectedRating = initialRating
    )
    
    /**
     * Builds the tip options to show. When a custom amount is selected, each standard option is
     * deselected and a selected entry for customAmount is appended. For example, options [100,
     * 200] with custom 500 give [100 off, 200 off, 500 on].
     */
    fun availableAmounts(): List<AvailableAmount> {
        // Null tips yields an empty list.
        val standardAvailableAmounts = tips?.available_amounts.orEmpty()
        return if (isCustomAmountSelected) {
            standardAvailableAmounts.map { it.copy(selected = false) } +
                AvailableAmount(customAmount, selected = true)
        } else {
            standardAvailableAmounts
        }
    }
}
