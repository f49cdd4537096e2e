package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.wheely.R

/**
 * The screen shown for Screen.SplashScreen2 while the start decides where to go. The bindings
 * attached to binder (the preload of a signed-in user) live while the screen is resumed.
 */
class SplashScreenView2(container: ViewGroup) : BaseScreen(container, R.layout.view_splash) {

    val binder: CallbackHolder<LifecycleCallbacks> = callbacks

    fun hostActivity(): Activity = getActivity()
}
