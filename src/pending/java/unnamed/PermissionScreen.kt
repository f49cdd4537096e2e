package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * The onboarding intro step's view (OnboardingState2.Intro). Its button goes on through
 * ClickDispatcher3 case 4: to the notification permission request on API 33+, else to the phone
 * entry. Waits in pending with ClickDispatcher3.
 */
class PermissionScreen(container: ViewGroup) : BaseScreen(container, R.layout.view_onboarding_intro) {

    init {
        view.findViewById<View>(R.id.onboarding_intro_continue).setOnClickListener(ClickDispatcher3(4, this))
    }
}
