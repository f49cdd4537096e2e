package unnamed

import android.content.Context

// Written from its caller, PassengerPickerView (its itemBuilder, whose members the view's rows read inside
// with(itemBuilder)). In the build only the permission row is built, so only idAssigner is here; kind(),
// previousContactBadge, duplicateNames and contactCell, which the other rows call, wait with those rows
// (PassengerPickerView.2.kt). No file of the first commit holds it.

/** Builds the passenger picker's rows for the picker opened from [chatContextDetails]; each row's id comes from [idAssigner]. */
internal class ContactPickerHelper(
    val idAssigner: ItemIdAssigner,
    val context: Context,
    val chatContextDetails: ContextDetails,
)
