package unnamed

// The rest of PreloadReducer's OrdersPreloaded branch (PreloadReducer.kt holds the rest): a deep link that opened the
// app on the splash. Waits: its links join the build's LinkData (DeepLink.NewOrder → LinkData.Request, SelectService
// → Pickup, WithCode → CodeLink), but DeepLink.Home and DeepLink.Payment(value), Commands.Open(ScreenContext.Main),
// PaymentActions.create, EntryPoints.Link, AppFunctions.scheduleAction, Locations.Address, ServiceLookup, PendingCode
// and AppState.userLocation are in no file, and OrderEvent.Load's deep-link state is reduced only in the pending
// OrderStateReducer (its OrderState.Route/Map/... shapes are in no file either).

                if (intentAction is IntentAction.DeepLinkOpened) {
                    var resolvedServiceId: String? = null
                    var link = intentAction.link
                    if (link is DeepLink.NewOrder) {
                        // A new order without a pickup falls back to an address at the user's
                        // current location.
                        val pickup = link.pickup ?: Locations.Address(
                            null, appState.userLocation, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, 32765, null
                        )
                        var serviceId = link.serviceId
                        // A blank serviceId is resolved through serviceKey; if the lookup fails,
                        // serviceId becomes null.
                        if (serviceId == null || serviceId.isBlank()) {
                            val serviceKey = link.serviceKey
                            if (serviceKey != null && !serviceKey.isBlank()) {
                                val service = ServiceLookup.findService(serviceOptions, serviceKey)
                                if (service != null) {
                                    resolvedServiceId = service.id
                                }
                            }
                            serviceId = resolvedServiceId
                        }
                        link = DeepLink.NewOrder(pickup, link.dropoff, link.schedule, link.label, serviceId, link.serviceKey)
                    } else if (link is DeepLink.SelectService) {
                        val serviceId = link.serviceId
                        val serviceKey = link.serviceKey
                        // For service selection an explicit id wins over the key.
                        if (serviceId != null && !serviceId.isBlank()) {
                            resolvedServiceId = serviceId
                        } else if (serviceKey != null && !serviceKey.isBlank()) {
                            val service = ServiceLookup.findService(serviceOptions, serviceKey)
                            if (service != null) {
                                resolvedServiceId = service.id
                            }
                        }
                        link = DeepLink.SelectService(serviceKey, resolvedServiceId, link.confirmed)
                    }
                    val code = (link as? DeepLink.WithCode)?.code
                    // A blank code counts as no code.
                    val pendingCode = if (code != null && !code.isBlank()) {
                        PendingCode.Present(code)
                    } else {
                        PendingCode.None
                    }
                    // The preloaded state is dispatched before the follow-ups below.
                    dispatch(PreloadActions.preloaded(session, ordersState, serviceOptions, paymentState, link, pendingCode, null, 64))
                    if (link == DeepLink.Home) {
                        dispatch(Commands.Open(ScreenContext.Main))
                    } else if (link is DeepLink.Payment) {
                        dispatch(PaymentActions.create(null, link.value, null, EntryPoints.Link, false, 101))
                    } else if (link is DeepLink.NewOrder && link.schedule != null) {
                        dispatch(AppFunctions.scheduleAction())
                    }
                }
