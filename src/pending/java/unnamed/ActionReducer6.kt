/*
 * Reducer that maps an action, the current feature state (possibly null) and the app state to the
 * next feature state. The result is one of the four oQ1 variants handled here, or null. Some
 * actions start a variant outright, whatever the current state. All other actions go to the
 * sub-reducer of the active variant, and a null result from that sub-reducer clears the whole
 * feature state. An action that matches nothing returns the state unchanged.
 */
package unnamed

import java.util.UUID

object ActionReducer6 : ki<oR0, oQ1, Ai> {

    override fun Code(action: oR0, state: oQ1?, appState: Ai): oQ1? {
        var featureState = state

        // The starting actions are tested before the current state, so each of them replaces
        // whatever variant is active.
        if (action is DQ1.CoM3) {
            val orderID = action.F
            val extraInfo = O43.Code(orderID)
            val pickUpAddress = action.Code
            val autoApplyPromoCode = action.B
            val confirmationState = e8(pickUpAddress, autoApplyPromoCode, false)

            featureState = oQ1.lPt7(
                aR1(
                    null,
                    null,
                    pickUpAddress,
                    true,
                    false,
                    orderID,
                    extraInfo,
                    action.L,
                    action.Z,
                    null,
                    confirmationState
                )
            )
        } else if (action is DQ1.lPt7) {

            // This branch and the Ln2.com9 branch differ only in the Nn2 mode passed to Sn2.L:
            // DETAILS_ONLY here, NORMAL below.
            val confirmationState = Sn2.L(action.Code, action.C, appState, Nn2.DETAILS_ONLY)
            featureState = oQ1.CoM3(confirmationState)
        } else if (action is Ln2.com9) {

            val confirmationState = Sn2.L(action.Code, action.C, appState, Nn2.NORMAL)
            featureState = oQ1.CoM3(confirmationState)
        } else if (action is su.com9) {

            // Builds a new c6 with no arguments instead of keeping the current cart.
            val cartState = c6()
            featureState = oQ1.cON(cartState)
        } else if (action is p50.lPt7) {

            featureState = oQ1.cON(action.Code)
        } else if (action is DQ1.com9) {

            featureState = oQ1.com9(action.Code)
        } else if (action is z90.cOm6) {
            // If rc2.j gives null, or no entity has id equal to action.Code, or no default pickup
            // is found, featureState keeps its incoming value.
            val vendorId = action.C
            val rawEntities = rc2.j(appState, vendorId)
            if (rawEntities != null) {
                val vendor = (rawEntities.Code as Iterable<*>).find {
                    (it as com.ixratia.app.obj.CoM3).id == action.Code
                } as com.ixratia.app.obj.CoM3?
                if (vendor != null) {
                    // Falls back to rc2.q(appState, vendorId)?.Code() only when JO.n0 gives null;
                    // if both are null, the update is skipped.
                    val defaultPickup = JO.n0(vendor.default_pickups) ?: rc2.q(appState, vendorId)?.Code()
                    val orderId = yz2.v(appState)?.let {
                        sH0.g(it)
                    }

                    if (defaultPickup != null) {
                        // requireNotNull throws IllegalArgumentException when Oh0.Code(...).C is
                        // null. A missing button text becomes an empty string, and each build gets
                        // a new random UUID string.
                        featureState = oQ1.com9(
                            X90(
                                vendor.id,
                                vendor.title,
                                vendor.text,
                                vendor.utc_offset,
                                vendor.icon,
                                vendor.fare,
                                vendor.fare_details,
                                vendor.description,
                                vendor.url,
                                vendor.images,
                                defaultPickup,
                                null,
                                requireNotNull(
                                    Oh0.Code(
                                        action.Z,
                                        vendor.service_availability,
                                        NW2.C(null, null, vendor.utc_offset),
                                        false,
                                        30
                                    ).C
                                ),
                                W90.getTimeRange(vendor),
                                null,
                                null,
                                vendor.button ?: "",
                                null,
                                UUID.randomUUID().toString(),
                                vendor.class_2,
                                false,
                                vendor.out_of_stock,
                                vendor.membership,
                                vendor.popup,
                                orderId,
                                vendor.delivery_interval_delay,
                                Mq0(vendor.timezone, vendor.service_availability, vendor.city_name)
                            )
                        )
                    }
                }
            }
        } else if (featureState is oQ1.lPt7) {
            val carState = featureState
            var subState: aR1? = carState.C
            // Only rR0 actions reach QQ1.C, after U20.g.m is called with the action and that
            // reducer; any other action leaves subState as it was.
            if (action is rR0) {
                U20.g.m(action, QQ1.C)
                subState = QQ1.C.Z(action, subState)
            }

            // A null sub-state gives a null feature state, not an empty lPt7. For example, if
            // QQ1.C.Z returns null, the reducer returns null.
            featureState = if (subState != null) oQ1.lPt7(subState) else null
        } else if (featureState is oQ1.CoM3) {
            val carState = featureState
            var subState: Tn2? = carState.C
            if (action is nS0) {
                val reducer = Sn2.C
                U20.g.m(action, reducer)
                subState = reducer.Code(
                    action,
                    subState,
                    appState
                )
            }

            // Uses the same null rule as the lPt7 branch.
            featureState = if (subState != null) oQ1.CoM3(subState) else null
        } else if (featureState is oQ1.cON) {
            val cartState = featureState.C
            // jH0.C is matched by equality, not by type. If Z5.C returns a cart equal to the
            // current one, the feature state becomes null; otherwise the new cart is wrapped.
            if (action == jH0.C) {

                val reducedCart = Z5.C(jH0.C, cartState, appState)

                featureState = if (reducedCart != cartState) oQ1.cON(reducedCart) else null
            } else if (action is G5.com9) {
                featureState = null
            } else {
                var cart: c6 = cartState
                // Only bO0 actions reach Z5.C.Code; any other action re-wraps the same cart.
                if (action is bO0) {
                    U20.g.m(action, Z5.C)
                    cart = Z5.C.Code(
                        action,
                        cart,
                        appState
                    )
                }

                featureState = oQ1.cON(cart)
            }
        } else if (featureState is oQ1.com9) {
            val vendorState = featureState

            // kF1.PrN clears the vendor state; every other action keeps or updates it.
            if (action !is kF1.PrN) {
                var vendor: X90? = vendorState.C
                if (action is lP0) {
                    U20.g.m(action, V90.C)
                    vendor = V90.C.Code(
                        action,
                        vendor,
                        appState
                    )
                }

                // A null vendor from V90.C clears the whole feature state.
                featureState = if (vendor != null) oQ1.com9(vendor) else null
            } else {
                featureState = null
            }
        }

        // If no branch matched, the state comes back as received, including null.
        return featureState

    }
}
