/*
 * Turns each OrderAction into interactor requests: many branches dispatch a progress event, call
 * one OrderInteractor method and, in its callback, dispatch a Done or Error event built from the
 * Result, with failures converted by toError. isRelevant returns false for cancel, cancellation
 * reasons, closing them, feedback and driver tips, and true for the other branches. Feedback
 * builds or reuses a RateJourneyResult, sends it, and passes the outcome through handleShareKey,
 * which may chain OrderHistoryApi calls before emitOrderResult dispatches the final event.
 * confirmed maps an order confirmation to done, a 3-D Secure retry or an error.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError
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
        // Unchecked casts: an action that is not an OrderAction, or a state that is not an
        // AppState, throws ClassCastException here.
        val orderAction = action as OrderAction
        val appState = state as AppState
        return when (orderAction) {
            is OrderAction.CancelOrder -> {
                // Progress is dispatched before the request is made, so it always precedes the
                // CancelDone or CancelError that the callback dispatches.
                dispatch(OrderFlowEvent.CancelProgress)
                // As the first commit's callback (ActionHandler5 case 1) turns the result into an event; its
                // "Ride - Cancel" analytics event waits with it in src/pending.
                orderInteractor.cancelOrder(orderAction.orderId) { result ->
                    dispatch(result.fold({ OrderFlowEvent.CancelDone(it) }, { OrderFlowEvent.CancelError(it.toError()) }))
                }
                false
            }

            is OrderAction.SendCancellationReason -> {
                // The first commit's callback, SwitchFunction7 case 7, reads the outcome as the build's Result (its
                // value, or a Failure holding the exception) and dispatches the event.
                val complete = SwitchFunction7(7, this)
                // Unlike cancel, nothing is dispatched before this request; the outcome goes to
                // the SwitchFunction7 built above, and the branch returns false whatever happens.
                orderInteractor.sendCancellationReason(
                    orderId = orderAction.orderId,
                    reason = orderAction.reasonKey,
                    complete = { result ->
                        complete.invoke(Result<OrderResponse>(result.getOrElse { Result.Failure(it) }))
                    }
                )
                false
            }

            is OrderAction.CloseCancellationReasons -> {
                // Closing the reasons sends no request and dispatches no event.
                false
            }

            is OrderAction.GetRateDetails -> {
                // With no rating state the branch returns true at once, with no request and no
                // event; otherwise the order id comes from that state.
                val rideRatingState = orderAction.rateContext.create(appState) ?: return true
                val orderId = rideRatingState.order.data.id
                orderInteractor.getRateDetails(orderId) { result ->
                    dispatch(result.fold({ OrderFlowEvent.GetRateDetailsDone(it) }, { OrderFlowEvent.GetRateDetailsError(it.toError()) }))
                }
                true
            }

            // The survey's request, the tip's description and the driver tips wait in
            // src/pending/java/unnamed/OrderActionReducer2.2.kt (sendSurvey, tipsDescription, changeDriverTips in no file).
            is OrderAction.SendFeedback -> {
                // Without an order user the action is dropped: no event, no request, and false is
                // returned.
                val user = appState.getOrderUser() ?: return false
                val userId = user.id
                // A record carried by the action is used as it is; only when it is null is one
                // built from the rating state, and a null rating state then drops the action the
                // same way.
                val feedbackResult: RateJourneyResult = orderAction.record ?: run {
                    val rideRatingState = orderAction.rateContext.create(appState) ?: return false

                    fun generateSurveyAnswer(state: RateState): SurveyAnswer? {
                        val ratingReason = state.survey
                        val surveyQuestion = state.surveyQuestion
                        val surveyQuestionAnswer = state.surveyQuestionAnswer

                        // An answer exists only for the single-question survey with both a
                        // question and its answer chosen; any other survey state gives null.
                        return if (ratingReason == ChipState.SingleQuestionState &&
                            surveyQuestion != null && surveyQuestionAnswer != null
                        ) {
                            SurveyAnswer(
                                slug = surveyQuestion.slug,
                                answer = surveyQuestionAnswer.value
                            )
                        } else {
                            null
                        }
                    }

                    fun generateReasons(state: RateState): List<String>? {
                        val ratingReason = state.survey

                        // Reasons are the keys of the chips stored for the selected rating, e.g.
                        // rating 2 with {2: [a, b]} gives [a.key, b.key]; a non-chips survey or no
                        // entry for that rating gives null.
                        return if (ratingReason is ChipState.Chips) {
                            ratingReason.selectedReasons.orEmpty()[state.selectedRating]?.map { it.key }
                        } else {
                            null
                        }
                    }

                    fun getComment(state: RateState): String {
                        return state.comment
                    }

                    val rating = rideRatingState.selectedRating
                    val comment = getComment(rideRatingState)
                    // Sharing is asked for only when it is enabled and the rating is 1 to 3, or 4
                    // with a non-empty comment: rating 4 with an empty comment gives false, and 5
                    // always gives false.
                    RateJourneyResult(
                        order_id = rideRatingState.order.data.id,
                        rating = rating,
                        comment = comment,
                        reasons = generateReasons(rideRatingState),
                        shareKey = rideRatingState.shareJourneyDetailsEnabled && ((rating in 1..3) || (rating == 4 && comment.isNotEmpty())),
                        // The first commit added the tip's description (tipsDescription()); the build's Tips has
                        // none: it waits in OrderActionReducer2.2.kt. The tips carry the chosen amount, a custom one
                        // included (availableAmounts(), as the sheet lists them: a guess).
                        tips = rideRatingState.tips?.copy(available_amounts = rideRatingState.availableAmounts()),
                        finished = orderAction.canEditRatingMore,
                        questionAnswer = generateSurveyAnswer(rideRatingState)
                    )
                }

                // Dispatched before either request, so it precedes the SendFeedbackDone or
                // SendFeedbackError from emitOrderResult.
                dispatch(OrderFlowEvent.SendFeedbackProgress(feedbackResult))

                // When no further editing is allowed only the rating goes out; otherwise the
                // survey answer, if any, and the full feedback with comment, reasons and tip are
                // sent.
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
                        // The survey call's result is ignored, so its failure neither blocks the
                        // feedback request nor reaches any event.
                        orderInteractor.sendSurvey(
                            order_id = feedbackResult.order_id,
                            answer = questionAnswer,
                            complete = { _ -> }
                        )
                    }
                    // Tips are converted with toSendFeedbackTipsBody; null tips send a null tip.
                    orderInteractor.submitFeedback(
                        orderId = feedbackResult.order_id,
                        rating = feedbackResult.rating,
                        comment = feedbackResult.comment,
                        reasons = feedbackResult.reasons,
                        tip = feedbackResult.tips?.toSendFeedbackTipsBody(),
                        complete = { result ->
                            handleShareKey(
                                userId = userId,
                                feedbackRecord = feedbackResult,
                                result = result
                            )
                        }
                    )
                }

                // The store-rating check runs only for records built here, not for one passed in
                // on the action, and uses the rating just sent.
                orderAction.record ?: run {
                    val rating: Int = feedbackResult.rating
                    dispatch(RideRatingAction.CheckForPlayStoreRate(rating))
                }
                false
            }

            is OrderAction.ChangeDriverTips -> false

            is OrderAction.Delete -> {
                // DeleteDone carries the requested order id, not anything read from the response.
                dispatch(OrderFlowEvent.DeleteProgress)
                val orderId = orderAction.orderId
                orderInteractor.deleteOrder(orderId) { result ->
                    dispatch(result.fold({ OrderFlowEvent.DeleteDone(orderId) }, { OrderFlowEvent.DeleteError(it.toError()) }))
                }
                true
            }

            is OrderAction.ChangePaymentMethod -> {
                // The context and ids are read once so the Done event and the repeated action
                // below carry the same values as this action.
                dispatch(OrderFlowEvent.ChangePaymentMethodProgress)
                val context = orderAction.context
                val orderId = orderAction.orderId
                val newPaymentMethodId = orderAction.newPaymentMethodId
                val analyticsPreviousPaymentMethodId = orderAction.analyticsPreviousPaymentMethodId
                orderInteractor.changePaymentMethod(orderId, newPaymentMethodId) { result ->
                    // As PaymentOrderHandler: a change refused for 3-D Secure asks to verify the method, then
                    // repeats the change.
                    val event = result.fold(
                        {
                            OrderFlowEvent.ChangePaymentMethodDone(context, newPaymentMethodId, it.order, analyticsPreviousPaymentMethodId)
                        },
                        {
                            val error = it.toError()
                            // Verification needs a Struct error whose errors map has that key; any
                            // other error, Struct or not, becomes ChangePaymentMethodError. The
                            // verify action goes through the global ActionDispatcher rather than
                            // this component's dispatch.
                            if ((error as? WheelyApiError.Struct)?.errors?.containsKey("internal_3ds_required") == true) {
                                ActionDispatcher.dispatch(
                                    UiAction.VerifyPaymentMethod(
                                        newPaymentMethodId,
                                        OrderAction.ChangePaymentMethod(context, orderId, newPaymentMethodId, analyticsPreviousPaymentMethodId)
                                    )
                                )
                                OrderFlowEvent.ThreeDSecureStarted
                            } else {
                                OrderFlowEvent.ChangePaymentMethodError(context, error)
                            }
                        }
                    )
                    dispatch(event)
                }
                true
            }

            is OrderAction.ChangePickupAt -> {
                dispatch(OrderFlowEvent.ChangePickupAtProgress)
                orderInteractor.changePickupAt(
                    orderId = orderAction.orderId,
                    pickupAt = orderAction.pickupAtLocal,
                    complete = { result ->
                        dispatch(result.fold({ OrderFlowEvent.ChangePickupAtDone(it.order) }, { OrderFlowEvent.ChangePickupAtError(it.toError()) }))
                    }
                )
                true
            }

            is OrderAction.ChangeRoute -> {
                // Unlike the other change actions, no progress event is dispatched before this
                // request.
                val context = orderAction.rideContext
                val changeRequest = orderAction.changeRouteRequest

                orderInteractor.changeRoute(
                    orderId = orderAction.orderId,
                    changeRequest = changeRequest,
                    // As ActionFunction2 case 2.
                    complete = { result ->
                        dispatch(result.fold({ OrderFlowEvent.ChangeRouteDone(context, it.order) }, { OrderFlowEvent.ChangeRouteError(it.toError()) }))
                    }
                )
                true
            }

            is OrderAction.ChangeComment -> {
                dispatch(OrderFlowEvent.ChangeCommentProgress)
                val comment = orderAction.comment
                // A null comment sends empty text with a null type id.
                val text = comment?.text ?: ""
                val typeId = comment?.id

                val context = orderAction.context
                orderInteractor.changeComment(
                    orderId = orderAction.orderId,
                    text = text,
                    typeId = typeId,
                    complete = { result ->
                        dispatch(result.fold({ OrderFlowEvent.ChangeCommentDone(context, it.order) }, { OrderFlowEvent.ChangeCommentError(it.toError()) }))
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
                    complete = { result ->
                        dispatch(result.fold({ OrderFlowEvent.ChangeReferenceDone(context, it.order) }, { OrderFlowEvent.ChangeReferenceError(it.toError()) }))
                    }
                )
                true
            }

            is OrderAction.ConfirmOrder -> {
                dispatch(OrderFlowEvent.OrderConfirmProgress)
                val confirmRequest = orderAction.request
                val context = orderAction.context
                // The callback needs the request too, for its payment method id and analytics
                // data, so the mapping lives in confirmed.
                orderInteractor.confirmOrder(confirmRequest) { result -> confirmed(confirmRequest, context, result) }
                true
            }
        }
    }

    /**
     * A failed rating result, or a shareKey that is not true, is emitted straight away. Otherwise
     * getOrderDetails, checkOrderDetails and shareOrderKey run in a chain: each step's failure is
     * emitted as the feedback's failure, a route that is not RouteResult.Success emits the
     * original result, and a completed share emits it too.
     */
    fun handleShareKey(
        userId: String,
        feedbackRecord: RateJourneyResult,
        result: kotlin.Result<OrderResponse>
    ) {
        val shareKey = feedbackRecord.shareKey

        if (result.isFailure || shareKey != true) {
            emitOrderResult(feedbackRecord, result)
        } else {
            // The first commit's chain (OrderHistoryCallback, ResultHandler4 case 2, ByteArrayCallback case 2), inline:
            // the ride's details, then its key (checkOrderDetails), shared (shareOrderKey); each end, and each
            // failure, emits the rating's result (a failure as the feedback's failure).
            shareKeyInteractor.getOrderDetails(userId, feedbackRecord.order_id) { details ->
                details.onSuccess { item ->
                    shareKeyInteractor.checkOrderDetails(userId, item) { route ->
                        route.onSuccess { routeResult ->
                            if (routeResult is RouteResult.Success) {
                                shareKeyInteractor.shareOrderKey(feedbackRecord.order_id, routeResult.key) { shared ->
                                    shared.onSuccess { emitOrderResult(feedbackRecord, result) }
                                    // A failed share replaces the successful rating result, so
                                    // SendFeedbackError is dispatched though the rating request
                                    // itself succeeded.
                                    shared.exceptionOrNull()?.let { emitOrderResult(feedbackRecord, kotlin.Result.failure(it)) }
                                }
                            } else {
                                emitOrderResult(feedbackRecord, result)
                            }
                        }
                        route.exceptionOrNull()?.let { emitOrderResult(feedbackRecord, kotlin.Result.failure(it)) }
                    }
                }
                details.exceptionOrNull()?.let { emitOrderResult(feedbackRecord, kotlin.Result.failure(it)) }
            }
        }
    }

    /**
     * A failure becomes SendFeedbackError with the record's order id; a success becomes
     * SendFeedbackDone with the response's order. getOrThrow cannot throw here because the failure
     * case is taken first.
     */
    fun emitOrderResult(feedbackRecord: RateJourneyResult, result: kotlin.Result<OrderResponse>) {
        val orderId = feedbackRecord.order_id

        val orderFlowEvent = result.exceptionOrNull()
            ?.let {
                val error = it.toError()
                OrderFlowEvent.SendFeedbackError(error, orderId)
            } ?: OrderFlowEvent.SendFeedbackDone(result.getOrThrow().order)

        dispatch(orderFlowEvent)
    }

    /**
     * The confirm request's outcome as one event (the first commit's PaymentRetryFunction): the created
     * order, a retry through 3-D Secure when the server asks for it and the feature is on, or the error.
     */
    private fun confirmed(request: OrderConfirmRequest, rideContext: RideContext, result: kotlin.Result<OrderResponse>) {
        val paymentMethodId = request.paymentMethodId
        val analyticsData = request.analyticsData
        val event = result.fold(
            { OrderFlowEvent.OrderConfirmDone(it.order, analyticsData, rideContext) },
            {
                val apiError = it.toError()
                // A 3-D Secure retry needs all three: the toggle on, apiError.contains reporting
                // three_ds_payment_required, and a Struct error, whose struct gives the failed
                // payment. The same error with the toggle off becomes OrderConfirmError.
                if (FeatureToggles.get("customerInitiatedTransactionForOrder").isEnabled &&
                    apiError.contains("three_ds_payment_required") && apiError is WheelyApiError.Struct
                ) {
                    OrderFlowEvent.OrderRetryWith3DS(
                        paymentMethodId, apiError, rideContext, analyticsData, apiError.struct.failedPayment,
                        CheckOrderAfter3DS(rideContext),
                    )
                } else {
                    OrderFlowEvent.OrderConfirmError(paymentMethodId, apiError, rideContext, analyticsData)
                }
            }
        )
        dispatch(event)
    }
}

/**
 * Written from its caller (OrderActionReducer2, the first commit's `MapFactory(7, rideContext)`, a lambda no
 * file holds): what to send once 3-D Secure has verified the payment, the ride's order check again with the
 * failed payment's id (a guess: ScreenAction4.CheckOrder is the one action that carries it).
 */
data class CheckOrderAfter3DS(val context: RideContext) : DispatchFlag {
    /**
     * The failed payment id may be null and is passed on as it is.
     */
    fun action(failedPaymentId: String?): Action = ScreenAction4.CheckOrder(context, failedPaymentId)
}
