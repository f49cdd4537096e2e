// Why it waits: the row of the several-active-rides list, which BranchFunction case 1 builds (RideListState,
// ZeProvider, ActiveRideModel… pending or in no file); DriverPhotoState is in no file. With several active orders the
// build's ride stack shows RideListItem.Placeholder (PlaceholderView), so nothing builds or reads this model.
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
