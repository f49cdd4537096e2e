/*
 * Store events for site selection: a new position, a new site target, or a network error that may
 * be null. Each case is a data class, so equality covers its single field, and each toString takes
 * the class name from ClassNameUtils.nameOf rather than the default data class form.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

public sealed class SiteSelectionEvent : ContractTypes, StoreEvent {
    public data class PositionChanged(override val position: GeoPoint) : SiteSelectionEvent(), ContractTypes.ResultProvider {
        override fun toString(): String {
            return "${ClassNameUtils.nameOf(PositionChanged::class)}(position=$position)"
        }
    }

    public data class SiteTargetChanged(override val siteTarget: SearchOrigin) : SiteSelectionEvent(), ContractTypes.NodeHolder {
        override fun toString(): String {
            return "${ClassNameUtils.nameOf(SiteTargetChanged::class)}(siteTarget=$siteTarget)"
        }
    }

    public data class NetworkErrorEvent(val networkError: WheelyApiError?) : SiteSelectionEvent(), ContractTypes.FlagMarker {
        override fun toString(): String {
            return "${ClassNameUtils.nameOf(NetworkErrorEvent::class)}(networkError=$networkError)"
        }
    }
}
