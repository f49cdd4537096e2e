/*
 * Serializable lists of api, cdn, receipts and web hosts under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("com.ixratia.commons.model.ReplaceableHosts") data class ReplaceableHosts(val api: List<String>, val cdn: List<String>, val receipts: List<String>, val web: List<String>)
