// Written from its callers: SearchReducer (the home screen's Rate modal hands it the rate state with every
// HasDetails event) and the rate sheet (RateJourneyBottomSheet, RateStarsContent, RateGratuityContent,
// QuestionAnswersBinder send the RatingActions; the sheet and OrderActionReducer2 read the fields they set).
package unnamed

/** The rate sheet's own actions on its RateState; any other event leaves the state as it is. */
object RateStateReducer : Reducer<HasDetails, RateState, AppState> {
    override fun reduce(action: HasDetails, substate: RateState, context: AppState): RateState =
        when (action) {
            // A star tap: the stars, send button and survey follow the selected rating.
            is RatingAction.ChangeRating -> substate.copy(selectedRating = action.rating)
            // The chips' reasons are kept per rating (ChipState.Chips.selectedReasons), under the selected one.
            is RatingAction.ReasonSelected -> substate.withReasons { it + action.reason }
            is RatingAction.ReasonUnselected -> substate.withReasons { it - action.reason }
            is RatingAction.AnswerQuestion -> substate.copy(surveyQuestionAnswer = action.answer)
            is RatingAction.ToggleShareKey -> substate.copy(shareJourneyDetailsEnabled = !substate.shareJourneyDetailsEnabled)
            is RatingAction.ChangeShareKey -> substate.copy(shareJourneyDetailsEnabled = action.shouldShareKey)
            is RatingAction.ChangeTipMenuVisibility -> substate.copy(tipsMenuVisible = action.isVisible)
            // A preset amount becomes the selected tip (the custom one is let go); the custom item's amount comes
            // with SaveCustomAmount.
            is RatingAction.ChangeSelectedTip -> when (val item = action.selectedItem) {
                is FormattedAvailableAmount -> substate.copy(
                    tips = substate.tips?.let { tips ->
                        tips.copy(available_amounts = tips.available_amounts.map { it.copy(selected = it.amount == item.amount) })
                    },
                    isCustomAmountSelected = false,
                )
                else -> substate
            }
            is RatingAction.SaveCustomAmount -> substate.copy(customAmount = action.amount, isCustomAmountSelected = true)
            // The comment input's done (CommentInputConfig.RateComment): the draft's text, read while its sheet still
            // shows, becomes the rating's comment.
            RatingAction.SaveFeedbackComment -> getCommentDraft(context)?.let { substate.copy(comment = it.currentCommentText) } ?: substate
            else -> substate
        }

    /** The reasons chosen for the selected rating, changed by [change]; a survey that is not chips stays. */
    private fun RateState.withReasons(change: (Set<RatingReason>) -> Set<RatingReason>): RateState {
        val chips = survey as? ChipState.Chips ?: return this
        val reasons = change(chips.selectedReasons[selectedRating].orEmpty())
        return copy(survey = chips.copy(selectedReasons = chips.selectedReasons + (selectedRating to reasons)))
    }
}
