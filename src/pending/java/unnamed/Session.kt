package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

/**
 * Lists recent items from pickerContext in a vertical RecyclerView.
 */
class Session(
    activity: Activity,
    val pickerContext: FavoriteCatalogMappers,
    container: ViewGroup,
    onContentElevation: (Float) -> Unit
) : BaseScreen(container, R.layout.view_favorite_catalog_recent_content), StateBinder {

    val adapter = ItemsAdapter<ChatMessageViewHolder>(true)

    private val siteFormatter: SiteFormatter by inject()

    val onItemClick = { item: FavoriteCatalogSection.RecentItem ->
        pickerContext.onItemPicked(item)
    }

    init {
        val recycler: RecyclerView = view.findViewById(R.id.favorite_catalog_recent_content_regular)
        RecyclerViewHelper.setUp(recycler)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = adapter
        // Reports content elevation through onContentElevation as the list scrolls.
        ScrollElevationTracker(recycler, onContentElevation)
        recycler.hideKeyboardOnScroll(activity)

        // Selects the recent items from state, passes them through unchanged, and submits them to
        // the adapter.
        bindDistinct(
            this,
            { state -> pickerContext.recentItems(state) },
            { items -> items },
            { items -> adapter.submit(items) }
        )
    }
}
