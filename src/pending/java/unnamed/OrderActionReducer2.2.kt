package unnamed

// The rest of OrderActionReducer2 (src/main/java/unnamed/OrderActionReducer2.kt), as the first commit wrote it:
// the feedback branch (OrderAction.SendFeedback, with its share-key follow-up handleShareKey/emitOrderResult)
// and the driver tips (OrderAction.ChangeDriverTips). In the build both branches return false and send nothing.
// Waiting (in no file): OrderInteractor.sendSurvey and changeDriverTips (no API method or body in any file),
// OrderFlowEvent.DriverTipsWereUpdated, RideRatingState's tipsDescription() and a Tips with a description (the
// build's RateState/Tips have none), the Tips -> SendFeedbackTipsBody conversion that submitFeedback takes,
// RideRatingAction.CheckForPlayStoreRate, and the share-key chain's requestShareKey/share (ResultHandler4 case 2,
// ByteArrayCallback, OrderHistoryCallback: OrderHistoryApi's getOrderDetails/checkOrderDetails/shareOrderKey in
// the build). Joins known: RideRatingState is RateState, RatingReason.SingleQuestionState/Chips are
// ChipState.SingleQuestionState/Chips (RateState.survey), rateContext.selector.invoke(state) is
// rateContext.create(state), orderAction.rating is orderAction.record, RateJourneyResult is FeedbackRecord,
// emit is dispatch, OrderFlowEvent results are Done/Error pairs.

/* In OrderActionReducer2.isRelevant's when:
            is OrderAction.SendFeedback -> {
                // Without a user or user id the feedback is dropped before any progress event.
                val user = appState.getOrderUser() ?: return false
                val userId = user.getId() ?: return false
                // A rating already on the action is used as is. Otherwise one is built from the
                // current rating screen state.
                val feedbackResult: RateJourneyResult = orderAction.rating ?: run {
                    val rideRatingState = orderAction.rateContext.selector.invoke(appState) ?: return false

                    fun generateSurveyAnswer(state: RideRatingState): SurveyAnswer? {
                        val ratingReason = state.state
                        val surveyQuestion = state.surveyQuestion
                        val surveyQuestionAnswer = state.surveyQuestionAnswer

                        // A survey answer exists only in SingleQuestionState with both question
                        // and answer present.
                        return if (ratingReason == RatingReason.SingleQuestionState &&
                            surveyQuestion != null && surveyQuestionAnswer != null
                        ) {
                            SurveyAnswer(
                                slug = surveyQuestion.getSlug(),
                                answer = surveyQuestionAnswer.getValue()
                            )
                        } else {
                            null
                        }
                    }

                    fun generateReasons(state: RideRatingState): List<String>? {
                        val ratingReason = state.state

                        return if (ratingReason is RatingReason.Chips) {
                            // Reasons are stored per rating, so this is null when nothing was
                            // chosen for the selected rating.
                            ratingReason.selectedReasons.orEmpty()[state.selectedRating]?.map { it.getKey() }
                        } else {
                            null
                        }
                    }

                    fun getComment(state: RideRatingState): String {
                        return state.comment
                    }

                    val rating = rideRatingState.selectedRating
                    val comment = getComment(rideRatingState)
                    // shareKey example with sharing enabled: rating 3 gives true, rating 4 gives
                    // true only with a non-empty comment, and rating 5 gives false.
                    RateJourneyResult(
                        order_id = rideRatingState.order.getData().getId(),
                        rating = rating,
                        comment = comment,
                        reasons = generateReasons(rideRatingState),
                        shareKey = rideRatingState.shareJourneyDetailsEnabled && ((rating in 1..3) || (rating == 4 && comment.isNotEmpty())),
                        tips = rideRatingState.tips?.copy(description = rideRatingState.tipsDescription()),
                        finished = orderAction.canEditRatingMore,
                        questionAnswer = generateSurveyAnswer(rideRatingState)
                    )
                }

                emit(OrderFlowEvent.SendFeedbackProgress(feedbackResult))

                // If canEditRatingMore is false, only the rating is sent. Otherwise the survey and
                // the full feedback go out.
                if (!orderAction.canEditRatingMore) {
                    orderInteractor.sendRating(
                        orderId = feedbackResult.order_id,
                        rating = feedbackResult.rating,
                        complete = { result ->
                            handleShareKey(
                                userId = userId,
                                feedbackRecord = feedbackResult,
                                result = result
                            )
                        }
                    )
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

                // The store rating check runs only when the rating was built from state, not when
                // the action supplied one.
                orderAction.rating ?: run {
                    val rating: Int = feedbackResult.rating
                    emit(RideRatingAction.CheckForPlayStoreRate(rating))
                }
                false
            }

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

/* After isRelevant:
    /**
     * Order details are fetched only when the request succeeded and shareKey is exactly true. A
     * failure or a null or false shareKey emits the result directly.
     */
    fun handleShareKey(
        userId: String,
        feedbackRecord: RateJourneyResult,
        result: Result<OrderResponse>
    ) {
        val shareKey = feedbackRecord.shareKey

        if (result.isFailure || shareKey != true) {
            emitOrderResult(feedbackRecord, result)
        } else {
            shareKeyInteractor
                .fetchOrderDetails(
                    userId,
                    feedbackRecord.order_id,
                    OrderHistoryCallback(this, userId, feedbackRecord, result)
                )
        }
    }

    fun emitOrderResult(feedbackRecord: RateJourneyResult, result: Result<OrderResponse>) {
        val orderId = feedbackRecord.order_id

        // getOrThrow is reached only when exceptionOrNull returned null, so it does not throw
        // here.
        val orderFlowEvent = result.exceptionOrNull()
            ?.let {
                val error = it.toError()
                OrderFlowEvent.SendFeedbackError(error, orderId)
            } ?: OrderFlowEvent.SendFeedbackDone(result.getOrThrow().getOrder())

        emit(orderFlowEvent)
    }
*/
