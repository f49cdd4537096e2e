package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so renaming or moving this class leaves its serialized form
 * unchanged.
 */
@Serializable
@SerialName("com.example.app.obj.Driver")
public data class Driver(
  val id: String,
  val name: String? = null,
  val phone: PhoneNumber? = null,
  val relay_phone: PhoneNumber? = null,
  val rating: Double? = null,
  val photo_url: WebUrl? = null,
) {

  /**
   * Includes only the id, so the phone numbers and the other details are left out.
   */
  public override fun toString(): String {
    return "Driver(id='$id')"
  }
}
