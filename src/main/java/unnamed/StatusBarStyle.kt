package unnamed

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Sets the activity window's status bar appearance. */
open class StatusBarStyle(protected val activity: Activity) {

    /** Lets the window draw the status bar background, so its colour can be set. */
    @Suppress("DEPRECATION")
    open fun install() {
        activity.window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    @Suppress("DEPRECATION")
    open fun apply(style: StatusBarDefaults) {
        val window = activity.window
        window.statusBarColor = style.color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !style.lightIcons
    }
}
