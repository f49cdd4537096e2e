/*
 * Serializable support phone number with a country code. toString wraps the phone in angle
 * brackets, as in SupportPhone(phone=<…>, country_code=…).
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.SupportPhone")
public data class SupportPhone(
    public val phone: PhoneNumber,
    public val country_code: String,
) {
    override fun toString(): String =
        SupportPhone::class.getSimpleClassName() + "(phone=<" + phone + ">, country_code=" + country_code + ")"
}
