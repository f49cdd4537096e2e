package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.MapView
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * Editing screen for one favourite location. All fields are filled from application state through
 * the bindings set up in init, so the view keeps no copy of the location itself.
 */
class FavoriteLocationEditView(
    private val activity: FragmentActivity,
    private val modalViewContainer: ViewGroup,
    container: ViewGroup
) : ModalView(container, null, R.layout.view_favorite_location_edit), StateBinder {

    private val scrollView: NestedScrollView = view.findViewById(R.id.favorite_location_edit_scroll)
    private val mapView: MapView = view.findViewById(R.id.favorite_location_edit_map)
    private val nameCell: EditTextCell = view.findViewById(R.id.favorite_location_edit_name)
    private val addressCell: Cell = view.findViewById(R.id.favorite_location_edit_address)
    private val addCommentCell: Cell = view.findViewById(R.id.favorite_location_add_comment)
    private val commentCell: Cell = view.findViewById(R.id.favorite_location_edit_comment)
    private val deleteCell: Cell = view.findViewById(R.id.favorite_location_edit_delete)

    // Generic types are resolved by their full type, everything else by class.
    private val presenter = SiteFormatterHolder(
        run {
            val formatterClass = SiteFormatter::class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(formatterClass)) {
                DependencyKey.ByType(typeOf<SiteFormatter>())
            } else {
                DependencyKey.ByClass(formatterClass)
            }
            scope.resolve(key).get() as SiteFormatter
        }
    )

    /**
     * Hosts the comment editor for as long as the view lifecycle lasts; it is built from the Open
     * modal passed to update.
     */
    private val stateSubscriber = ModalContentHost<EditFavoriteLocationModal.Open>(viewLifecycle) { modal ->
        EditCommentModalView(activity, modalViewContainer, modal)
    }
    private val pendingActions = PendingActionQueue()

    init {
        scrollView.applyInsetsPadding()
        mapView.bindMapLifecycle(activity.lifecycle, viewLifecycle)
        mapView.isClickable = false
        val radius = mapView.context.resources.getDimension(R.dimen.favorite_location_map_corner_radius)
        mapView.dpFloatToPx(radius)
        addressCell.setOnClickListener { dispatch(EditFavoriteLocationAction.AddressClicked) }

        // The middleware is attached to the store only while the view is started.
        val middleware = FavoriteLocationEditMiddleware()
        val store = StateBinder.store()
        viewLifecycle.addListener(object : ViewLifecycleOwner.Listener {
            // Starts as a no-op, so an onStop that comes before any onStart removes nothing.
            private var unsubscribe: () -> Unit = {}

            override fun onDestroy() {}

            override fun onStop() {
                unsubscribe()
            }

            override fun onStart() {
                middleware.attach(store)
                store.middlewares.add(MiddlewareEntry(Middleware::class, middleware))
                // Removal builds its entry from the same class and instance as the entry added
                // above.
                unsubscribe = {
                    store.middlewares.remove(MiddlewareEntry(Middleware::class, middleware))
                    middleware.detach()
                }
            }
        })

        bindEditText(
            this,
            nameCell.editText,
            { state -> state.favoriteLocationName() },
            EditFavoriteLocationActions::nameChanged
        )

        // Returning true marks the editor action as handled, so the key only clears focus on the
        // name field.
        nameCell.editText.setOnEditorActionListener { _, _, _ ->
            nameCell.editText.clearFocus()
            true
        }

        bindState(this, ApplicationState::toEditingFavoriteLocation, ::onFavoriteLocationChange)

        bindState(this, { state -> state.isFavoriteLocationEdited() }, ::onFavoriteLocationEdit)

        bindDistinct(this, ApplicationState::toProfileEditFavoriteLocation, { it.modal }, ::onModalStateChange)
    }

    private fun onFavoriteLocationChange(favoriteLocation: FavoriteLocation) {
        val siteFormatter = presenter.formatter
        val placeName = siteFormatter.placeName(favoriteLocation.location)
        // Without a place name the default name becomes the title and the full address the
        // subtitle. With a name such as "Office", the subtitle is the formatter's address line.
        val addressLine1 = if (!placeName.isNullOrEmpty()) placeName else siteFormatter.defaultPlaceName()
        val addressLine2 = if (!placeName.isNullOrEmpty()) {
            siteFormatter.addressLine(favoriteLocation.location)
        } else {
            SiteFormatter.fullAddress(favoriteLocation.location)
        }
        val position = favoriteLocation.location.position
        // A null comment becomes "", so the edited copy and the delete action never carry null.
        val comment = favoriteLocation.comment ?: ""

        val editedLocation = EditFavoriteLocation(
            favoriteLocation.id,
            position,
            addressLine1,
            addressLine2,
            comment
        )

        addressCell.title = addressLine1
        addressCell.subtitle = addressLine2

        // A blank or whitespace-only comment shows the "add comment" cell, and the editor then
        // opens with "" rather than the whitespace.
        val commentText = if (comment.isBlank()) {
            addCommentCell.visibility = View.VISIBLE
            commentCell.visibility = View.GONE
            ""
        } else {
            addCommentCell.visibility = View.GONE
            commentCell.visibility = View.VISIBLE
            commentCell.title = comment
            comment
        }

        // Both comment cells open the same editor. Listeners are set again on every state change
        // so they capture the latest text.
        val openComment = { dispatch(EditFavoriteLocationAction.EditComment(commentText)) }
        addCommentCell.setOnClickListener { openComment() }
        commentCell.setOnClickListener { openComment() }

        // Launched again for each state change; the map is re-centred on the current position
        // every time.
        viewScope.launch {
            mapView.centerOn(position)
        }

        // Delete sends the snapshot built above, with the formatted address lines, not the raw
        // location.
        deleteCell.setOnClickListener {
            dispatch(EditFavoriteLocationAction.Delete(editedLocation))
        }
    }

    private fun onFavoriteLocationEdit(isEdited: Boolean) {
        modalController.setEdited(isEdited)
    }

    private fun onModalStateChange(modalState: ProfileHomeModalState.EditFavoriteLocation) {
        val modal = modalState.modal
        // Any modal state other than Open is passed as null.
        stateSubscriber.update(modal as? EditFavoriteLocationModal.Open)
    }

}
