package com.ixratia.app.architecture.screens.home.ride.catalog

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import unnamed.AppState
import unnamed.BaseScreen
import unnamed.ChatMessageViewHolder
import unnamed.ItemIdAssigner
import unnamed.ItemsAdapter
import unnamed.RideContext
import unnamed.ScrollElevationTracker
import unnamed.StateBinder
import unnamed.hideKeyboardOnScroll

/**
 * The catalog's regular content: the list of recent and favourite places under the route points.
 *
 * Its parts that name types no file holds wait in src/pending/java/.../catalog/RegularCatalogContent.2.kt:
 * the list's setup (RecyclerViewSetup), the site formatter, and the render of the rows (its render data, the
 * breadcrumb and CatalogStateCollector with the rows it builds).
 */
class RegularCatalogContent(
    activity: Activity,
    internal val rideContext: RideContext,
    container: ViewGroup,
    onContentElevation: (Float) -> Unit
) : BaseScreen(
    container,
    R.layout.view_catalog_content_regular
), StateBinder {

    internal val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    // Read by CatalogStateCollector, which numbers the rows it builds.
    internal val contentState = ItemIdAssigner()

    override val state: AppState
        get() = store.state

    init {
        with(rootView.findViewById<RecyclerView>(R.id.catalog_recent_content_regular)) {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside `with` a bare `adapter` means the
            // RecyclerView's own property, and the assignment would then do nothing.
            adapter = this@RegularCatalogContent.adapter
            // Registers itself on the list to report content elevation changes
            ScrollElevationTracker(this, onContentElevation)
            hideKeyboardOnScroll(activity)
        }
    }
}
