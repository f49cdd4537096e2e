package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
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
            component.resolve(key).get() as SiteFormatter
        }
    )

    /**
     * Hosts the picker of a new point (the edit's ViewHolderEvent modal, which
     * FavoriteCatalogMappers.Edit reads) for as long as the view lifecycle lasts.
     */
    private val stateSubscriber = ModalContentHost<ViewHolderEvent>(lifecycle) {
        FavoriteCatalogView(FavoriteCatalogMappers.Edit, modalViewContainer, modalViewContainer, activity)
    }

    /** The pin shown on the map at the favourite's point (DispatchingFunction8 case 0). */
    private val pendingActions = PinController()

    init {
        applyInsets(scrollView, false, true, false)
        MapViewUtils.bindMapLifecycle(mapView, activity.lifecycle, lifecycleCallbacks)
        mapView.isClickable = false
        val radius = mapView.context.resources.getDimension(R.dimen.favorite_location_map_corner_radius)
        mapView.dpFloatToPx(radius)
        // The address opens the picker of a new point (ClickDispatcher2 case 3).
        addressCell.setOnClickListener { dispatch(EditAction.PickNewLocationAction) }

        // The middleware is attached to the store only while the view is started: on the close
        // action it sends a changed name and closes.
        val middleware = RenameItemAction()
        val store = StateBinder.appStore()
        lifecycle.add(object : ScreenLifecycle.LifecycleEventDispatcher {
            // Starts as a no-op, so an onStop that comes before any onStart removes nothing.
            private var unsubscribe: () -> Unit = {}

            override fun onDestroy() {}

            override fun onStop() {
                unsubscribe()
            }

            override fun onStart() {
                middleware.attach(store)
                store.middlewares.add(MiddlewareEntry(EmptyContextHolder::class, middleware))
                // Removal builds its entry from the same class and instance as the entry added
                // above.
                unsubscribe = {
                    store.middlewares.remove(MiddlewareEntry(EmptyContextHolder::class, middleware))
                    middleware.detach()
                }
            }
        })

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> state.getOrderTimeState()?.name.orEmpty() },
            { name -> EditAction.NamedAction(name) },
            this,
            this,
            nameCell.editText
        )

        // Returning true marks the editor action as handled, so the key only clears focus on the
        // name field.
        nameCell.editText.setOnEditorActionListener { _, _, _ ->
            nameCell.editText.clearFocus()
            true
        }

        bindState(this, AppState::getMatchingOrder) { favorite -> favorite?.let(::onFavoriteLocationChange) }

        bindState(this, { state -> state.isFavoriteLocationEdited() }, ::onFavoriteLocationEdit)

        bindDistinct(this, AppState::getOrderTimeState, { it?.modalState }, ::onModalStateChange)
    }

    private fun onFavoriteLocationChange(favoriteLocation: BookingInfo) {
        val siteFormatter = presenter.siteFormatter
        val placeName = siteFormatter.formatName(favoriteLocation.location)
        // Without a place name the default name becomes the title and the full address the
        // subtitle. With a name such as "Office", the subtitle is the formatter's address line.
        val addressLine1 = if (!placeName.isNullOrEmpty()) placeName else siteFormatter.fallbackName().orEmpty()
        val addressLine2 = if (!placeName.isNullOrEmpty()) {
            siteFormatter.formatAddress(favoriteLocation.location)
        } else {
            SiteFormatter.formatLocation(favoriteLocation.location)
        }
        val position = favoriteLocation.location.position
        // A null comment becomes "", so the edited copy and the delete action never carry null.
        val comment = favoriteLocation.comment ?: ""

        val editedLocation = EditFavoriteLocationViewModel(
            favoriteLocation.id,
            position,
            addressLine1,
            addressLine2,
            comment
        )

        addressCell.title = addressLine1
        addressCell.setSubtitle(addressLine2)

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

        // Both comment cells open the app's comment input on the favourite (SwitchLambda5 kind 1).
        // Listeners are set again on every state change so they capture the latest text.
        val openComment = {
            dispatch(
                CommentFactory.createCommentContext(
                    CommentInputConfig.FavoriteLocation,
                    FullComment.from(commentText),
                    commentSource = OrderTag.FavoriteLocation
                )
            )
        }
        addCommentCell.setOnClickListener { openComment() }
        commentCell.setOnClickListener { openComment() }

        // Launched again for each state change; the map is re-centred on the current position
        // every time.
        scope.launch {
            MapViewUtils.safelyInvokeMap(mapView) { showPoint(this, position) }
        }

        // Delete sends the id of the snapshot built above.
        deleteCell.setOnClickListener(ClickHandler16(this, editedLocation, 0))
    }

    /**
     * Pads the map below the pin, places the map's watermark, shows the pin at point and moves the
     * camera to it, then fades the map in (DispatchingFunction8 case 0).
     */
    private fun showPoint(map: GoogleMap, point: GeoPoint) {
        val pinHeight = mapView.context.resources.getDimension(R.dimen.pin_height_reduced)
        val top = Math.max(0.0f, (0.5555556f - (mapView.height.toFloat() / (pinHeight * 18.0f))) * pinHeight).toInt()
        val padding = Rect(0, top, 0, 0)
        map.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        GoogleWatermarkPlacer(mapView, padding, false)
        val latLng = LatLng(point.latitude, point.longitude)
        val pin = pendingActions
        pin.setStyle(PinStyle.DEFAULT)
        pin.setVisible(true)
        pin.setPosition(latLng)
        pin.setSize(110.0f)
        pin.attach(map)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.5f))
        mapView.fadeIn()
    }

    private fun onFavoriteLocationEdit(isEdited: Boolean) {
        toolbar.setProgressBarVisible(isEdited)
    }

    private fun onModalStateChange(modalState: FavoriteLocationAction.EditFavoriteLocation?) {
        val modal = modalState?.modalState
        // Any modal state other than the picker is passed as null.
        stateSubscriber.show(modal as? ViewHolderEvent)
    }

}
