package unnamed

// The rest of RideCatalogReducer (src/main/java/unnamed/RideCatalogReducer.kt): the branch of isRelevant's
// `when (target)` that builds the catalog of a delivery's confirmation. It goes back before its `else` once what it
// reads compiles: getRouteInfo (the delivery: pickup, deliverTo; in no file), and a RoutePointState for the empty
// deliver-to cell (isSelected, siteTarget and isHidden have no default in the build); toRegularOrigin is
// SearchOrigin.RegularOrigin, and the nine-argument createRoutePointState is SearchOrigin.createRoutePointState.
// resolveCatalogTarget gives no DeliveryConfirmation until its own check for it comes in (CatalogRoutePoints.2.kt).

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
