// The row of the several-active-rides list: BranchFunction case 1 builds it, PlaceholderView shows it.
package unnamed

import android.text.SpannableStringBuilder

/**
 * pickup is a mutable builder, so later edits change this value.
 */
data class ActiveRideViewModel(
    val id: String,
    val title: String,
    val pickup: SpannableStringBuilder,
    val dropoff: CharSequence,
    val driverPhotoState: DriverPhotoState,
    val passenger: String?,
    val showUnreadIndicator: Boolean,
)
