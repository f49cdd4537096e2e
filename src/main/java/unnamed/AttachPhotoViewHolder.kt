package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * The chat's attachment options (the activity's Action4.AttachPhotoToChat sheet, opened by the chat's attach button):
 * choose sends NavigationAction.OpenGallery for the chat; the picked picture comes back as
 * PaymentEvent.PictureFromGallery and shows for confirmation; take-photo (PhotoClickListener) starts the camera for the
 * chat.
 */
class AttachPhotoViewHolder(
    container: ViewGroup,
) : InflatedViewHolder(container, R.layout.item_attach_photo) {

    private val takePhotoViewButton: View = itemView.findViewById<View>(R.id.attach_photo_take)
    private val choosePhotoView: View = itemView.findViewById<View>(R.id.attach_photo_choose)

    init {
        // The take-photo button reuses the bottom-sheet top corner radius for its rounded clip.
        takePhotoViewButton.clipToRoundedRect(
            takePhotoViewButton
                .resources
                .getDimension(R.dimen.default_bottomsheet_top_corners_radius)
        )
        // The photo listener receives this holder. The choose button gets its own listener.
        takePhotoViewButton.setOnClickListener(PhotoClickListener(this))
        choosePhotoView.setOnClickListener(ChatButtonClickListener())
    }

}
