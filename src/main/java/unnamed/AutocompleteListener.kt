/*
 * Callback for an autocomplete request on a catalog session, reporting either a result or a
 * cancellation.
 */
package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

interface AutocompleteListener {

    fun onResult(catalog: CatalogSession, result: AutocompleteResult)

    fun onCancel(catalog: CatalogSession)

}
