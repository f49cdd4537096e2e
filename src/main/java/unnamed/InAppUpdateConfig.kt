/*
 * Serializable config mapping snake_case keys to optional maximum versions and version lists for
 * flexible and immediate updates; any missing key decodes as null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class InAppUpdateConfig(
    @SerialName("flexible_max_version")
    val flexibleMaxVersion: String? = null,
    @SerialName("immediate_max_version")
    val immediateMaxVersion: String? = null,
    @SerialName("flexible_versions")
    val flexibleVersions: List<String>? = null,
    @SerialName("immediate_versions")
    val immediateVersions: List<String>? = null,
)
