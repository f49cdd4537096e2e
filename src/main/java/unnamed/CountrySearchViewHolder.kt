/*
 * Shows a searchable country list whose state lives in a Redux-style store. View events become
 * CountrySearchViewAction values through onReceive. A combined flow of this store and the injected
 * countries store rebuilds the list on every change: when the query is blank it groups all
 * countries under letter headers, and otherwise it shows ranked matches. Search visibility and
 * query changes are observed separately, to animate the search bar and to scroll back to the top.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.commons.architecture.countries.CountriesState
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib.components.WheelyToolbar
import com.ixratia.uilib.components.WheelyToolbarSearch
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.combine
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

class CountrySearchViewHolder(container: ViewGroup, component: Resolver) :
    BaseScreen(container, R.layout.view_country_selection, component),
    ReduxStoreHolder<CountrySearchState, CountrySearchViewAction> {

    private val toolbar: WheelyToolbar = view.findViewById(R.id.country_selection_toolbar)
    private val countriesView: RecyclerView = view.findViewById(R.id.country_selection_countries)

    private val toolbarSearch: WheelyToolbarSearch = toolbar.toolbarSearch
    private val noResultsText: TextView = view.findViewById(R.id.country_selection_no_results)

    /**
     * Each tapped row becomes an ItemClicked action, so selection passes through the store and its
     * middleware.
     */
    private val countriesAdapter: CountriesAdapter<ListItem> = CountriesAdapter<ListItem>(true).apply {
        onItemClick = { item -> onReceive(CountrySearchViewAction.ItemClicked(item)) }
    }

    private val searchFilter = SearchFilter(ItemIdProvider())

    /**
     * Each delegated property calls inject, which asks the component's provider on every read;
     * nothing is cached in the holder.
     */
    private val parentStore: ParentFactory by inject()

    private val showPhoneCodes: ShowPhoneCodes by inject()

    private val externalActionCreator: CountrySearchExternalActionCreator by inject()

    private val countriesStore: Store<CountriesState, CountriesAction> by inject()

    override val store: Store<CountrySearchState, CountrySearchViewAction> = Store(
        CountrySearchState(),
        CountrySearchReducer,
        CountrySearchViewAction::class,
        parentStore,
    ).also {
        // Dismissal and the chosen country are handed over to the external action creator
        val externalActions: Middleware = ExternalActionMiddleware(externalActionCreator)
        // The middleware is attached to the new store and then registered in its middleware list,
        // keyed by CountrySearchViewAction.
        externalActions.attach(it)
        it.middlewares.add(CountrySearchViewAction::class to externalActions)
    }

    override val state: CountrySearchState
        get() = store.state

    init {
        applyInsets(toolbar, true, false, false)
        attachToolbarShadow(toolbar, countriesView)
        // The toolbar action only requests search; setSearchVisibility does the showing once
        // isSearchVisible changes in state.
        toolbar.setOnActionClick { onReceive(CountrySearchViewAction.SetSearchVisible(true)) }
        toolbar.setOnNavigationIconClick { onBackPressed() }
        toolbar.title = toolbar.context.getString(R.string.auth_phone_countries_header)

        applyInsets(noResultsText, true, false, true)
        noResultsText.text = noResultsText.context.getString(R.string.onboarding_countries_search_nothing_found)

        applyInsets(countriesView, false, true, false)
        countriesView.layoutManager = LinearLayoutManager(countriesView.context)
        countriesView.adapter = countriesAdapter
        countriesView.setHasFixedSize(true)
        // Hide the keyboard when the user starts dragging the list, not on every scroll state
        // change.
        countriesView.addOnScrollListener(
            ScrollStateListener(
                countriesView,
                { it == RecyclerView.SCROLL_STATE_DRAGGING },
                { toolbarSearch.input.hideKeyboard() },
            )
        )
        bindToLifecycle(countriesView, viewLifecycle())

        val input: ReduxEditText = toolbarSearch.input
        ReduxStoreHolder.StoreDefaults.bindEditText({ it.query }, { CountrySearchViewAction.QueryChanged(it) }, this, this, input)
        toolbarSearch.hint = toolbarSearch.context.getString(R.string.search_hint)
        toolbarSearch.setBackAction { onReceive(CountrySearchViewAction.SetSearchVisible(false)) }
        // Clearing sends an empty query, which switches the list builder below back to its
        // grouped, unfiltered mode.
        toolbarSearch.setClearAction { onReceive(CountrySearchViewAction.QueryChanged("")) }

        selectAndObserve(this, { it.isSearchVisible }, ::setSearchVisibility)
        // Any query change scrolls to the first row, because the list content is replaced by the
        // new results.
        selectAndObserve(this, { it.query }, { countriesView.scrollToPosition(0) })

        // combine emits whenever either store changes, so the list is rebuilt from the latest
        // state of both.
        launchInScope(
                combine(store.select { it }, countriesStore.select { it }) { state, countriesState ->
                    val title = context.getString(R.string.common_countries_title).uppercase()
                    val countries = countriesState.countries
                    val phoneCodesShown = showPhoneCodes.isEnabled
                    val query = state.query.trim()
                    val idProvider = searchFilter.idProvider
                    val result = if (query.isEmpty()) {
                        // Popular countries first, then all countries grouped by their first letter
                        val items = buildList<ListItem> {
                            val popular = countries
                                .filter { it.code in SearchFilter.POPULAR_COUNTRY_CODES }
                                .map { CountryItem(it, idProvider.idOf(it), phoneCodesShown) }
                            // Map addition keeps insertion order, so the popular group comes first
                            // and the letter groups follow in the order their first country
                            // appears. The popular header is added even if no popular code
                            // matches.
                            val groups = mapOf(title to popular) + countries.groupBy(
                                { it.name.first().toString().uppercase() },
                                { CountryItem(it, idProvider.idOf(it), phoneCodesShown) },
                            )
                            for ((key, value) in groups) {
                                // A divider separates sections but never comes before the first
                                // one: for popular, A and B the rows run header, items, divider,
                                // header A, items, divider, header B, items.
                                if (isNotEmpty()) {
                                    add(DividerItem())
                                }
                                add(HeaderItem(key, idProvider.idOf(key)))
                                addAll(value)
                            }
                        }
                        CountryListResult(items, false)
                    } else {
                        // Name matches are ranked by concatenation order: full-name prefix, then
                        // word prefix, then substring. distinctBy keeps the first occurrence, so
                        // if searchName gives gu, Guinea stays ahead of Papua New Guinea, which
                        // stays ahead of Uruguay.
                        val namePrefix = searchName(query)
                        val byNamePrefix = countries.asSequence()
                            .filter { it.name.startsWith(namePrefix, ignoreCase = true) }
                        val wordPrefix = searchName(query)
                        val byWordPrefix = byNamePrefix + countries.asSequence()
                            .filter { country -> country.name.split(' ').any { it.startsWith(wordPrefix, ignoreCase = true) } }
                        val nameFragment = searchName(query)
                        val byName = (byWordPrefix + countries.asSequence()
                            .filter { it.name.contains(nameFragment, ignoreCase = true) })
                            .distinctBy { it.code }
                            .toSet()
                        // When the query also carries a code part, only countries matching both are kept
                        val matches = if (searchCode(query).isEmpty()) {
                            byName.toList()
                        } else {
                            val exactCode = searchCode(query)
                            // Code matches put an exact code first, then codes that start with the
                            // same text, deduplicated by code.
                            val byExactCode = countries.asSequence()
                                .filter { it.code.equals(exactCode, ignoreCase = true) }
                            val codePrefix = searchCode(query)
                            val byCode = (byExactCode + countries.asSequence()
                                .filter { it.code.startsWith(codePrefix, ignoreCase = true) })
                                .distinctBy { it.code }
                                .toSet()
                            // intersect keeps the order of its receiver, so the smaller set
                            // decides the order: with 3 name matches and 5 code matches, the
                            // result follows the name ranking.
                            if (byName.size < byCode.size) {
                                (byName intersect byCode).toList()
                            } else {
                                (byCode intersect byName).toList()
                            }
                        }
                        val items = matches.map { CountryItem(it, idProvider.idOf(it), phoneCodesShown) }
                        // The no-results text appears only when a non-blank query leaves no
                        // country.
                        CountryListResult(items, items.isEmpty() && query.isNotEmpty())
                    }
                    noResultsText.visibility = if (result.showNoResults) View.VISIBLE else View.GONE
                    countriesAdapter.submitItems(result.items)
                },
            ) {}
    }

    override fun onStart() {
        super.onStart()
        // The root view stays non-focusable in touch mode until onShow, which re-enables it before
        // requesting focus and the keyboard.
        view.isFocusableInTouchMode = false
    }

    override fun onShow() {
        super.onShow()

        view.run {
            isFocusableInTouchMode = true
            requestFocus()
            showKeyboard(this)
        }
    }

    override fun handleBackPress() {
        // Back press only dispatches Dismiss; any closing follows from how the store handles that
        // action.
        onReceive(CountrySearchViewAction.Dismiss)
    }

    private fun setSearchVisibility(isVisible: Boolean) {
        // Comparing with the current visibility keeps repeated state emissions from restarting the
        // animation.
        val isShown = toolbar.toolbarSearch.visibility == View.VISIBLE
        if (isVisible) {
            if (!isShown) {
                animateVisibility(toolbar.toolbarSearch, true)
            }
            val input: ReduxEditText = toolbar.toolbarSearch.input
            // Focus and the keyboard wait for the next pre-draw, so the input has been laid out
            // after it becomes visible.
            input.doOnPreDraw {
                input.requestFocus()
                showKeyboard(input)
            }
        } else {
            if (isShown) {
                animateVisibility(toolbar.toolbarSearch, false)
            }
            toolbar.toolbarSearch.input.hideKeyboard()
        }
    }

    // Parameterized types are resolved by their full type, everything else by class
    private inline fun <reified T : Any> inject(): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, _ ->
        val type = T::class
        val key = if (DependencyKeys.parameterizedClasses.contains(type)) {
            DependencyKey.OfType(typeOf<T>())
        } else {
            DependencyKey.OfClass(type)
        }
        // The provider is queried on each property read, and its value is cast to T without
        // checking generic arguments.
        component.provider(key).get() as T
    }

    @JvmInline
    value class ShowPhoneCodes(val isEnabled: Boolean)
}
