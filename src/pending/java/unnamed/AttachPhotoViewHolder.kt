// Waits: the chat's attachment options row (take a photo, choose one). Nothing in the build shows it: the attach
// button's listener (AttachClickListener's case 3) and the attachment options modal's view are in no file
// (ChatModalHolder.2.kt), nor is PhotoClickListener; pending ChatButtonClickListener sends pending
// NavigationAction.OpenGallery (ChatDestination.CHAT is the build's GalleryContext.CHAT), which only pending
// ImagePickerActionHandler turns into the gallery launch. Once a picture comes back from the gallery for the chat
// (PaymentEvent.PictureFromGallery), the build previews it (ChatImageConfirmView) and sends it on confirm.
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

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
