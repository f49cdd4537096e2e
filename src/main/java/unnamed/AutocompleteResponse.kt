/*
 * Serializable search result with matched places, which default to empty, and optional zones,
 * which stay null when absent.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.commons.geosearch.model.AutocompleteResponse")
data class AutocompleteResponse(
    val locations: List<Place> = emptyList(),
    val zones: List<Zone>? = null,
)
