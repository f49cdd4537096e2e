// Pending: nothing constructs it, and UiAction.ChangeUserPhoto (which ActionReducer7 turns into the
// Action4.ChangeUserPhoto sheet) is sent only by the pending CheckPreferencesEffect, with another argument. In no file:
// TakePhotoClick, ChoosePhotoClick, DeletePhotoClick, ActionsStateLens.changeUserPhoto, lensOf, clipToRoundedRect,
// BottomSheetState.ChangeUserPhoto (BottomSheetState has no such case).
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class UserPhotoViewHolder(
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.item_user_photo),
    StateBinder<AppState> {
    val takePhoto: View = itemView.findViewById<View>(R.id.user_photo_take)
    val choosePhoto: Cell = itemView.findViewById(R.id.user_photo_choose)
    val deletePhoto: View = itemView.findViewById(R.id.user_photo_delete)

    override val state: AppState
        get() = store.state as AppState

    init {
        takePhoto.clipToRoundedRect(
            takePhoto
                .resources
                .getDimension(R.dimen.default_bottomsheet_top_corners_radius)
        )

        // Only the change-user-photo slice is observed, so onStateChanged receives that slice
        // rather than the whole AppState.
        observe(
            this,
            lensOf(ActionsStateLens.changeUserPhoto),
            ::onStateChanged
        )
        takePhoto.setOnClickListener { dispatch(TakePhotoClick) }
        choosePhoto.setOnClickListener { dispatch(ChoosePhotoClick) }
        deletePhoto.setOnClickListener { dispatch(DeletePhotoClick) }
    }

    fun onStateChanged(state: BottomSheetState.ChangeUserPhoto) {
        // The divider and the delete row follow the same flag, so they always appear and disappear
        // together.
        choosePhoto.setBottomDividerVisible(state.showDeletePhotoButton)
        deletePhoto.setVisibility(if (state.showDeletePhotoButton) View.VISIBLE else View.GONE)
    }
}
