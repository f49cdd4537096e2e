package unnamed

import android.view.ViewGroup
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

/**
 * The home screen that OnboardingViewFactory shows for Screen.HomeScreen. Written from its callers:
 * the ride in subState goes to the ride stack (ViewHolderFactory); the side menu and the modals of
 * modalState are shown on rootView by the factories that take this screen.
 */
class HomeScreen(
    val activity: BaseActivity,
    val parentGroup: ViewGroup?,
    container: ViewGroup,
    override val component: GetPageComponenet,
) : BaseScreen(container, R.layout.view_home), StateBinder {

    /** The container every child view of the home screen is added to. */
    @JvmField
    val rootView: ViewGroup = view as ViewGroup

    val rideStack: ViewStack

    private val sideMenuHost = ModalContentHost<SideMenuState>(lifecycle, SwitchFunction7(5, this))
    private val profileHost = ModalContentHost<ScreenState5.PhotoFileState>(
        lifecycle,
        TabViewFactory(activity, this, component as NetworkClient),
    )
    private val historyHost = ModalContentHost<ScreenState5.History>(lifecycle, CompositeInvoker(activity, 3, this))
    private val paymentHost = ModalContentHost<ScreenState5.Payment>(lifecycle) { PaymentModal(rootView, component as Resolver) }
    private val payDebtHost = ModalContentHost<ScreenState5.PayDebtSheet>(lifecycle) { PayDebtScreen(activity, rootView, rootView) }
    private val membershipHost = ModalContentHost<ScreenState5.MembershipDetails>(lifecycle) { MembershipDetailsView(rootView) }
    private val cancellationHost = ModalContentHost<ScreenState5.CancellationReasons>(lifecycle) { CancellationReasonsView(rootView) }
    private val preferencesHost = ModalContentHost<ScreenState5.Preferences>(lifecycle) {
        PreferencesView(rootView, component as NetworkClient)
    }

    init {
        rideStack = rootView.findViewById<ViewStackFrameLayout>(R.id.home_ride_stack)
            .setStack(EmptyResult, ViewHolderFactory(activity, this))

        bindState(this, ::toHomeScreen) { home: Screen.HomeScreen? ->
            if (home != null) {
                rideStack.show(home.subState, null)
            }
            // Each host gets the modal state cast to its own type, or null, which closes its view.
            val modal = home?.modalState
            profileHost.show(modal as? ScreenState5.PhotoFileState)
            historyHost.show(modal as? ScreenState5.History)
            paymentHost.show(modal as? ScreenState5.Payment)
            payDebtHost.show(modal as? ScreenState5.PayDebtSheet)
            membershipHost.show(modal as? ScreenState5.MembershipDetails)
            cancellationHost.show(modal as? ScreenState5.CancellationReasons)
            preferencesHost.show(modal as? ScreenState5.Preferences)
            // The side menu is shown only while it is open.
            sideMenuHost.show(home?.sideMenuState?.takeIf { it.isOpen })
        }
    }

    override val state: State3
        get() = store().getState()

    companion object
}

// The home screen's state, or null while another root screen is shown.
private fun toHomeScreen(state: AppState): Screen.HomeScreen? = state.currentScreenState as? Screen.HomeScreen
