/*
 * Serializable description of one search step: its kind plus an optional duration, title and
 * substeps. It carries a fixed serial name, and the typealias reuses the class as
 * SearchConfigStep.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.order.SearchConfigStep")
data class SearchConfig(
    val kind: Kind,
    val duration: Int?,
    val title: String?,
    val substeps: List<SearchConfigSubstep>?
    )
{
    /**
     * Kinds are serialized as the snake-case names in their SerialName annotations, not as the
     * constant names.
     */
    @Serializable
    @SerialName("com.ixratia.app.obj.order.SearchConfigStep.Kind")
    enum class Kind {
        @SerialName("confirming")
        CONFIRMING,
        
        @SerialName("locating")
        LOCATING,
        
        @SerialName("retrieving_details")
        RETRIEVING_DETAILS,
        
        @SerialName("finalizing")
        FINALIZING
        
    }
    
}

/** The search-progress view names a [SearchConfig] step so. */
typealias SearchConfigStep = SearchConfig
