package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixratia.wheely.R
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.uilib2.particles.Text

class SideMenuView(
    container: ViewGroup
) :
    BaseScreen(container, R.layout.view_side_menu, null),
    StateBinder {

    /**
     * Holds the last animator created, so the next open or close can end it first.
     */
    internal var runningAnimator: ValueAnimator? = null
    private val menuLayout: View = view.findViewById(R.id.menu_layout)
    private val outlineProvider = ClipOutlineProvider()
    internal val contentContainer: View = view.findViewById(R.id.menu_content_container)
    internal val cornerRadius = context.dpToPxFloat(28f)
    private val closeButton: View = view.findViewById(R.id.menu_top_toolbar_close)
    private val membershipCell: LargeCell = view.findViewById(R.id.menu_membership)
    private val essentialsCell: View = view.findViewById(R.id.menu_essentials)
    private val customerServiceCell: LargeCell = view.findViewById(R.id.menu_customer_service)
    private val requestOneMoreCell: View = view.findViewById(R.id.menu_request_one_more)
    private val myInfoCell: MediumCell = view.findViewById(R.id.menu_my_info)
    private val preferencesCell: View = view.findViewById(R.id.my_preferences)
    private val journeysHistoryCell: View = view.findViewById(R.id.my_journeys_history)
    private val paymentCell: MediumCell = view.findViewById(R.id.menu_payment)
    private val memberSinceCell: SmallCell = view.findViewById(R.id.menu_member_since)
    private val copyrightText: Text = view.findViewById(R.id.menu_copyright_text)
    private val manifestoCell: View = view.findViewById(R.id.menu_manifesto)
    private val debugMenuCell: View = view.findViewById(R.id.menu_debug_menu)
    private val whiteColor = context.getColor(R.color.white)
    private val brandedBackgroundColor = context.getColor(R.color.background_branded)
    private val essentialsLinkResolver = UrlTools()

    init {
        outlineProvider.enabled = true
        menuLayout.outlineProvider = outlineProvider
        menuLayout.clipToOutline = true
        // The year is read once, at construction, from the current clock.
        copyrightText.text = context.getString(
            R.string.menu_copyright,
            java.time.Year.now().value.toString()
        )
        applyInsets(menuLayout, true, true, false)
        closeButton.setOnClickListener { dispatch(SideMenuAction.CloseSideMenu) }
        myInfoCell.setOnClickListener { dispatch(MainScreenAction.OpenProfile) }
        manifestoCell.setOnClickListener { dispatch(ManifestoState.OpenManifesto) }
        preferencesCell.setOnClickListener { dispatch(MainScreenAction.OpenPreferences) }
        customerServiceCell.setOnClickListener { dispatch(UiAction.ContactSupport(NavigationEvent3.SideMenu)) }
        membershipCell.setOnClickListener(RideClickListener(6, this))
        requestOneMoreCell.setOnClickListener { dispatch(HomeEvent.OpenBookMore(ScreenKey.MenuKey)) }
        journeysHistoryCell.setOnClickListener { dispatch(MainScreenAction.OpenHistory) }
        // The debug item's listener is in no file (the first commit keeps the cell only); the action is the one
        // ActionReducer7 turns into the debug menu sheet.
        debugMenuCell.setOnClickListener { dispatch(UiAction.OpenDebugMenu) }

        // The extra-request row is shown only while showRequestOneMore is true.
        bindState(this, ::showRequestOneMore) { visible: Boolean -> requestOneMoreCell.isVisible = visible }
        bindState(this, ::toSideMenu, ::onModalStateChange)
        bindState(this, ::toHomeUserState, ::onUserChange)
        lifecycle.addObserver(ClearedObserver { customerServiceCell.setOnClickListener(null) })
    }

    /** A back press on the open menu is the home screen's back action: ActionReducer8 hides the dimmer, then closes the menu. */
    override fun handleBackPress() = dispatch(EmptyContextHolder)

    override fun createContentAnimator(): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val progress = it.animatedFraction
            // Slides in from the left: with width 400, progress 0.25 gives -300 and reaches 0 at
            // the end, while alpha rises from 0 to 1.
            menuLayout.translationX = -menuLayout.width * (1f - progress)
            view.alpha = progress
        }
        animator.addListener(TranslationStartListener(this))
        // A still running animation is finished before the new one takes over.
        runningAnimator?.takeIf { it.isRunning }?.end()
        runningAnimator = animator
        return animator
    }

    override fun createBackdropAnimator(): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            val progress = it.animatedFraction
            // Mirror of opening: moves from 0 to -width as alpha falls from 1 to 0.
            menuLayout.translationX = -menuLayout.width * progress
            view.alpha = 1f - progress
        }
        animator.addListener(SideMenuCloseListener(this))
        // As when opening, a still running open animation is ended before closing starts.
        runningAnimator?.takeIf { it.isRunning }?.end()
        runningAnimator = animator
        return animator
    }

    private fun onUserChange(state: UserState) {
        val user = state.user
        val fullName = user.fullName
        myInfoCell.detail = fullName
        val paymentMethod = state.paymentMethod
        val paymentMethodStringRes =
            paymentMethod?.let { PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, it).displayText(context) }.orEmpty()
        paymentCell.detail = paymentMethodStringRes
        // The click listener is replaced on every user update, so it follows the current debt
        // status.
        if (user.hasDebt()) {
            paymentCell.setOnClickListener { dispatch(MainScreenAction.OpenDebtsNotification) }
        } else {
            paymentCell.setOnClickListener(ClickHandler3(2, this))
        }
        user.membership.apply {
            // No membership counts as zero invitations, which hides the subtitle.
            val invitationAmount = this?.available_invite_amount ?: 0
            // The member-since row is shown only when a membership exists.
            memberSinceCell.isVisible = this != null
            if (this != null) {
                val pattern = context.getString(R.string.full_month_with_year)
                memberSinceCell.title = context.getString(
                    R.string.member_since,
                    java.time.format.DateTimeFormatter.ofPattern(pattern).format(activated_at.value)
                )
            }
            val fullMember = isFullMember()
            membershipCell.apply {
                // A subtitle needs a full member with at least one invitation; 3 invitations pick
                // the plural form for 3.
                if (fullMember && invitationAmount > 0) {
                    showSubtitle = true
                    val subtitleText = context.resources.getQuantityString(
                        R.plurals.membership_menu_invitations_count,
                        invitationAmount,
                        invitationAmount.toString()
                    )
                    subtitle = subtitleText
                } else {
                    showSubtitle = false
                }
            }
            val essentialsUrl = context.getString(R.string.essentials_url)
            // Without a membership, the essentials URL is used unresolved.
            val resolvedEssentialsUrl = this?.let {
                essentialsLinkResolver.decorate(it.level.lowercaseName(), essentialsUrl)
            } ?: essentialsUrl
            // Rebuilt on each update so the click opens the URL resolved for the current
            // membership level.
            essentialsCell.setOnClickListener {
                dispatch(UiAction.ShowWebView(null, null, null, null, resolvedEssentialsUrl, false, false))
            }
        }
    }

    private fun onModalStateChange(state: SideMenuState) {
        // The first commit showed a second host over Unit here while the menu is open (null once
        // it closes), whose factory hands back the container, which is no screen: what it showed
        // is lost. The home screen's own host already shows and hides this menu with the state.
    }
}

// The extra ride can be requested while an order is confirmed or another request is active: the
// home ride tracks a placed order, or the home screen holds active orders. (The first commit read
// orderContext.orderState is ConfirmedState and requestContext.requestState is Active, which no
// state of the build holds; TrackingState and the active orders are the build's.)
private fun showRequestOneMore(state: AppState): Boolean {
    val orderContext = (state.entryState()?.subState as? RideListItem.RideItem)?.rideState
    return orderContext?.subState is OrderState.TrackingState ||
        !state.activeOrders().isNullOrEmpty()
}
