/*
 * Holds postcode field settings; by default the field is hidden, takes plain text and allows eight
 * characters.
 */
package unnamed

import android.text.InputType
import com.ixratia.wheely.R

data class PostcodeCountryState(
    val maxPostcodeLength: Int = 8,
    val postcodeHintStringRes: Int = R.string.add_card_post_code,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val isVisible: Boolean = false
)
