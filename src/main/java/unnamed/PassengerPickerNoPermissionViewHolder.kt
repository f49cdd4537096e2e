/*
 * View holder for the passenger picker's no-permission chat message. It looks up its text view
 * once, at construction.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.wheely.R

class PassengerPickerNoPermissionViewHolder(
    view: View,
) : ChatMessageViewHolder(view) {

    val noPermissionText: TextView = view.findViewById(R.id.passenger_picker_no_permission_text)
}
