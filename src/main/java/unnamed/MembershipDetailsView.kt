/*
 * Renders the membership details screen from the Redux AppState and turns taps into dispatched
 * actions. The init block binds and styles the views, adds a StoreListener to the lifecycle so an
 * InvitationCodeActionHandler serves as store middleware while the screen is resumed, and
 * subscribes to two state slices. Each membershipInfo emission goes to onMembershipDetailsChanged,
 * which rewrites the header, invitees, invitation code, privileges and button in place. Each
 * isLoading emission goes to updateLoading, which reads the gradient visibility set by the button
 * section, so the button's enabled state depends on both subscriptions.
 */
package unnamed

import android.content.res.ColorStateList
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.Group
import com.ixratia.app.obj.MembershipDetails
import com.ixratia.app.obj.isMember
import com.ixratia.app.obj.isTrialMember
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.NavigationBar
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R

class MembershipDetailsView(container: ViewGroup) :
    BaseScreen(container, R.layout.view_membership_details, null), StateBinder {

    private val navigationBar: NavigationBar = view.findViewById(R.id.membership_details_navigation_bar)
    private val contentScroll: ScrollView = view.findViewById(R.id.membership_details_content_scroll)
    private val button: BigButton = view.findViewById(R.id.membership_details_button)
    private val disabledGradient: View = view.findViewById(R.id.membership_details_button_disabled_gradient)
    private val spinner: View = view.findViewById(R.id.membership_details_spinner)
    private val inviteeContainer: LinearLayout = view.findViewById(R.id.membership_details_invitee_container)
    private val invitationTitle: SmallCell = view.findViewById(R.id.membership_details_invitation_title)
    private val titleLarge: BaseCell = view.findViewById(R.id.membership_details_title_large)
    private val titleMedium: BaseCell = view.findViewById(R.id.membership_details_title_medium)
    private val description: BaseCell = view.findViewById(R.id.membership_details_description)
    private val descriptionNote: BaseCell = view.findViewById(R.id.membership_details_description_note)
    private val invitationGroup: Group = view.findViewById(R.id.membership_details_invitation_group)
    private val promocode: MediumCell = view.findViewById(R.id.membership_details_promocode)
    private val promocodeCopy: View = view.findViewById(R.id.membership_details_promocode_copy)
    private val invitationDescription: BaseCell = view.findViewById(R.id.membership_details_invitation_description)
    private val privilegesContainer: ViewGroup = view.findViewById(R.id.membership_details_privileges_container)
    /**
     * Privilege cells currently shown in privilegesContainer, kept between updates so rows are
     * reused by position instead of being inflated again.
     */
    private var privilegeCells: List<MediumCell> = emptyList()
    private val details: View = view.findViewById(R.id.membership_details_details)
    private val tracker: MembershipDetailsTracker

    init {
        val buttonAnimator = ButtonAnimator(contentScroll, button)
        tracker = MembershipDetailsTracker()

        navigationBar.styleAsClose()
        contentScroll.styleAsScroll()
        buttonAnimator.bind()
        button.styleAsPrimaryGold(false, true)

        // The handler and store are handed to a StoreListener, which registers the handler as
        // MembershipActions middleware on resume and removes it on pause.
        val handler = InvitationCodeActionHandler(context)
        val store: ReduxStore<AppState, Action> = StateBinder.store
        this.lifecycle.add(StoreListener(store, handler))

        // Subscribe to membership details.
        subscribe(this, { it.membershipState.membershipInfo },
            ::onMembershipDetailsChanged)

        // Subscribe to loading state.
        subscribe(this, { it.membershipState.isLoading }) { updateLoading(it) }

        navigationBar.setLeftActionClickListener { dispatch(MembershipActions.CloseDetails) }
    }

    override fun onResume() {
        super.onResume()
        // Tells the store the screen is visible each time it resumes, after the base class has
        // done its own resume work.
        dispatch(MembershipActions.Resumed)
    }

    override fun handleBackPress() {
        // Back press dispatches EmptyContextHolder, while the navigation bar's close action
        // dispatches MembershipActions.CloseDetails.
        dispatch(EmptyContextHolder)
    }

    override val state: AppState
        get() = store.state

    /**
     * Called for each membershipInfo emission and overwrites every section, so a later emission
     * fully replaces what an earlier one showed.
     */
    private fun onMembershipDetailsChanged(membershipDetails: MembershipDetails) {

        // Header
        titleLarge.visibility = if (membershipDetails.isMember()) View.INVISIBLE else View.VISIBLE
        titleMedium.visibility = if (membershipDetails.isMember()) View.VISIBLE else View.INVISIBLE
        if (membershipDetails.isMember()) {
            titleMedium.title = membershipDetails.header.title
        } else {
            titleLarge.title = membershipDetails.header.title
        }
        description.title = membershipDetails.header.description
        // The note row is hidden when the note is null or empty, but its title is still assigned.
        descriptionNote.visibility =
            if (membershipDetails.header.description_note.isNullOrEmpty()) View.GONE else View.VISIBLE
        descriptionNote.title = membershipDetails.header.description_note

        // Invitees
        val rewards = membershipDetails.rewards
        // The invitee list appears only when the membership_rewards toggle is on and rewards are
        // present; the container is cleared first so repeated updates do not stack rows.
        if (FeatureToggles.get("membership_rewards").isEnabled && rewards != null) {
            invitationTitle.visibility = View.VISIBLE
            inviteeContainer.removeAllViews()
            // With no invitees, a single placeholder row shows emptyInviteesText.
            if (rewards.invitees.isEmpty()) {
                val el = LayoutInflater.from(inviteeContainer.context)
                    .inflate(R.layout.item_membership_details_none_invitees, inviteeContainer, false) as SmallCell
                inviteeContainer.addView(el)
                el.title = rewards.emptyInviteesText
            } else {
                // The symbol font is loaded once and shared by all invitee rows.
                val wheelySymbolsFont = inviteeContainer.context.resources.getFont(R.font.wheelysymbols_book_l)
                rewards.invitees.forEach { invitee ->
                    val el = LayoutInflater.from(inviteeContainer.context)
                        .inflate(R.layout.item_membership_details_invitee, inviteeContainer, false) as SmallCell
                    inviteeContainer.addView(el)
                    // Pending invitees use the secondary text color and every other status the
                    // primary one, for the icon, title and detail alike.
                    val color = when (invitee.status) {
                        MembershipDetails.InviteeStatus.PENDING ->
                            inviteeContainer.context.getColor(R.color.base_text_secondary)
                        else -> inviteeContainer.context.getColor(R.color.base_text_primary)
                    }
                    el.leftIconTintColor = color
                    el.detailColor = color
                    el.titleView.setTextColor(ColorStateList.valueOf(color))
                    el.title = invitee.name
                    el.detail = SpannableBuilder().apply {
                        append(invitee.label)
                        // Pending invitees get a dotted circle and completed ones a filled
                        // checkmark; any other status shows the label alone.
                        val symbol = when (invitee.status) {
                            MembershipDetails.InviteeStatus.PENDING -> WheelySymbol.CIRCLE_DOTTED
                            MembershipDetails.InviteeStatus.COMPLETED -> WheelySymbol.CHECKMARK_CIRCLE_FILL
                            else -> null
                        }
                        if (symbol != null) {
                            appendSpace()
                            // Spans are pushed color then font and popped in reverse, so only the
                            // appended symbol takes both, while the label and the space before it
                            // keep the cell's own styling.
                            pushSpan(ForegroundColorSpan(color))
                            pushSpan(TypefaceSpan(wheelySymbolsFont))
                            append(symbol.code)
                            popSpan()
                            popSpan()
                        }
                    }.build()
                }
                // The total-count row is added only when amountInviteesText is non-null.
                rewards.amountInviteesText?.let {
                    val el = LayoutInflater.from(inviteeContainer.context)
                        .inflate(R.layout.item_membership_details_invitee_count, inviteeContainer, false) as LinearLayout
                    inviteeContainer.addView(el)
                    val row = el.findViewById<SmallCell>(R.id.membership_details_full_amount_text)
                    row.title = it
                }
            }
            // A spacer row closes the list after the placeholder or the invitee rows.
            inviteeContainer.inflateInto(R.layout.item_membership_details_invitee_container_space)
        } else {
            // With the toggle off or no rewards, the list is emptied and its title hidden.
            inviteeContainer.removeAllViews()
            invitationTitle.visibility = View.GONE
        }
        val invitations = membershipDetails.invitations
        invitationGroup.visibility = if (invitations != null) View.VISIBLE else View.GONE
        if (invitations != null) {
            invitationDescription.title = invitations.description
            // The spacer shows only when membership_rewards is off; this lookup reads the flags
            // map with !!, so it requires a membership_rewards entry.
            invitationDescription.showSpacer =
                FeatureToggles.getInstance().flags["membership_rewards"]!!.isEnabled.not()
            invitations.code?.let {
                // Each character of the code is separated by an en space, so a code of four
                // characters becomes four characters with three en spaces between them.
                promocode.title = it.asIterable().joinToString("\u2002")
            }
            // True only when both activation counts are present.
            val promocodeActivationText = invitations.activations_amount_used != null &&
                    invitations.activations_amount_total != null
            if (FeatureToggles.get("membership_rewards").isEnabled) {
                // Missing counts are taken as 0: total 5 and used 2 give 3 left, while total 5
                // with used null gives 5 but keeps the subtitle hidden because
                // promocodeActivationText is false.
                val invitesLeft = (invitations.activations_amount_total ?: 0) -
                        (invitations.activations_amount_used ?: 0)
                promocode.showSubtitle = invitesLeft > 0 && promocodeActivationText
                // The plural is chosen by invitesLeft, which is also passed as the format
                // argument, and is assigned even while the subtitle is hidden.
                promocode.subtitle = context.resources.getQuantityString(
                    R.plurals.membership_invites_counter, invitesLeft, invitesLeft
                )
                // The code row disappears once no invites remain, even if a code exists.
                promocode.visibility =
                    if (invitations.code != null && invitesLeft > 0) View.VISIBLE else View.GONE
                // The copy listener is installed only while invites remain and dispatches
                // CodeInviteCopyClicked with the code from this update's invitations.
                if (invitesLeft > 0) {
                    promocodeCopy.setOnClickListener {
                        invitations.code?.let { dispatch(MembershipActions.CodeInviteCopyClicked(it)) }
                    }
                }
            } else {
                promocode.visibility = if (invitations.code != null) View.VISIBLE else View.GONE
                promocode.showSubtitle = promocodeActivationText
                // The !! are covered by promocodeActivationText, which requires both counts; the
                // subtitle reads as used and total formatted into membership_activations.
                if (promocodeActivationText) {
                    promocode.subtitle = context.getString(
                        R.string.membership_activations,
                        invitations.activations_amount_used!!.toString(),
                        invitations.activations_amount_total!!.toString()
                    )
                }
                // Without the toggle, copying dispatches CodeInviteCopied, a different action from
                // the toggle path.
                promocodeCopy.setOnClickListener {
                    invitations.code?.let { dispatch(MembershipActions.CodeInviteCopied(it)) }
                }
            }
        }

        // Privileges
        val member = membershipDetails.isMember()
        // Cells are reused by position and new ones are created and added only past the old count;
        // for example, going from 3 privileges to 5 reuses 3 cells and adds 2.
        val cells = membershipDetails.privileges.mapIndexed { position, privilege ->
            val el = privilegeCells.getOrNull(position) ?: MediumCell(context).apply {
                showSubtitle = true
                applyConfig(config.copy(uppercase = true))
                subtitleColor = context.getColor(R.color.secondary_text_base)
                showLeftIcon = true
                privilegesContainer.addView(this)
            }
            // Members see a minus icon on each privilege and non-members a lock.
            el.leftIcon = el.context.loadDrawable(
                if (member) R.drawable.minus_thin_s
                else R.drawable.lock_s
            )
            el.title = privilege.title
            el.subtitle = privilege.subtitle
            el
        }
        // Drop cells left over from a previous, longer list.
        privilegeCells.minus(cells.toSet())
            .forEach { privilegesContainer.removeView(it) }
        // Saved for the next update, so reuse by position continues from this list.
        privilegeCells = cells

        // Button
        val title = membershipDetails.button.text
        val enabled = membershipDetails.button.enabled
        // The icon shows only on a disabled button for a trial member; an enabled button never
        // shows it.
        val showIcon = when {
            membershipDetails.button.enabled -> false
            membershipDetails.isTrialMember() -> true
            else -> false
        }
        // Members open the details action, while everyone else is sent to promo code redemption in
        // the membership context.
        val action = when {
            membershipDetails.isMember() ->
                MembershipActions.Details
            else -> UiAction.ShowRedeemPromoCode(PromocodeContext.MEMBERSHIP, PaymentKind.Membership)
        }
        // The view model's fields are copied onto the button, and the click listener dispatches
        // the action chosen above.
        ApplyButtonViewModel(title, enabled, showIcon, action).apply {
            button.title = this.title
            button.isEnabled = this.enabled
            button.showIcon = this.showIcon
            button.setOnClickListener { dispatch(action) }
        }
        // updateLoading treats a visible gradient as a disabled button, so this line decides
        // whether the button comes back enabled after loading.
        disabledGradient.visibility = if (enabled) View.GONE else View.VISIBLE
        // The details row opens the resolved FAQ url; when resolve() yields null, no listener is
        // set in this update.
        membershipDetails.faq_url.resolve()?.let { url ->
            details.setOnClickListener {
                showUrl(this, url)
            }
        }
    }

    /**
     * While loading, the spinner replaces the scrolled content and the button is disabled; when
     * loading ends the button is re-enabled unless the membership details disable it.
     */
    private fun updateLoading(isLoading: Boolean) {
        spinner.visibility = if (isLoading) View.VISIBLE else View.GONE
        // For example, loading that ends while the details disable the button leaves it disabled,
        // because the gradient is still visible.
        button.isEnabled = isLoading.not() && disabledGradient.visibility != View.VISIBLE
        contentScroll.visibility = if (isLoading) View.GONE else View.VISIBLE
    }
}
