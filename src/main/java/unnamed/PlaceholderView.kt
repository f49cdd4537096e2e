// Written from its callers: ViewHolderFactory (the home ride stack's view for RideListItem.Placeholder).
package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R

/** The home screen's empty ride view, shown while several orders are active. */
class PlaceholderView(container: ViewGroup) : BaseScreen(container, R.layout.view_ride_placeholder)
