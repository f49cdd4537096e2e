// Written from their callers: MembershipDetailsView, StoreListener and InvitationCodeActionHandler
// (the membership details modal and its invitation-code handler); no file of the first commit
// holds them.
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R

/**
 * What the membership details modal sends. StoreListener registers InvitationCodeActionHandler
 * under this class while the modal is resumed.
 */
sealed class MembershipActions : Action2, MembershipAction {
    /** The modal's close button. */
    data object CloseDetails : MembershipActions()

    /** The modal is resumed. */
    data object Resumed : MembershipActions()

    /** A member's button: the membership's details. */
    data object Details : MembershipActions()

    /**
     * The invitation code is copied to the clipboard (InvitationCodeActionHandler). The modal sends
     * CodeInviteCopyClicked with the membership_rewards flag on, CodeInviteCopied with it off.
     */
    sealed class CopyInvitationCode : MembershipActions() {
        abstract val code: String
    }

    data class CodeInviteCopyClicked(override val code: String) : CopyInvitationCode()

    data class CodeInviteCopied(override val code: String) : CopyInvitationCode()

    /** The invitation code's text and link are shared. */
    data object ShareInvitationCode : MembershipActions()

    /** Sent after the invitation code was handed to the share sheet. */
    data object InvitationCodeShared : MembershipActions()
}

/** The membership details modal shown on the home screen, or an empty, not loading one while it is closed. */
val AppState.membershipState: ScreenState5.MembershipDetails
    get() = getOrderHistoryRoot() as? ScreenState5.MembershipDetails ?: ScreenState5.MembershipDetails()

/** The modal waits for its details while inProgress. */
val ScreenState5.MembershipDetails.isLoading: Boolean
    get() = inProgress

/**
 * As bindState, but onChange gets only the non-null values of lens while holder is resumed.
 */
fun <T : Any> StateBinder.subscribe(holder: BaseViewHolder, lens: (AppState) -> T?, onChange: (T) -> Unit) =
    bindState(holder, lens) { value -> if (value != null) onChange(value) }

/** Opens url in the app's web view (UiAction.ShowWebView). */
fun showUrl(binder: StateBinder, url: String) = binder.dispatch(CommentFactory.createWebViewAction(url = url))

/**
 * The glyphs of the app's symbols font (R.font.wheelysymbols_book_l). The first commit holds no
 * glyph codes: each is the Unicode character of its name.
 */
enum class WheelySymbol(val code: String) {
    CIRCLE_DOTTED("\u25CC"),
    CHECKMARK_CIRCLE_FILL("\u2714"),
}

/** Lifts the button above the content while the content scrolls on beneath it. */
class ButtonAnimator(private val content: ScrollView, private val button: View) {
    fun bind() {
        content.setOnScrollChangeListener { _, _, _, _, _ -> update() }
        update()
    }

    private fun update() {
        button.translationZ = if (content.canScrollVertically(1)) button.resources.displayMetrics.density * 4 else 0f
    }
}

/** The membership details modal's tracker; the modal only creates it. */
class MembershipDetailsTracker

/** The scroll of a uilib2 page: no overscroll glow, no scroll bar. */
fun ScrollView.styleAsScroll() {
    overScrollMode = View.OVER_SCROLL_NEVER
    isVerticalScrollBarEnabled = false
}

/** The gold primary button: showProgress and enabled as given, on the gold tint. */
fun BigButton.styleAsPrimaryGold(showProgress: Boolean, enabled: Boolean) {
    this.showProgress = showProgress
    isEnabled = enabled
    backgroundTintList = ContextCompat.getColorStateList(context, R.color.uilib2_button_primary_gold)
}

/** Copies text to the clipboard under label. */
object ClipboardUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String, label: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
