/*
 * Holds one immutable snapshot of the ride catalog: its target, route and content states, an
 * optional location-picker modal, a place being resolved, recent search targets and a search
 * session id.
 */
package unnamed

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRouteState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogContentState
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.app.architecture.screens.home.ride.catalog.PickLocationState

data class CatalogState(
  val catalogContext: CatalogTarget,
  val routeState: CatalogRouteState,
  val contentState: CatalogContentState,
  val modalState: PickLocationState?,
  val resolvingSite: Place?,
  val searchableRecents: List<SearchTarget>?,
  val searchSessionId: String
)
