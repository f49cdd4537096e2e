// Written from its callers: SideMenuView (the side menu's state readers, the observer that lets go of a click listener,
// the close animator's listener, the member checks of the menu's membership rows); toHomeUserState also ProfileViewController;
// lowercaseName also ProfileActionHandler (the stored membership level).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ixratia.app.obj.Membership
import com.ixratia.app.obj.MembershipLevel
import java.util.Locale

/** The home screen's side menu; throws unless the home screen shows. */
fun toSideMenu(state: AppState): SideMenuState = (state.currentScreenState as Screen.HomeScreen).sideMenuState

/** The home screen's user with the picked payment method; throws unless the home screen shows. */
fun toHomeUserState(state: AppState): UserState = (state.currentScreenState as Screen.HomeScreen).userState

/** Runs block once the holder it observes is paused, that is, when the screen leaves. */
class ClearedObserver(private val block: () -> Unit) : BaseViewHolder.LifecycleCallbacks {

    override fun onPause2() = block()

    override fun onDestroy() {}
}

/** Listens to the side menu's close animation: at its end the menu lets go of the finished animator. */
class SideMenuCloseListener(private val menu: SideMenuView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (menu.runningAnimator === animation) menu.runningAnimator = null
    }
}

/** The level as the server and the stored preference spell it: "trial", "member". */
fun MembershipLevel.lowercaseName(): String = name.lowercase(Locale.ROOT)

/** A member with the full level (not a trial); no membership is not. */
fun Membership?.isFullMember(): Boolean = this?.level == MembershipLevel.MEMBER

/**
 * The user's debt: the credit that is owed, held with a negative value (Credit.asPrice drops the sign for display).
 * Written from its callers: User2.debt (UserPaymentMethodsKt), ExtensionUtils and GooglePayReducer (the debt's price).
 */
fun List<com.ixratia.app.obj.Credit>.getDebt(): com.ixratia.app.obj.Credit? = firstOrNull { it.value < 0 }
