/*
 * Callback for geosearch autocomplete that receives either a result or notice that results were
 * cleared.
 */
package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

interface AutocompleteCallback {

    fun onCleared()

    fun onResult(result: AutocompleteResult)
}
