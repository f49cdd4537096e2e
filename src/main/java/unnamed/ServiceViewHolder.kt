/*
 * Chat message view holder that finds the service picker image view once, at construction, and
 * exposes it.
 */
package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.servicepicker.GradientImageView
import com.ixratia.wheely.R

internal class ServiceViewHolder(view: View) : ChatMessageViewHolder(view) {

    val imageView: GradientImageView = itemView.findViewById(
        R.id.service_picker_service_image
    )
}
