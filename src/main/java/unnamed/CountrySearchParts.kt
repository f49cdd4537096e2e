// Written from its callers: CountrySearchViewHolder (its store, actions, list items, adapter, search
// filter and view helpers); no file of the first commit holds them.
package unnamed

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.commons.architecture.countries.CountrySelectionSearch
import com.ixratia.commons.architecture.countries.CountrySelectionState
import kotlin.time.Duration.Companion.milliseconds

/**
 * The country search's own state is the countries package's CountrySelectionState: no search
 * while the search field is hidden, else the search with its query.
 */
typealias CountrySearchState = CountrySelectionState

/** The typed query; empty while no search is shown. */
val CountrySearchState.query: String
    get() = search?.query.orEmpty()

val CountrySearchState.isSearchVisible: Boolean
    get() = search != null

/** The country search's own actions, which its store reduces. */
sealed class CountrySearchViewAction : Action {
    data class ItemClicked(val item: ListItem) : CountrySearchViewAction()

    data class SetSearchVisible(val visible: Boolean) : CountrySearchViewAction()

    data class QueryChanged(val query: String) : CountrySearchViewAction() {
        /** The query is what the user types: only its length is printed. */
        override fun toString(): String = "QueryChanged(${query.length})"
    }

    data object Dismiss : CountrySearchViewAction()
}

/** Shows or hides the search field (hiding drops the query) and keeps the typed query. */
object CountrySearchReducer : Reducer<CountrySearchViewAction, CountrySearchState, CountrySearchState> {
    override fun reduce(
        action: CountrySearchViewAction,
        substate: CountrySearchState,
        context: CountrySearchState,
    ): CountrySearchState = when (action) {
        is CountrySearchViewAction.SetSearchVisible ->
            if (action.visible) CountrySearchState(substate.search ?: CountrySelectionSearch(""))
            else CountrySearchState(null)
        is CountrySearchViewAction.QueryChanged -> CountrySearchState(CountrySelectionSearch(action.query))
        is CountrySearchViewAction.ItemClicked, CountrySearchViewAction.Dismiss -> substate
    }
}

/**
 * What the search hands to the screen that opened it: the action for a chosen country, and the
 * one that closes the search (after a choice, or without one). Each host registers its own.
 */
interface CountrySearchExternalActionCreator {
    fun create(country: Country): Action

    fun close(): Action
}

/**
 * Turns the search's outcome into its host's actions: a clicked country gives the creator's
 * action for it and then its close action, a dismissal its close action. Those actions are not the search's own, so its
 * store passes them on to the parent store. Both stop the search's reducer.
 */
class ExternalActionMiddleware(
    private val creator: CountrySearchExternalActionCreator,
) : ReduxComponent<CountrySearchViewAction, CountrySearchState>() {
    override fun isRelevant(action: CountrySearchViewAction, state: CountrySearchState): Boolean =
        when (action) {
            is CountrySearchViewAction.ItemClicked -> {
                val item = action.item
                // A pick closes the search as well (each host's reducer keeps it open on the pick alone).
                if (item is CountryItem) {
                    dispatch(creator.create(item.country))
                    dispatch(creator.close())
                }
                true
            }
            CountrySearchViewAction.Dismiss -> {
                dispatch(creator.close())
                true
            }
            else -> false
        }
}

/** One row of the country list, with the stable id the adapter keys it by. */
sealed class ListItem(val id: Long)

/** A country; its phone code is shown after the name when showPhoneCode is set. */
class CountryItem(val country: Country, id: Long, val showPhoneCode: Boolean) : ListItem(id) {
    val text: String
        get() = if (showPhoneCode) "${country.name} ${country.phoneCodeWithPrefix()}" else country.name
}

/** The title over a group of countries. */
class HeaderItem(val title: String, id: Long) : ListItem(id)

/** The space between two groups. */
class DividerItem : ListItem(DIVIDER_ID) {
    private companion object {
        const val DIVIDER_ID = -1L
    }
}

/** The rows the search shows, and whether to say that nothing was found. */
class CountryListResult(val items: List<ListItem>, val showNoResults: Boolean)

/** Gives each key (a country or a group title) the same id for as long as it lives. */
class ItemIdProvider {
    private val ids = HashMap<Any, Long>()

    fun idOf(key: Any): Long = ids.getOrPut(key) { ids.size.toLong() }
}

class SearchFilter(val idProvider: ItemIdProvider) {
    companion object {
        /**
         * The countries listed first, under the list's title, before the letter groups. The first
         * commit holds no such list, so none is listed there.
         */
        val POPULAR_COUNTRY_CODES: Set<String> = emptySet()
    }
}

/** The part of a query a country's name is matched against: what stands before a "(". */
fun searchName(query: String): String = query.substringBefore('(').trim()

/** The country code given in the query in parentheses, as in "Kingdom (GB)"; empty if none. */
fun searchCode(query: String): String = query.substringAfter('(', "").substringBefore(')').trim()

/**
 * The list's adapter: headers and countries as text rows, dividers as blank space. Clicks on a
 * country go to onItemClick.
 */
class CountriesAdapter<T : ListItem>(stableIds: Boolean) : RecyclerView.Adapter<CountriesAdapter.RowHolder>() {
    var onItemClick: (T) -> Unit = {}

    private var items: List<T> = emptyList()

    init {
        setHasStableIds(stableIds)
    }

    fun submitItems(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CountryItem -> TYPE_COUNTRY
        is HeaderItem -> TYPE_HEADER
        is DividerItem -> TYPE_DIVIDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        val view = if (viewType == TYPE_DIVIDER) {
            View(context).apply { minimumHeight = dp(context, 16) }
        } else {
            TextView(context).apply {
                val padding = dp(context, 16)
                setPadding(padding, padding / 2, padding, padding / 2)
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        when (item) {
            is CountryItem -> {
                (view as TextView).text = item.text
                view.setOnClickListener { onItemClick(item) }
            }
            is HeaderItem -> {
                (view as TextView).text = item.title
                view.setOnClickListener(null)
                view.isClickable = false
            }
            is DividerItem -> Unit
        }
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_COUNTRY = 0
        const val TYPE_HEADER = 1
        const val TYPE_DIVIDER = 2

        fun dp(context: Context, value: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
    }
}

/** Runs action whenever the list's scroll state passes predicate. */
class ScrollStateListener(
    private val recyclerView: RecyclerView,
    private val predicate: (Int) -> Boolean,
    private val action: () -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (predicate(newState)) action()
    }
}

/** Lifts toolbar above list while the list is scrolled away from its top. */
fun attachToolbarShadow(toolbar: View, list: RecyclerView) {
    val elevation = 4f * toolbar.resources.displayMetrics.density
    list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            toolbar.elevation = if (recyclerView.canScrollVertically(-1)) elevation else 0f
        }
    })
}

/** The screen's lifecycle, as bindToLifecycle takes it. */
fun BaseViewHolder.viewLifecycle(): ScreenLifecycle = lifecycle

/**
 * Binds list's adapter (the one it has now) to the screen's lifecycle: attached while the screen
 * is resumed, let go of while it is paused, so a hidden screen's list does not hold its rows.
 */
fun bindToLifecycle(list: RecyclerView, lifecycle: ScreenLifecycle) {
    val adapter = list.adapter
    lifecycle.add(object : ScreenLifecycle.LifecycleEventDispatcher {
        override fun onStart() {
            if (list.adapter !== adapter) list.adapter = adapter
        }

        override fun onStop() {
            list.adapter = null
        }

        // BaseScreen.show calls onDestroy when its show transition ends: nothing to do then.
        override fun onDestroy() = Unit
    })
}

/** Fades view in (made visible first, from transparent) or out (gone at the end), over 300 ms. */
fun animateVisibility(view: View, visible: Boolean) {
    if (visible) view.alpha = 0f
    view.fade(visible, 300.milliseconds)
}

/** Asks for the soft keyboard for view at once (the suspending showKeyboard waits first). */
fun showKeyboard(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(view, 0)
}
