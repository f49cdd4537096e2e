/*
 * Serializable response body holding a list of UserCompanyB2B under a fixed serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.data.remote.model.GetCompaniesEmployeesResponse")
data class GetCompaniesEmployeesResponse(
    val companies: List<UserCompanyB2B>,
)
