package unnamed

import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * The home screen that OnboardingViewFactory shows for Screen.HomeScreen. Written from its callers:
 * the side menu and the modals of modalState are shown on rootView by the factories that take this
 * screen. The ride stack (ViewHolderFactory, for the ride in subState) and the profile, history,
 * payment and pay-debt modals join it when their views are in the build (README, "Start the app").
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

    private val sideMenuHost = ModalContentHost<SideMenuState>(lifecycle, SwitchFunction7(5, this) as (SideMenuState) -> BaseScreen)
    private val historyHost = ModalContentHost<ScreenState5.History>(
        lifecycle,
        CompositeInvoker(activity, 3, this) as (ScreenState5.History) -> BaseScreen,
    )
    private val membershipHost = ModalContentHost<ScreenState5.MembershipDetails>(lifecycle) { MembershipDetailsView(homeRoot) }
    private val cancellationHost = ModalContentHost<ScreenState5.CancellationReasons>(lifecycle) { CancellationReasonsView(homeRoot) }
    private val preferencesHost = ModalContentHost<ScreenState5.Preferences>(lifecycle) {
        PreferencesView(homeRoot, component as NetworkClient)
    }

    init {
        bindState(this, ::toHomeScreen) { home: Screen.HomeScreen? ->
            // Each host gets the modal state cast to its own type, or null, which closes its view.
            val modal = home?.modalState
            historyHost.show(modal as? ScreenState5.History)
            membershipHost.show(modal as? ScreenState5.MembershipDetails)
            cancellationHost.show(modal as? ScreenState5.CancellationReasons)
            preferencesHost.show(modal as? ScreenState5.Preferences)
            // The side menu is shown only while it is open.
            sideMenuHost.show(home?.sideMenuState?.takeIf { it.isOpen })
        }
    }

    companion object
}

// The home screen's state, or null while another root screen is shown.
private fun toHomeScreen(state: AppState): Screen.HomeScreen? = state.currentScreenState as? Screen.HomeScreen
