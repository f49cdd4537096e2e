// Waits (tried in this pass): BaseMap, ProfileUpdate, ConfirmationSheet.stateFactory, iModal, ViewMode in no file; DispatchFunction4, DispatchingFunction2, PaymentMethodsSheet2 pending; SerialDescriptorImpl excluded. (Case 7, the driver route's callback, is written inline in RouteSync.refreshRoutes.)
package unnamed

import android.webkit.WebView
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError
import com.ixratia.uilib2.components.NavigationBar

/**
 * A single function object serving several callbacks. caseIndex selects the branch, captured holds
 * that branch's receiver, and p1 is the call's argument. Any index without its own branch runs the
 * final WebView branch.
 */
class LambdaDispatch(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val o = p1
        val o1 = captured
        when (caseIndex) {
            0 -> {
                val entry = o as Map.Entry<*, *>
                val lpt = o1 as BaseMap<*, *>

                val key = entry.key
                val value = entry.value
                // A key or value that is the captured map itself prints as "(this Map)" instead of
                // the map, which prevents endless recursion when a map contains itself. For
                // example, an entry whose key is "a" and whose value is the map itself prints
                // "a=(this Map)".
                return "${if (key === lpt) "(this Map)" else key}=${if (value === lpt) "(this Map)" else value}"
            }

            1 -> {
                val screen = o1 as AddCardScreen

                // Builds a holder over the screen's modal container. Its client is created from
                // the screen's component and a DispatchFunction4 with case 2 that captures the
                // same screen.
                return CountrySearchViewHolder(
                    screen.modalContainer,
                    NetworkClient.createWithDefaults(
                        screen.component,
                        DispatchFunction4(2, screen),
                        1,
                    ),
                )
            }

            // Case 2, ChatReducer's push-unregistered callback, stands inline in ChatReducer (onPushUnregistered).

            // Case 3's host stands in ConfirmationSheet (newFlow, keyed on the build's AddressResult.NewFlow), with the
            // sheet's component: sheet.iModal is its modalViewContainer; sheet.stateFactory is in no file and
            // DispatchingFunction2 case 1 (the scope's module) is pending.
            3 -> {
                val address = o as AddressResult.Content
                val sheet = o1 as ConfirmationSheet

                // Pairs the sheet's modal with a state created from the idle state, and the
                // address data and ride context are passed to DispatchingFunction2 case 1.
                return ScreenStateHolder(
                    sheet.iModal,
                    sheet.stateFactory.create(
                        ConfirmationSheet.IdleState,
                        DispatchingFunction2(address.data, 1, sheet.rideContext),
                    ),
                )
            }

            // Case 4, the support sheet over the support chat's activity, stands inline in
            // IntercomIntegration (attachSupportSheet).

            5 -> {
                // The pair arrives untyped, so visibility is checked with == true and null or
                // false skips the scroll.
                val (isSheetVisible, state) = o as Pair<*, *>
                val holder = o1 as PickupSheetViewHolder
                val servicesState = state as ServicePickerState?

                if (isSheetVisible == true && servicesState != null) {
                    // Linear search for the position of the selected service id, left at -1 if
                    // there is no match. For example, ids [a, b, c] with b selected give 1.
                    var selectedIndex = -1
                    var i = 0
                    for (service in servicesState.services) {
                        if (service.service.id == servicesState.selectedServiceId) {
                            selectedIndex = i
                            break
                        }
                        i++
                    }
                    // Scrolls only to a position that the list currently holds, so a state that is
                    // ahead of the adapter does nothing.
                    if (selectedIndex >= 0 && selectedIndex < holder.servicesLayoutManager.itemCount()) {
                        holder.servicesScrollHelper.scrollTo(
                            selectedIndex,
                            true,
                            true,
                        )
                    }
                }
                return Unit
            }

            6 -> {
                return RideContextKt.getRideState(
                    o as AppState,
                    (o1 as RideScreen2).rideContext,
                )
            }

            7 -> {
                // A success that holds a Route dispatches an update for this ride. Any other
                // success state is ignored, and a failure is logged.
                val result2 = o as Result<*>
                if (result2.isSuccess) {
                    val state = result2.getOrNull() as DriverRouteState
                    if (state is DriverRouteState.Route) {
                        val routeSync = captured as RouteSync
                        routeSync.dispatchAction(
                            RouteAction.UpdateDriverRoute(
                                routeSync.rideContext,
                                state.driverRoute,
                            ),
                        )
                    }
                }
                val e2 = result2.exceptionOrNull()
                if (e2 != null) {
                    Logger.e(e2)
                }
                return Unit
            }

            8 -> {
                val state = o as AppState
                val orderStateDetails =
                    OrderStateKt
                        .getOrderDetails(state)

                val routeInfo = RideContextKt.getRouteInfo(
                    state,
                    (o1 as PaymentMethodsSheet2).rideContext,
                )

                // Yields the order's payment methods, the chosen method id and the route's payment
                // only when both the order details and the route info exist. Otherwise it yields
                // null.
                return if (orderStateDetails != null && routeInfo != null) {
                    Triple(
                        orderStateDetails.order.payment_methods,
                        orderStateDetails.paymentMethodId,
                        routeInfo.payment,
                    )
                } else {
                    null
                }
            }

            9 -> {
                val intValue = o as Int
                val um = o1 as SerialDescriptorImpl
                // Formats element i as "name: serialName". An index outside the descriptor's
                // elements throws.
                return "${um.elementNames[intValue]}: " + um.elementDescriptors[intValue].serialName
            }

            10 -> {
                val result3 = o as Result<*>
                val b = result3.exceptionOrNull()

                // A success becomes Loaded with the user, and a failure becomes Failed with its
                // converted error.
                val update = when {
                    b == null -> { ProfileUpdate.Loaded(result3.getOrNull() as ExtendedUser) }
                    else -> { ProfileUpdate.Failed(b.toError()) }
                }
                (o1 as ProfileActionHandler).dispatch(update)
                return Unit
            }

            else -> {
                // A WebView that can go back is shown in PAGE mode, and one at its first page is
                // shown in MODAL mode.
                val canGoBack = (o as WebView).canGoBack()
                val handler = o1 as DeepLinkHandler

                handler.navigationBar.setView(
                    if (canGoBack) {
                        NavigationBar.ViewMode.PAGE
                    } else {
                        NavigationBar.ViewMode.MODAL
                    },
                )
                return Unit
            }
        }
    }
}
