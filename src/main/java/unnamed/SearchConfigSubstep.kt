package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Substep of a search configuration
*/
@Serializable
@SerialName("com.ixratia.app.obj.order.SearchConfigSubstep")
data class SearchConfigSubstep(
    val start_in: Int,
    val title: String
)
