package unnamed

import java.util.ArrayList

/**
 * Elements of availableAmounts are untyped and read as Any?.
 */
data class GratitudeState(
    val customAmountEnabled: Boolean,
    val customAmountLimit: Long,
    val availableAmounts: ArrayList<*>
)
