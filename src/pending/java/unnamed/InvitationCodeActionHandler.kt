package unnamed

import android.content.Context
import android.os.Build
import com.ixratia.app.obj.hasInvitationsLeft
import com.ixratia.wheely.R

internal class InvitationCodeActionHandler(val context: Context) : ActionGuard<MembershipAction, AppState>() {
    override fun handleAction(action: MembershipAction, state: AppState): Boolean {
        return when {
            action is MembershipAction.CopyInvitationCode -> {
                // A CopyInvitationCode action with no order user throws IllegalArgumentException
                // here.
                val user = requireNotNull(state.getOrderUser())

                if (user.hasInvitationsLeft()) {
                    ClipboardUtils.copyToClipboard(context, action.code, "com.example.app.text")

                    // Android 13 (API 33) and later show their own clipboard confirmation, so the
                    // toast appears only on older versions.
                    if (Build.VERSION.SDK_INT < 33) {
                        onModifier(StateFactory.createInitial(ToastMessage(5, R.string.membership_code_copied)))
                    }
                }

                true
            }

            action == MembershipAction.ShareInvitationCode -> {
                val invitations = state.getOrderUser()?.invitations
                val sharingUrl = invitations?.code_share_url
                val sharingText = invitations?.code_share_text

                if (sharingText != null || sharingUrl != null) {
                    // Both present are joined with one space; otherwise whichever is non-null is
                    // shared alone.
                    val text = if (sharingUrl == null || sharingText == null) sharingText ?: sharingUrl else MiscUtils.concat3(sharingText, " ", sharingUrl)

                    onModifier(DeepLinkAction.ShareText(text ?: "", sharingText, true))
                    invokeReceive(MembershipAction.InvitationCodeShared)
                }

                // Reports the action handled even when neither text nor URL exists and nothing is
                // shared.
                true
            }

            else -> false
        }
    }
}
