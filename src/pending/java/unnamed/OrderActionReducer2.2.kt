package unnamed

// The rest of OrderActionReducer2 (src/main/java/unnamed/OrderActionReducer2.kt), as the first commit wrote it: the
// full feedback (OrderAction.SendFeedback with canEditRatingMore: the survey, then the feedback with its tip), the
// tip's description in the built record, and the driver tips (OrderAction.ChangeDriverTips, which returns false and
// sends nothing in the build). The rating alone and the shared key (handleShareKey, emitOrderResult) are in.
// Waiting (in no file): OrderInteractor.sendSurvey and changeDriverTips (no API method or body in any file),
// OrderFlowEvent.DriverTipsWereUpdated, RateState.tipsDescription() and a Tips with a description (the build's Tips
// is the offer: custom amount and available amounts), the Tips -> SendFeedbackTipsBody conversion that
// submitFeedback takes (the chosen amount is in no field of RateState's Tips). Joins known: emit is dispatch,
// OrderFlowEvent results are Done/Error pairs. Nothing in the build sends SendFeedback with canEditRatingMore true
// (the rate sheet sends false; the only other sender, RatingReducer, pending, resends the stored records with their
// canEditRatingMore, which no caller fills), nor ChangeDriverTips (no sender in any file).

/* In OrderActionReducer2.isRelevant's SendFeedback branch, the record's tips:
                        tips = rideRatingState.tips?.copy(description = rideRatingState.tipsDescription()),
*/

/* In the SendFeedback branch, after `if (!orderAction.canEditRatingMore) { ... }`:
                } else {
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

                    orderInteractor.submitFeedback(
                        orderId = feedbackResult.order_id,
                        rating = feedbackResult.rating,
                        comment = feedbackResult.comment,
                        reasons = feedbackResult.reasons,
                        tip = feedbackResult.tips,
                        complete = { result ->
                            handleShareKey(
                                userId = userId,
                                feedbackRecord = feedbackResult,
                                result = result
                            )
                        }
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
