/*
 * Declares attaching a NamedValue callback and a query that returns places directly as a list.
 */
package unnamed

interface SearchProvider {

    fun attach(callback: NamedValue)

    fun search(query: String): ArrayList<Place>

}
