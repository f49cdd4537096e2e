/*
 * Turns payment and ride actions into analytics. Some branches only record a screen or payment
 * action on Analytics.orderTracker. Others build an AnalyticsEvent addressed to a single provider
 * and send it by launching a SendEventTask in Analytics.scope. Event parameters start as key-value
 * pairs, pass through EventParamFilter and EventParamMapper, and are copied into an
 * insertion-ordered map that is wrapped read-only.
 */
package unnamed

/**
 * The when tests types in order and has no else, so only the first matching branch runs, and an
 * unmatched action records nothing.
 */
fun handleAction(action: HasPaymentMethod, state: AppState) {
    when {
        action is MainScreenAction.OpenPayment -> {
            Analytics.orderTracker.trackScreen(RideStatus2.Menu2)
        }

        action is UiAction.SelectPaymentMethodForConfirmation -> {
            // This event carries no parameters, and it is launched before the confirmation screen
            // is tracked.
            val event = AnalyticsEvent(
                "Ride - Confirmation - Select Payment",
                null,
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
            Analytics.orderTracker.trackScreen(RideStatus2.Confirmation)
        }

        action is UiAction.SelectPaymentMethodForActiveRide -> {
            // A missing ride point or an unlisted status gives null, which is still passed to
            // trackScreen.
            val status = state.getRidePoint(action.rideContext)?.status
            val rideStatus = when (status) {
                "accepted" -> RideStatus2.Accepted
                "arrived" -> RideStatus2.Arrived
                "on_the_way" -> RideStatus2.OnTheWay
                "done" -> RideStatus2.Done
                "looking_for_drivers" -> RideStatus2.LookingForDrivers
                "serving" -> RideStatus2.OnBoard
                "car_not_found" -> RideStatus2.CarNotFound
                else -> null
            }
            Analytics.orderTracker.trackScreen(rideStatus)
        }

        action is OrderFlowEvent.ChangePaymentMethodDone -> {
            // Without an order user, this action records nothing.
            val user = state.getOrderUser() ?: return
            // If no payment method has the action's id, name and type stay null and enter the
            // parameters as null values.
            val paymentMethod = user.payment_methods?.find { it.id == action.paymentMethodId }
            val name = paymentMethod?.paymentMethodName
            val type = paymentMethod?.type
            // Only the "card" and "invoice" types map to a PaymentType; any other type, or none,
            // gives null.
            val paymentType = when (type) {
                "card" -> PaymentType.Card2
                "invoice" -> PaymentType.Invoice
                else -> null
            }
            val params = EventParamMapper.map(
                EventParamFilter.filter(
                    ArrayUtils.asSequence(
                        arrayOf<KeyValue<*, *>>(
                            KeyValue("source", PaymentScreenSource.Payments),
                            KeyValue("type", paymentType),
                            KeyValue("name", name)
                        )
                    )
                )
            )
            // The copy applies the mapper's transformer to each source item; LinkedHashMap keeps
            // parameter order, and a repeated key keeps its last value.
            val map = LinkedHashMap<Any?, Any?>()
            for (item in params.source) {
                val pair = params.transformer.invoke(item) as KeyValue<*, *>
                map[pair.key] = pair.value
            }
            val event = AnalyticsEvent(
                "Payments - Payment Method - Switch",
                MapUtils.toReadOnly(map),
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }

        action is UiAction2.Open -> {
            Analytics.orderTracker.trackPaymentScreen(PaymentState.PaymentMethod)
        }

        action is InvoiceScreenAction.Open -> {
            Analytics.orderTracker.trackPaymentScreen(PaymentState.Invoice)
        }

        action is PaymentsScreenAction.Open -> {
            Analytics.orderTracker.trackPaymentScreen(PaymentScreenSource.Payments)
        }

        action is UiAction2.SelectInvoice -> {
            // An unknown id yields an empty name rather than null.
            val paymentMethod = state.orderUser?.findPaymentMethodById(action.selection.paymentMethodId())
            Analytics.orderTracker.trackPaymentAction(
                PaymentState.PaymentMethod,
                PaymentType.Invoice,
                paymentMethod?.paymentMethodName ?: ""
            )
        }

        action is UiAction2.SelectCard -> {
            val paymentMethod = state.orderUser?.findPaymentMethodById(action.selection.paymentMethodId())
            // Only an isCorporate of exactly true reports CorporateCard; false or a missing method
            // reports Card2.
            Analytics.orderTracker.trackPaymentAction(
                PaymentState.PaymentMethod,
                if (paymentMethod?.isCorporate == true) PaymentType.CorporateCard else PaymentType.Card2,
                paymentMethod?.paymentMethodName ?: ""
            )
        }

        action is PaymentAction3.DeleteSucceeded -> {
            // source comes from the action's context, and type is always Card2, whatever the
            // deleted method's own type.
            val params = EventParamMapper.map(
                EventParamFilter.filter(
                    ArrayUtils.asSequence(
                        arrayOf<KeyValue<*, *>>(
                            KeyValue("source", action.context),
                            KeyValue("type", PaymentType.Card2),
                            KeyValue("name", action.paymentMethod.paymentMethodName)
                        )
                    )
                )
            )
            val map = LinkedHashMap<Any?, Any?>()
            for (item in params.source) {
                val pair = params.transformer.invoke(item) as KeyValue<*, *>
                map[pair.key] = pair.value
            }
            val event = AnalyticsEvent(
                "Payments - Payment Method - Delete - Success",
                MapUtils.toReadOnly(map),
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }

        action is PaymentAction3.DeleteFailed -> {
            // The failure event differs from the success event only by its name and an extra
            // reason key whose value is always null.
            val params = EventParamMapper.map(
                EventParamFilter.filter(
                    ArrayUtils.asSequence(
                        arrayOf<KeyValue<*, *>>(
                            KeyValue("source", action.context),
                            KeyValue("type", PaymentType.Card2),
                            KeyValue("name", action.paymentMethod.paymentMethodName),
                            KeyValue("reason", null)
                        )
                    )
                )
            )
            val map = LinkedHashMap<Any?, Any?>()
            for (item in params.source) {
                val pair = params.transformer.invoke(item) as KeyValue<*, *>
                map[pair.key] = pair.value
            }
            val event = AnalyticsEvent(
                "Payments - Payment Method - Delete - Fail",
                MapUtils.toReadOnly(map),
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }

        action is CardOwnershipAction.Update -> {
            val paymentMethod = state.orderUser?.findPaymentMethodById(action.paymentMethodId)
            // Unlisted event strings give a null profile type.
            val profileType = when (action.event) {
                "personal" -> ProfileType.Personal
                "corporate" -> ProfileType.Corporate
                else -> null
            }
            // Unlike the switch event above, name falls back to an empty string here instead of
            // staying null.
            val name = paymentMethod?.paymentMethodName
                ?: ("")
            val params = EventParamMapper.map(
                EventParamFilter.filter(
                    ArrayUtils.asSequence(
                        arrayOf<KeyValue<*, *>>(
                            KeyValue("source", PaymentState.PaymentMethod),
                            KeyValue("type", profileType),
                            KeyValue("name", name)
                        )
                    )
                )
            )
            val map = LinkedHashMap<Any?, Any?>()
            for (item in params.source) {
                val pair = params.transformer.invoke(item) as KeyValue<*, *>
                map[pair.key] = pair.value
            }
            val event = AnalyticsEvent(
                "Payments - Payment Method - Type - Switch",
                MapUtils.toReadOnly(map),
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }

        action is BusinessAccountAction.Open -> {
            // Both business-account events below carry no parameters.
            val event = AnalyticsEvent(
                "Payments - Business Account - Open",
                null,
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }

        action is UiAction2.OpenBusinessAccount -> {
            val event = AnalyticsEvent(
                "Payments - Payment Method - Business Account - Open",
                null,
                ListUtils.listOf(AnalyticsProvider.SNOWPLOW)
            )
            EventDispatcher.launch(Analytics.scope, null, null, SendEventTask(event, null), 3)
        }
    }
}
