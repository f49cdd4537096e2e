package unnamed

import com.ixratia.commons.remote.errors.toError

internal class OrderActionReducer2(
    val orderInteractor: OrderInteractor,
    val shareKeyInteractor: OrderHistoryApi
) : ReduxComponent<Action, State>() {

    override fun onStart() {
        orderInteractor.start()
    }

    override fun isRelevant(
        action: Action,
        state: State
    ): Boolean {
        // Both casts are unchecked, so any other action or state type throws ClassCastException.
        val orderAction = action as OrderAction
        val appState = state as AppState
        return when (orderAction) {
            is OrderAction.CancelOrder -> {
                dispatch(OrderFlowEvent.CancelProgress)
                orderInteractor.cancelOrder(orderAction.orderId) { result ->
                    emit(OrderFlowEvent.CancelDone(result, orderAction))
                }
                false
            }

            is OrderAction.SendCancellationReason -> {
                orderInteractor.sendCancellationReason(
                    orderId = orderAction.orderId,
                    reason = orderAction.reason,
                    complete = { emit(OrderFlowEvent.CancellationReasonWasUpdated) }
                )
                false
            }

            is OrderAction.CloseCancellationReasons -> {
                false
            }

            is OrderAction.GetRateDetails -> {
                // Returns true even when there is no rating state or order id, and no request is
                // made.
                val rideRatingState = orderAction.rateContext.selector.invoke(appState) ?: return true
                val orderId = rideRatingState.order?.getData()?.getId() ?: return true
                orderInteractor.getRateDetails(orderId) { result ->
                    emit(OrderFlowEvent.GetRateJourneyComplete(result))
                }
                true
            }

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

            is OrderAction.DeleteOrder -> {
                dispatch(OrderFlowEvent.DeleteProgress)
                val orderId = orderAction.orderId
                orderInteractor.deleteOrder(orderId, DeleteOrderCallback(orderId, 2, this))
                true
            }

            is OrderAction.ChangePaymentMethod -> {
                dispatch(OrderFlowEvent.ChangePaymentMethodProgress)
                val context = orderAction.context
                val newPaymentMethodId = orderAction.newPaymentMethodId
                val analyticsPreviousPaymentMethodId = orderAction.analyticsPreviousPaymentMethodId
                val reference = orderAction.reference
                orderInteractor.changePaymentMethod(
                    newPaymentMethodId,
                    analyticsPreviousPaymentMethodId,
                    PaymentOrderHandler(
                        this,
                        context,
                        newPaymentMethodId,
                        analyticsPreviousPaymentMethodId,
                        reference
                    )
                )
                true
            }

            is OrderAction.ChangePickupAt -> {
                dispatch(OrderFlowEvent.ChangePickupAtProgress)
                orderInteractor.changePickupAt(
                    orderId = orderAction.orderId,
                    pickupAt = orderAction.pickupAt,
                    complete = { result ->
                        emit(OrderFlowEvent.OrderActivatedByChangingPickupAt(result))
                    }
                )
                true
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

            is OrderAction.ChangeRoute -> {
                emit(changeRouteStartedAction())
                val callback = ActionFunction2(this, 2, orderAction)
                val changeRequest = orderAction.changeRouteRequest

                orderInteractor.changeRoute(
                    orderId = orderAction.orderId,
                    changeRequest = changeRequest,
                    complete = callback
                )
                true
            }

            is OrderAction.ChangeComment -> {
                dispatch(OrderFlowEvent.ChangeCommentProgress)
                val comment = orderAction.comment
                // A null comment sends empty text and a null typeId.
                val text = comment?.getText() ?: ""
                val typeId = comment?.getId()

                val context = orderAction.context
                orderInteractor.changeComment(
                    orderId = orderAction.orderId,
                    text = text,
                    typeId = typeId,
                    complete = { result ->
                        emit(OrderFlowEvent.ChangeCommentDone(result, context))
                    }
                )
                true
            }

            is OrderAction.ChangeReference -> {
                dispatch(OrderFlowEvent.ChangeReferenceProgress)
                val context = orderAction.context
                orderInteractor.changeReference(
                    orderId = orderAction.orderId,
                    reference = orderAction.reference,
                    complete = MultiActionFunction(this, context, 1)
                )
                true
            }

            is OrderAction.ConfirmOrder -> {
                dispatch(OrderFlowEvent.OrderConfirmProgress)
                val confirmRequest = orderAction.confirmRequest
                val context = orderAction.context
                orderInteractor.confirmOrder(
                    confirmRequest,
                    PaymentRetryFunction(this, confirmRequest, context)
                )
                true
            }
        }
    }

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
}
