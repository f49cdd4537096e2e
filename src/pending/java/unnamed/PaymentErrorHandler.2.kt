package unnamed

// The rest of PaymentErrorHandler (src/main): the first commit's wrong_pickup_at branch of isRelevant's classifying
// when (the early-pickup alert), which reads names no file of the build holds. It goes back before the built file's
// internal3dsRequiredCode branch, in place of the comment that stands for it, once what it names compiles (with
// the built file's joins: showError -> errorResult). Waiting on: state.order(context) (the ride's order being
// confirmed), ShowAlert, Message, textOf, AlertContent.Event and ConfirmEarlyPickup (the alert
// that offers the new pickup time). It uses java.time's Instant, LocalDateTime, ZoneOffset and
// DateTimeParseException, and R.string.confirmation_error_early_pickup_title.
// What the build has near them (no join made: the branch would still not run right): an alert with a button is a
// StateGuard action whose transition is ScreenEffect.ShowDialog(Message3, DialogButton) (ConfirmButtonReducer shows
// it; CheckoutEvent.ShowNoCoverageError is one), and textOf(res) reads like MessageText.Resource(res). The new time
// is computed as a local LocalDateTime, the form of OrderAction.ChangePickupAt's pickupAtLocal (ArrivalTime; PATCH
// orders/{id}, handled by OrderActionReducer2): ConfirmEarlyPickup, a lambda over (handler, state, order, time) whose
// body is lost, may send it. But order(context) must give an order (checkNotNull) when the confirm fails, and no
// order exists for a booking whose POST orders was refused; what order(context) reads (beside activeOrder(context),
// also called here) is lost, so the branch would throw for a new ride. Nothing in the build sets a booking's
// pickup time to a given time either.

/*
                    error.contains(wrongPickupAtCode) -> {
                        val structError = error as? WheelyApiError.Struct
                        // Throws if this context has no order.
                        val order = checkNotNull(state.order(context))
                        // An unparseable new_pickup_at becomes null, which skips the early-pickup
                        // alert.
                        val newPickupAt = structError?.struct?.new_pickup_at?.let {
                            try {
                                Instant.parse(it)
                            } catch (e: DateTimeParseException) {
                                null
                            }
                        }
                        val utcOffsetSeconds = structError?.struct?.utc_offset
                        val dispatched = if (newPickupAt != null && utcOffsetSeconds != null) {
                            // utc_offset is in seconds. For example, 10800 gives +03:00, so 09:00Z
                            // is shown as 12:00 local.
                            val localPlannedPickup = LocalDateTime.ofInstant(newPickupAt, ZoneOffset.ofTotalSeconds(utcOffsetSeconds.toDouble().toInt()))
                            dispatch(ShowAlert(Message(
                                textOf(R.string.confirmation_error_early_pickup_title),
                                AlertContent.Event(ConfirmEarlyPickup(this, state, order, localPlannedPickup)),
                            )))
                            true
                        } else {
                            false
                        }

                        // Without a usable new time, the generic error is shown only when there is
                        // no active order.
                        if (!dispatched && !hasOrder) {
                            dispatch(showError(error))
                        }
                    }
*/
