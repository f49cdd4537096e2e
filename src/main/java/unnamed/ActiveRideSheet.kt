package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.design.ActionItem
import com.ixratia.app.design.ChauffeurInfoItem
import com.ixratia.app.design.HeaderView
import com.ixratia.app.design.IconCell
import com.ixratia.app.design.MeetingPlateSmall
import com.ixratia.app.design.Plate
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import java.text.DecimalFormat

/**
 * The ride sheet shown for RideState.ActiveRide (StateTransitionFactory): the search progress
 * while a chauffeur is looked for, then the chauffeur, the car, the route and the ride actions.
 * Written from its callers, which fill these views (LambdaSwitch case 0, ActionHandler6 case 0,
 * DispatchLambda3 case 0) and size the action row (ViewLayoutListener case 0).
 */
class ActiveRideSheet(
    @JvmField val host: BaseActivity,
    @JvmField val modalContainer: ViewGroup,
    container: ViewGroup,
    @JvmField val rideContext: RideContext,
    @JvmField val mapPresenter: MapViewController,
) : BaseScreen(container, R.layout.view_active_ride_sheet), StateBinder {

    /** Sent to the screen factory when the sheet builds a screen without a transition. */
    data object IdleSignal

    @JvmField val screenContext: RideContext = rideContext

    @JvmField val header: HeaderView = view.findViewById(R.id.active_ride_sheet_header)
    @JvmField val progressContainer: View = view.findViewById(R.id.active_ride_sheet_progress_container)
    @JvmField val progressTitle: View = view.findViewById(R.id.active_ride_sheet_progress_title)
    @JvmField val searchProgressView: View = view.findViewById(R.id.active_ride_looking_for_chauffeur_progress)
    @JvmField val searchAnimationView: View = view.findViewById(R.id.active_ride_circle_progress_container)

    @JvmField val chauffeurContainer: View = view.findViewById(R.id.active_ride_sheet_chauffeur_container)
    @JvmField val chauffeurInfoItem: ChauffeurInfoItem = view.findViewById(R.id.active_ride_sheet_chauffeur_info)
    @JvmField val contactView: View = view.findViewById(R.id.active_ride_sheet_contact)
    @JvmField val plate: Plate = view.findViewById(R.id.active_ride_sheet_plate)
    @JvmField val carModelView: TextView = view.findViewById(R.id.active_ride_sheet_car_model)
    @JvmField val meetingSection: View = view.findViewById(R.id.active_ride_sheet_meeting_section)
    @JvmField val meetingPlate: MeetingPlateSmall = view.findViewById(R.id.active_ride_sheet_meeting_plate)
    @JvmField val meetingPlateDivider: View = view.findViewById(R.id.active_ride_sheet_meeting_plate_divider)
    @JvmField val meetingHintView: View = view.findViewById(R.id.active_ride_sheet_meeting_hint)

    @JvmField val routeCell: IconCell = view.findViewById(R.id.active_ride_sheet_route)
    @JvmField val pickupCell: Cell = view.findViewById(R.id.active_ride_sheet_pickup)
    @JvmField val noteCell: Cell = view.findViewById(R.id.active_ride_sheet_note)
    @JvmField val nameBoardCell: Cell = view.findViewById(R.id.active_ride_sheet_name_board)
    @JvmField val callHintCell: Cell = view.findViewById(R.id.active_ride_sheet_call_hint)

    @JvmField val mainActionItem: ActionItem = view.findViewById(R.id.active_ride_sheet_main_action)
    @JvmField val chatItem: ActionItem = view.findViewById(R.id.active_ride_sheet_chat)
    @JvmField val callButton: View = view.findViewById(R.id.active_ride_sheet_call)
    @JvmField val callDivider: View = view.findViewById(R.id.active_ride_sheet_call_divider)
    @JvmField val moreButton: View = view.findViewById(R.id.active_ride_sheet_more)

    @JvmField val callDriverAction: View = view.findViewById(R.id.active_ride_sheet_action_call_driver)
    @JvmField val chatDriverAction: View = view.findViewById(R.id.active_ride_sheet_action_chat_driver)
    @JvmField val supportButton: View = view.findViewById(R.id.active_ride_sheet_action_support)
    @JvmField val editAction: View = view.findViewById(R.id.active_ride_sheet_action_edit)

    /** The least width of one ride action; wider rows give each action a third of the width. */
    @JvmField val peekHeight: Int = context.resources.getDimensionPixelSize(R.dimen.active_ride_sheet_action_min_width)

    @JvmField val lookingForChauffeurPresenter = ActiveRideSheetPresenter(view, rideContext, mapPresenter)

    /** Loads the chauffeur's photo (LambdaSwitch case 0). */
    val imageLoader: ImageLoader by inject()

    private val addressFormatter: SiteFormatter by inject()

    /**
     * The ride info's mapper (LambdaSwitch case 0 reads it): the registry's site formatter for the pickup and route,
     * and the chauffeur's rating with one decimal (a guess: no file says its pattern).
     */
    val fareFormatter by lazy { RideInfoMapper(context, addressFormatter, DecimalFormat("0.0")) }

    /**
     * The tracked ride's details screen over the sheet (the first commit's LambdaAdapter case 0: a RideDetailsScreen on
     * the sheet's host and context), in the ride's modal container as the history's details are.
     */
    private val rideDetailsHost = ModalContentHost<MapScreenState.RideDetails>(lifecycle) {
        RideDetailsScreen(host, screenContext, modalContainer, modalContainer)
    }

    /**
     * The add-card modal over the sheet (SwitchLambda3 case 0: a ScreenStateHolder in the modal container). Its
     * screenFactory and RideScreenArgs(phone, rideContext) are in no file, so it takes the sheet's component.
     */
    private val addCardHost = ModalContentHost<MapScreenState.ScreenStateValue>(lifecycle) {
        ScreenStateHolder(modalContainer, component, CardFormActions(PaymentScreenSource.ActiveRide, { PaymentAction3.AddCardSuccess(rideContext) }, EmptyContextHolder))
    }

    init {
        // Each action takes a third of the row's width, but never less than the minimum; only a changed, positive
        // width does work.
        view.findViewById<View>(R.id.active_ride_sheet_actions).addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            val width = right - left
            if (oldRight - oldLeft != width && width > 0) {
                val actionWidth = maxOf(width / 3, peekHeight)
                callDriverAction.setWidth(actionWidth)
                chatDriverAction.setWidth(actionWidth)
                supportButton.setWidth(actionWidth)
                editAction.setWidth(actionWidth)
            }
        }
        plate.setOnClickListener(ClickHandler3(0, this))

        // The sheet binds the tracked ride's order (LambdaSwitch case 0, with the user's id for the booker's actions):
        // the header's subtitle, the search for a chauffeur, the route, the pickup, the chauffeur and car, the meeting
        // section, and the main, chat, call and more buttons.
        val bind = LambdaSwitch(0, this)
        observe(this, { state -> state.getTrackedOrder(rideContext)?.let { order -> state.getOrderUser()?.let { order to it.id } } }) {
            it?.let(bind::invoke)
        }
        // The ride's details (PaymentAction3.ShowRideDetails) show over the sheet while the tracking's modal is the
        // details; the back press that clears it closes them.
        bindDistinct(
            this,
            { state -> state.getTrackingState(rideContext)?.modalState as? MapScreenState.RideDetails },
            { details -> details != null },
            { details -> rideDetailsHost.show(details) },
        )
        // The add-card (PaymentAction3.OpenAddCard) shows over the sheet while the tracking's modal is it.
        bindDistinct(
            this,
            { state -> state.getTrackingState(rideContext)?.modalState as? MapScreenState.ScreenStateValue },
            { value -> value != null },
            { value -> addCardHost.show(value) },
        )
    }

    // Back here is the ride's: the store's back action, which closes its innermost layer (ActionReducer8, RideStateReducer).
    override fun handleBackPress() = dispatch(EmptyContextHolder)

    override fun onDestroy() {
        lookingForChauffeurPresenter.release()
        super.onDestroy()
    }

    override val state: AppState
        get() = store.state
}
