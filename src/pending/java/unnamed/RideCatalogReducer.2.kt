package unnamed

// The rest of RideCatalogReducer (src/main/java/unnamed/RideCatalogReducer.kt): the branches of isRelevant's
// `when (target)` that build the catalog of an active ride and of a delivery's confirmation. They go back before its
// `else` once what they read compiles: getRidePoint (the ride's order: status, pickup, dropoff, stops), getRouteInfo
// (the delivery: pickup, deliverTo), SearchOrigin's toRegularOrigin, RideCatalogItemFactory (pending, Java), the
// nine-argument createRoutePointState (the build's is SearchOrigin.createRoutePointState), and a RoutePointState for
// the empty deliver-to cell (isSelected, siteTarget and isHidden have no default in the build). resolveCatalogTarget
// gives neither target until its own checks for them come in (CatalogRoutePoints.2.kt).

                    is CatalogTarget.ActiveRide -> {
                        val activeRideTarget = target
                        // Rebuilds stops from the live ride, so the ride's own status string
                        // decides the catalog status below.
                        getRidePoint(appState, rideContext)?.let { rideUpdate ->
                        val activeItems = combineStops(rideUpdate.pickup.toRegularOrigin(),
                            rideUpdate.dropoff?.toRegularOrigin(),
                            rideUpdate.stops?.map {
                                it.toRegularOrigin()
                            })
                            // Unrecognised ride statuses give a null status, which skips the
                            // analytics event but still opens the catalog.
                            CatalogUpdate(
                                items = CatalogRouteState(
                                    points = CatalogRouteState.RoutePointsBuilder.buildRoutePoints(
                                        items = activeItems,
                                        factory = RideCatalogItemFactory(activeRideTarget, activeItems.size - 1, siteFormatter, rideUpdate, this)
                                    )
                                ),
                                status = when (rideUpdate.status) {
                                    "looking_for_drivers" -> RideStatus.LookingForDriver
                                    "accepted" -> RideStatus.Accepted
                                    "on_the_way" -> RideStatus.OnTheWay
                                    "arrived" -> RideStatus.Arrived
                                    else -> null
                                },
                                analyticsType = StopType2.Dropoff
                            )
                        }

                    }

                    is CatalogTarget.DeliveryConfirmation -> {
                        // Delivery always shows exactly pickup and deliver-to. A missing
                        // destination becomes an empty editable cell with a hint.
                        getRouteInfo(appState, rideContext)?.let { item ->
                            val items = listOf(
                                createRoutePointState(
                                    item.pickup.toRegularOrigin(),
                                    CatalogSession.PICKUP,
                                    false,
                                    siteFormatter,
                                    AddRemoveAction.NONE,
                                    false,
                                    false,
                                    true,
                                    null
                                ),
                                item.deliverTo?.let {
                                    createRoutePointState(
                                        it.toRegularOrigin(),
                                        CatalogSession.POINT1,
                                        true,
                                        siteFormatter,
                                        AddRemoveAction.NONE,
                                        false,
                                        false,
                                        false,
                                        null
                                    )
                                } ?: RoutePointState(
                                    type = CatalogSession.POINT1,
                                    text = "",
                                    hint = R.string.delivery_deliver_to_hint,
                                    isEnabled = true,
                                    addRemoveState = AddRemoveAction.NONE
                                )
                            )
                            // Pads to five slots with nulls, matching the slot layout used for the
                            // other targets.
                            CatalogUpdate(
                                items = CatalogRouteState(listOf(items[0], items[1], null, null, null)),
                                status = RideStatus.Pickup,
                                analyticsType = StopType2.Dropoff
                            )
                        }

                    }
