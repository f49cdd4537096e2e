package unnamed

// The rest of OrderActionReducer2 (src/main/java/unnamed/OrderActionReducer2.kt), as the first commit wrote it: the
// tip's description in the built record, and the driver tips (OrderAction.ChangeDriverTips, which returns false and
// sends nothing in the build). The rating alone, the full feedback with its chosen tip and its survey answer
// (submitFeedback, sendSurvey) and the shared key (handleShareKey, emitOrderResult) are in.
// Waiting (in no file): OrderInteractor.changeDriverTips (no API method or body in any file, and it takes neither an
// order nor an amount), OrderFlowEvent.DriverTipsWereUpdated, RateState.tipsDescription() and a Tips with a
// description (the build's Tips is the offer: custom amount and available amounts). Joins known: emit is dispatch,
// OrderFlowEvent results are Done/Error pairs. Nothing sends ChangeDriverTips (no sender in any file).

/* In OrderActionReducer2.isRelevant's SendFeedback branch, the record's tips:
                        tips = rideRatingState.tips?.copy(description = rideRatingState.tipsDescription()),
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
