/*
 * A serializable company record holding an id, a name and its employees, under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.UserCompanyB2B")
public data class UserCompanyB2B(val id: String, val name: String, val employees: List<CompanyEmployee>)
