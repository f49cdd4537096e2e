/*
 * Query source carrying a query string; applyTo adds nothing to the params.
 */
package unnamed

class SearchQuery(
    override val query: String
) : QuerySource {

    override fun applyTo(params: QueryParams) {}

    class SearchQueryMarker
}
