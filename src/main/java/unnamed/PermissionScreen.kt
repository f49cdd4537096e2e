package unnamed

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * The onboarding intro step's view (OnboardingState2.Intro). Its button goes on to the notification
 * permission request on API 33+, else to the phone entry: the first commit's ClickDispatcher3 case 4
 * (a click class whose other cases serve the chat, the service picker and Intercom), inline.
 */
class PermissionScreen(container: ViewGroup) : BaseScreen(container, R.layout.view_onboarding_intro) {

    init {
        view.findViewById<View>(R.id.onboarding_intro_continue).setOnClickListener {
            ActionDispatcher.dispatch(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) AuthScreenEvent.ShowPermissionsRequest else AuthScreenEvent.ShowIdentification
            )
        }
    }
}
