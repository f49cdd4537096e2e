package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class EditCommentViewHolder(
  container: ViewGroup,
  val editCommentContext: ConfirmationType
) : InflatedViewHolder(container, R.layout.item_edit_comment),
    StateBinder {
  /**
   * Both views are looked up once and reused by the state binder.
   */
  val editButton: View = itemView.findViewById(R.id.edit_comment_edit)
  val deleteButton: View = itemView.findViewById(R.id.edit_comment_delete)

  init {
    // Only the edit button gets the bottom sheet's top corner radius.
    editButton.clipToRoundedRect(
      editButton.resources.getDimension(R.dimen.default_bottomsheet_top_corners_radius)
    )

    // The binder points at onStateChange on this holder and is applied whenever the selected state
    // changes (StateSelector(1): the edit-comment sheet while it shows; null once another or none replaces it).
    val binder = EditCommentStateBinder(
      1,
      this,
      EditCommentViewHolder::class.java,
      "onStateChange",
      "onStateChange(Lcom/ixratia/app/architecture/bottomsheet/BottomSheetState\$EditComment;)V",
      0
    )
    observe(
      this,
      { appState: AppState -> appState.bottomSheetState as? Action4.EditComment },
      { state -> if (state != null) binder(state) }
    )
  }

  override val state: AppState
    get() = store.state
}
