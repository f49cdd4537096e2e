/*
 * A serializable record of an employee's id, full name and truncated phone. SerialName fixes the
 * serialized type name independently of the Kotlin class name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.CompanyEmployee")
data class CompanyEmployee(
    val id: String,
    val full_name: String,
    val truncated_phone: String
)
