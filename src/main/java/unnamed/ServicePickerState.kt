/*
 * Holds the picker's selected and default service ids, the loaded services, their load status and
 * whether a deeplink asked to show the picker. A new state starts empty and loading.
 */
package unnamed

import com.ixratia.app.obj.ServiceOffer

data class ServicePickerState(
    val selectedServiceId: String? = null,
    val defaultServiceId: String? = null,
    val showServicePickerForDeeplink: Boolean = false,
    val services: List<ServiceOffer> = emptyList(),
    val status: LoadState3 = LoadState3.Loading(null),
) {
    override fun toString(): String {
        val simpleName = ServicePickerState::class.java.simpleName
        // Logs only the number of services rather than the list itself.
        return simpleName + "(selectedServiceId=" + selectedServiceId + ", defaultServiceId=" + defaultServiceId +
            ", services.size=" + services.size + ", status=" + status +
            ", showServicePickerForDeeplink=" + showServicePickerForDeeplink + ")"
    }
}
