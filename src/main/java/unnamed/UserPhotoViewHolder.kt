// The activity's Action4.ChangeUserPhoto sheet (BottomSheetStackDelegate). Joined: StateBinder<AppState> -> StateBinder,
// observe -> subscribe, lensOf(ActionsStateLens.changeUserPhoto) -> the app's sheet as an Action4.ChangeUserPhoto,
// BottomSheetState.ChangeUserPhoto -> Action4.ChangeUserPhoto, TakePhotoClick -> NavigationAction.OpenCamera for the
// profile (its file made as the chat's PhotoClickListener makes it, a guess), ChoosePhotoClick ->
// NavigationAction.OpenGallery for the profile, DeletePhotoClick -> PhotoAction.DeletePhotoAction.
package unnamed

import android.view.View
import android.view.ViewGroup
import java.io.File
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class UserPhotoViewHolder(
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.item_user_photo),
    StateBinder {
    val takePhoto: View = itemView.findViewById<View>(R.id.user_photo_take)
    val choosePhoto: Cell = itemView.findViewById(R.id.user_photo_choose)
    val deletePhoto: View = itemView.findViewById(R.id.user_photo_delete)

    override val state: AppState
        get() = store.state

    init {
        takePhoto.clipToRoundedRect(
            takePhoto
                .resources
                .getDimension(R.dimen.default_bottomsheet_top_corners_radius)
        )

        // Only the change-user-photo slice is observed, so onStateChanged receives that slice
        // rather than the whole AppState.
        subscribe(
            this,
            { it.bottomSheetState as? Action4.ChangeUserPhoto },
            ::onStateChanged
        )
        takePhoto.setOnClickListener {
            val dir = File(itemView.context.cacheDir, "images").apply { mkdirs() }
            dispatch(NavigationAction.OpenCamera(CameraContext.PROFILE, File.createTempFile("profile_photo", ".jpg", dir)))
        }
        choosePhoto.setOnClickListener { dispatch(NavigationAction.OpenGallery(GalleryContext.PROFILE)) }
        deletePhoto.setOnClickListener { dispatch(PhotoAction.DeletePhotoAction) }
    }

    fun onStateChanged(state: Action4.ChangeUserPhoto) {
        // The divider and the delete row follow the same flag, so they always appear and disappear
        // together.
        choosePhoto.setBottomDividerVisible(state.showDeletePhotoButton)
        deletePhoto.setVisibility(if (state.showDeletePhotoButton) View.VISIBLE else View.GONE)
    }
}
