/*
 * Maps an order state to the pickup status shown for it. Pickup and confirmation states choose
 * among drag, progress, no-data, prebook, pickup-time and ETA statuses from the services state and
 * the selected service. Active orders choose from the order's progress. Only these three state
 * kinds are handled, and any other ends in NoWhenBranchMatchedException.
 */
package unnamed

import kotlin.time.DurationUnit

public object RideStatusMapper {

    @JvmStatic
    public fun mapRideState(data: OrderState2): PickupStatus {
        val state = data
        // Checks run in priority order: dragging beats loading, loading beats missing data, and a
        // prebook-only service wins over an ETA. Example: not dragging, services Done, pickup not
        // loading, and an available service that accepts only prebookings gives PrebookStatus even
        // when an ETA exists.
        if (state is OrderState2.Pickup) {
            if (state.dragging) {
                return PickupStatus.DragAndDropStatus
            }
            val servicesState = state.servicesState
            if (servicesState.status is LoadState3.Loading) {
                return PickupStatus.ProgressStatus
            }
            if (state.pickupLoading) {
                return PickupStatus.ProgressStatus
            }
            // Any status other than Done that is not Loading gives no data.
            if (servicesState.status != LoadState3.Done) {
                return PickupStatus.NoDataStatus
            }
            val selectedService = PrebookingUtils.selectedService(servicesState)
            // A missing selection and a service that is not available by its labels both give no
            // data.
            if (selectedService == null || !selectedService.getService().isAvailableByLabels()) {
                return PickupStatus.NoDataStatus
            }
            return if (selectedService.acceptsOnlyPrebookings()) {
                PickupStatus.PrebookStatus
            } else {
                if (selectedService.getService_availability().hasEta()) {
                    PickupStatus.EtaStatus(EtaMinutes.getEtaInMinutesClamped(selectedService))
                } else {
                    PickupStatus.NoDataStatus
                }
            }
        }
        if (state is OrderState2.Confirmation) {
            val servicesState1 = state.servicesState
            // Unlike Pickup, loading and unfinished statuses matter only when the service list is
            // empty, so a non-empty list is used even while the status is Loading.
            if (servicesState1.services.isEmpty() && servicesState1.status is LoadState3.Loading) {
                return PickupStatus.ProgressStatus
            }
            if (servicesState1.services.isEmpty() && servicesState1.status !is LoadState3.Done) {
                return PickupStatus.NoDataStatus
            }
            val selectedService1 = PrebookingUtils.selectedService(servicesState1)
            if (selectedService1 == null || !selectedService1.getService().isAvailableByLabels()) {
                return PickupStatus.NoDataStatus
            }
            // A confirmation pickup time flag, dragging or a prebook-only service each switch to
            // time display: the pickup time when one is set, otherwise PrebookStatus. Here
            // dragging never gives DragAndDropStatus, unlike in Pickup.
            if (state.hasConfirmationPickupTime || state.dragging || selectedService1.acceptsOnlyPrebookings()) {
                val pickupTime = state.confirmationPickupTime
                return if (pickupTime != null) {
                    PickupStatus.PickupTimeStatus(pickupTime.dateTime)
                } else {
                    PickupStatus.PrebookStatus
                }
            }
            if (selectedService1.getService_availability().hasEta()) {
                return PickupStatus.EtaStatus(EtaMinutes.getEtaInMinutesClamped(selectedService1))
            }
            return PickupStatus.NoDataStatus
        }
        if (state is OrderState2.ActiveOrder) {
            val order = state.order
            // Searching for a driver gives no data. Accepted orders show the pickup time when
            // pickup-at-instant or flight tracking applies, otherwise the order's ETA. Arrived
            // gives ArrivedStatus, and on the way prefers state.etaDuration over the order's ETA.
            return if (OrderStatusUtils.isSearchingForDriver(order)) {
                PickupStatus.NoDataStatus
            } else {
                if (OrderStatusUtils.isAccepted(order)) {
                    if (state.hasPickupAtInstant || state.hasFlightTracking) {
                        val pickupTime = OrderStatusUtils.getPickupTime(order)
                        if (pickupTime != null) {
                            PickupStatus.PickupTimeStatus(pickupTime)
                        } else {
                            PickupStatus.PrebookStatus
                        }
                    } else {
                        if (order.getPickupEta() != null) {
                            PickupStatus.EtaStatus(EtaMinutes.getEtaInMinutesClamped(order))
                        } else {
                            PickupStatus.NoDataStatus
                        }
                    }
                } else if (OrderStatusUtils.isArrived(order)) {
                    PickupStatus.ArrivedStatus
                } else if (OrderStatusUtils.isOnTheWay(order)) {
                    val duration = state.etaDuration
                    if (duration != null) {
                        // The duration is cut to whole seconds before conversion, so 150.7 s is
                        // passed as 150.
                        PickupStatus.EtaStatus(EtaMinutes.secondsToMinutesClamped(duration.toLong(DurationUnit.SECONDS).toInt()))
                    } else {
                        if (order.getPickupEta() != null) {
                            PickupStatus.EtaStatus(EtaMinutes.getEtaInMinutesClamped(order))
                        } else {
                            PickupStatus.NoDataStatus
                        }
                    }
                } else {
                    PickupStatus.NoDataStatus
                }
            }
        }
        // Reached only for state kinds other than the three handled above.
        throw NoWhenBranchMatchedException()
    }
}
