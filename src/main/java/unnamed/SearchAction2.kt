/*
 * Search-screen actions; only PostQuery carries data, its query text, and the rest are singletons.
 */
package unnamed

sealed interface SearchAction2 : Action2 {

    data object GoBack : SearchAction2

    data object OpenSearch : SearchAction2

    data object CloseSearch : SearchAction2

    data class PostQuery(val query: String) : SearchAction2

    data object ClearQuery : SearchAction2
}
