/*
 * Reacts to each state change of the search view by starting work in the owner's scope and adding
 * each started job to owner.jobs. A failed or insufficient-input state starts a scope task. A
 * searching state starts one only if no job is tracked yet. A state with data merges the
 * recent-result and site-search flows into one and launches it.
 */
package unnamed

class QueryEmitter<T>(@JvmField val owner: FavoriteCatalogSearchView) : ValueCollector<FavoriteCatalogSearchView.StateChangedData> {
    override suspend fun emit(value: FavoriteCatalogSearchView.StateChangedData) {
        val state = value.input.state
        val scope = owner.scope
        val jobs = owner.jobs

        when (state) {
            QueryState.FailedState, QueryState.InsufficientInputState -> jobs.add(ScopeTasks.start(scope))
            is QueryState.StateData -> {
                val recents = value.recents
                val matches =
                    if (recents != null) {
                        // Recent matches are computed only when recents are present; otherwise the
                        // list is empty and every site is kept.
                        RecentSearches.match(
                            recents,
                            state.query,
                            SearchFilters.fromSettings(owner.settings().state as SearchSettings),
                            null,
                            SearchViewLambda(5, owner)
                        )
                    } else {
                        emptyList()
                    }

                // Sites already offered as recent matches are left out.
                val locations =
                    if (matches.isNotEmpty()) {
                        val firstLines = matches.map { it.address().line1 }
                        val secondLines = matches.map { it.address().line2 }
                        state.sites.filterNot {
                            // A site is dropped when some single match has the same line1 and the
                            // same line2 at the same index. A site that shares only line1 with one
                            // match and only line2 with another is kept.
                            firstLines.indices.any { i -> firstLines[i] == it.line1 && secondLines[i] == it.line2 }
                        }
                    } else {
                        state.sites
                    }
                val recentResults = owner.repository.searchRecents(null, state.query, matches, state.categories, value.place)
                jobs.add(
                    FlowOps.launchIn(
                        FlowOps.mergeWith(
                            recentResults,
                            owner.repository.searchSites(null, state.query, locations, state.categories, value.place)
                        ),
                        scope
                    )
                )
            }
            QueryState.SearchingState -> {
                // A new task starts only when the job list holds no items.
                if (jobs.items.size == 0) {
                    jobs.add(ScopeTasks.start(scope))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
