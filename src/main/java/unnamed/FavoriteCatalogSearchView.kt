package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

/**
 * Search screen for favorite catalog places that rebinds whenever the selected part of AppState
 * changes.
 */
internal class FavoriteCatalogSearchView(
    private val activity: Activity,
    private val pickerContext: FavoriteCatalogMappers,
    private val coverageManager: CoverageManager,
    container: ViewGroup,
    onContentElevation: (Float) -> Unit
) : BaseScreen(container, R.layout.view_favorite_catalog_search_content),
    StateBinder {

    private val adapter: ItemsAdapter<ChatMessageViewHolder>

    init {
        val recyclerView: RecyclerView =
            view.findViewById(R.id.favorite_catalog_search_content_results)

        // FavoriteCatalogSearchContentAdapter is the app's ItemsAdapter (rows diffed by id).
        adapter = ItemsAdapter(true)

        recyclerView.run {
            RecyclerViewHelper.setUp(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@FavoriteCatalogSearchView.adapter
            ScrollElevationTracker(recyclerView, onContentElevation)
            hideKeyboardOnScroll(activity)
        }

    }

    /**
     * Reads store.state on every access and never caches a snapshot.
     */
    override val state: AppState
        get() = store.state

}
