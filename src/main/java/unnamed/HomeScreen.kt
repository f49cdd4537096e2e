package unnamed

import android.view.ViewGroup
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

/**
 * The home screen that OnboardingViewFactory shows for Screen.HomeScreen. Written from its callers:
 * the side menu and the modals of modalState are shown on rootView by the factories that take this
 * screen; the ride in subState goes to the ride stack (ViewHolderFactory).
 */
class HomeScreen(
    val activity: BaseActivity,
    val parentGroup: ViewGroup?,
    container: ViewGroup,
    override val component: GetPageComponenet,
) : BaseScreen(container, R.layout.view_home), StateBinder {

    /** The container every child view of the home screen is added to (BaseScreen.rootView as a ViewGroup). */
    @JvmField
    val homeRoot: ViewGroup = view as ViewGroup

    val rideStack: ViewStack<RideListItem>

    private val sideMenuHost = ModalContentHost<SideMenuState>(lifecycle, SwitchFunction7(5, this) as (SideMenuState) -> BaseScreen)
    private val paymentHost = ModalContentHost<ScreenState5.Payment>(lifecycle) { PaymentModal(homeRoot, component) }
    private val payDebtHost = ModalContentHost<ScreenState5.GooglePaySheet>(lifecycle) { PayDebtScreen(activity, homeRoot, homeRoot) }
    // The pay-debt notice (MainScreenAction.PayDebtSheet), whose payment options open the pay-debt sheet.
    private val payDebtNoticeHost = ModalContentHost<ScreenState5.PayDebtSheet>(lifecycle) { ContentContainerAdapter(homeRoot, null) }
    private val historyHost = ModalContentHost<ScreenState5.History>(
        lifecycle,
        CompositeInvoker(activity, 3, this) as (ScreenState5.History) -> BaseScreen,
    )
    private val membershipHost = ModalContentHost<ScreenState5.MembershipDetails>(lifecycle) { MembershipDetailsView(homeRoot) }
    private val cancellationHost = ModalContentHost<ScreenState5.CancellationReasons>(lifecycle) { CancellationReasonsView(homeRoot) }
    private val profileHost = ModalContentHost<ScreenState5.PhotoFileState>(lifecycle, TabViewFactory(activity, this, component))
    private val preferencesHost = ModalContentHost<ScreenState5.Preferences>(lifecycle) {
        PreferencesView(homeRoot, preferencesScope(component))
    }
    // The rating after a ride (MainScreenAction.ShowRate): the rate sheet over the home screen's rate state.
    private val rateHost = ModalContentHost<ScreenState5.Rate>(lifecycle) {
        object : ModalScreen(homeRoot, null) {
            override fun createContent(contentContainer: ViewGroup): InflatedViewHolder =
                RateJourneyBottomSheet(contentContainer, NavigationRoute.Home)
        }
    }
    // The modal ride (ActionReducer8: one more ride from the side menu, an active order opened, a pickup over a tracked
    // ride or the rides list): a ride view in its context over the ride stack, gone once it is null (back, an added order).
    private val modalRideHost = ModalContentHost<ModalRideState>(lifecycle) { ModalRideView(activity, homeRoot) }
    // The ride's chat (HomeEvent.OpenChat sets homeChatState), over the rest of the home screen.
    private val chatHost = ModalContentHost<HomeChatState>(lifecycle) { ModalActivityDelegate(activity, homeRoot, homeRoot) }

    init {
        rideStack = homeRoot.findViewById<ViewStackFrameLayout>(R.id.home_ride_stack)
            .setStack(emptyList(), ViewHolderFactory(activity, this))

        bindState(this, ::toHomeScreen) { home: Screen.HomeScreen? ->
            // push replaces the stack and builds a new view, so it runs only when the kind of item
            // changes; the ride view reads its ride from the store itself.
            if (home != null && rideStack.peek()?.javaClass != home.subState.javaClass) {
                rideStack.push(home.subState, null)
            }
            modalRideHost.show(home?.modalRideState)
            // Each host gets the modal state cast to its own type, or null, which closes its view.
            val modal = home?.modalState
            paymentHost.show(modal as? ScreenState5.Payment)
            payDebtHost.show(modal as? ScreenState5.GooglePaySheet)
            payDebtNoticeHost.show(modal as? ScreenState5.PayDebtSheet)
            historyHost.show(modal as? ScreenState5.History)
            membershipHost.show(modal as? ScreenState5.MembershipDetails)
            cancellationHost.show(modal as? ScreenState5.CancellationReasons)
            preferencesHost.show(modal as? ScreenState5.Preferences)
            profileHost.show(modal as? ScreenState5.PhotoFileState)
            rateHost.show(modal as? ScreenState5.Rate)
            chatHost.show(home?.homeChatState)
            // The side menu is shown only while it is open.
            sideMenuHost.show(home?.sideMenuState?.takeIf { it.isOpen })
        }
    }

    /** Each attach (resume) of the home screen is told to the store: the user, membership details, home preferences load; stored ratings are resent. */
    override fun onShow() = dispatch(HomeEvent.NotifyHomeAttached)

    /** The home screen's back press: ActionReducer8 closes what is open (the chat, the modal, the side menu), else finishes the activity. */
    override fun handleBackPress() = dispatch(EmptyContextHolder)

    companion object
}

/**
 * The modal ride's screen (written from ViewHolderFactory's ride view and ActionReducer8's modal ride, whose context is
 * RideContext.Active): a RideView in that context, with its map, top bar and sheets, filling a screen over the home
 * screen that takes the touches the ride leaves. Its back press is the home screen's (ActionReducer8 closes what is open
 * over the modal ride or in it, then the modal ride). Paused, the ride is paused and its map unbound.
 */
private class ModalRideView(activity: BaseActivity, homeRoot: ViewGroup) : BaseScreen(homeRoot, R.layout.view_modal_ride), StateBinder {
    private val ride = RideView(activity, homeRoot, view as ViewGroup, RideContext.Active)

    init {
        (view as ViewGroup).addView(ride.view)
    }

    override fun onResume() {
        ride.onResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        ride.onPause()
        ride.onDestroy()
    }

    override fun handleBackPress() = dispatch(EmptyContextHolder)
}

// The home screen's state, or null while another root screen is shown.
private fun toHomeScreen(state: AppState): Screen.HomeScreen? = state.currentScreenState as? Screen.HomeScreen

/**
 * The preferences modal's scope over the home screen's (its module is lost; PreferencesView resolves both): the modal's
 * own store and the feature over the app store.
 */
private fun preferencesScope(parent: NetworkClient): NetworkClient =
    NetworkClient.NetworkClientDefaults.createWithDefaults(parent, { module: Module ->
        // under the key PreferencesView reads it by
        module.definitions[keyOf<Store<PreferencesState, PreferencesAction>>()] = Definition(module.scope, emptyList()) {
            ReduxStore(PreferencesState(), PreferencesReducer, PreferencesAction::class, null)
        }
        module.definitions[DependencyKey.ByClass(PreferencesFeatureDescriptor::class)] = Definition(module.scope, emptyList()) {
            PreferencesFeatureDescriptor(PreferencesFeature(StateBinder.DEFAULT.store, AppCoroutineScope), PreferencesController())
        }
    }, 1)
