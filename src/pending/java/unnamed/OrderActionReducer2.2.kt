package unnamed

// The rest of OrderActionReducer2 (src/main/java/unnamed/OrderActionReducer2.kt), as the first commit wrote it: the
// survey answer sent with the full feedback, the tip's description in the built record, and the driver tips
// (OrderAction.ChangeDriverTips, which returns false and sends nothing in the build). The rating alone, the full
// feedback with its chosen tip (submitFeedback) and the shared key (handleShareKey, emitOrderResult) are in.
// Waiting (in no file): OrderInteractor.sendSurvey and changeDriverTips (no API method or body in any file),
// OrderFlowEvent.DriverTipsWereUpdated, RateState.tipsDescription() and a Tips with a description (the build's Tips
// is the offer: custom amount and available amounts). Joins known: emit is dispatch, OrderFlowEvent results are
// Done/Error pairs. The rate sheet's send reaches the full feedback (a first rating); a survey answer is not sent
// until sendSurvey is in a file; nothing sends ChangeDriverTips (no sender in any file).

/* In OrderActionReducer2.isRelevant's SendFeedback branch, the record's tips:
                        tips = rideRatingState.tips?.copy(description = rideRatingState.tipsDescription()),
*/

/* In the SendFeedback branch's `else {` (full feedback), before orderInteractor.submitFeedback:
                    val questionAnswer = feedbackResult.questionAnswer
                    if (questionAnswer != null) {
                        // The survey result is ignored, and the feedback is submitted whatever the
                        // survey outcome.
                        orderInteractor.sendSurvey(
                            order_id = feedbackResult.order_id,
                            answer = questionAnswer,
                            complete = { _ -> }
                        )
                    }
*/

/* In OrderActionReducer2.isRelevant's when, in place of `is OrderAction.ChangeDriverTips -> false`:
            is OrderAction.ChangeDriverTips -> {
                dispatch(OrderFlowEvent.ChangeDriverTipsProgress)
                orderInteractor.changeDriverTips(
                    complete = { result ->
                        emit(OrderFlowEvent.DriverTipsWereUpdated(result))
                    }
                )
                true
            }
*/
