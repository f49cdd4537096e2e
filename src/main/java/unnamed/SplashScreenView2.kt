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

    init {
        // EventDispatcher2 case 15, inline: the preload's middleware, built from the activity and the scope's
        // preload interactor (the module binds it as PassengerDataSource).
        val preloadReducer = PreloadReducer(hostActivity(), component.request(keyOf<PassengerDataSource>()).get() as ResultListener3)
        binder.add(NavigationBinding(StateBinder.appStore(), preloadReducer))
    }
}
