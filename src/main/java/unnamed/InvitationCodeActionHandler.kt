/*
 * Handles membership invitation actions: copying an invitation code to the clipboard and sharing
 * invitation text and URL. isRelevant carries out these side effects itself. It returns true for
 * both actions, even when nothing is done, and false for all other actions.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.ixratia.app.obj.hasInvitationsLeft
import com.ixratia.wheely.R

internal class InvitationCodeActionHandler(val context: Context) : ReduxComponent<MembershipActions, AppState>() {
    override fun isRelevant(action: MembershipActions, state: AppState): Boolean {
        return when {
            action is MembershipActions.CopyInvitationCode -> {
                // A CopyInvitationCode action with no membership details throws
                // IllegalArgumentException here.
                val user = requireNotNull(state.membershipState.membershipInfo)

                // With no invitations left, nothing is copied, yet the action still counts as
                // handled.
                if (user.hasInvitationsLeft()) {
                    ClipboardUtils.copyToClipboard(context, action.code, "com.example.app.text")

                    // From Android 13 the system shows its own copy confirmation, so the toast is
                    // shown only on older versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        AppEvents.dispatch(ShowToastEvent(ToastNotification(context.getString(R.string.membership_code_copied))))
                    }
                }

                true
            }

            action == MembershipActions.ShareInvitationCode -> {
                val invitations = state.membershipState.membershipInfo?.invitations
                val sharingUrl = invitations?.code_share_url
                val sharingText = invitations?.code_share_text

                // Shares only when at least one of the text or the URL exists.
                if (sharingText != null || sharingUrl != null) {
                    // For example, text "Join" and URL "u" give "Join u"; if only one is present,
                    // it is used alone.
                    val text = if (sharingUrl == null || sharingText == null) sharingText ?: sharingUrl else sharingText + " " + sharingUrl

                    dispatch(DeepLinkAction.ShareText(text ?: "", sharingText, true))
                    // After the share is dispatched, the handler also reports that the code was
                    // shared.
                    invokeReceive(MembershipActions.InvitationCodeShared)
                }

                true
            }

            else -> false
        }
    }
}
