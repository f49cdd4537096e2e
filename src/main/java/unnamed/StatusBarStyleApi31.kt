package unnamed

import android.app.Activity
import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** The status bar style on Android 12 and later, through the window's insets controller. */
@RequiresApi(Build.VERSION_CODES.S)
class StatusBarStyleApi31(activity: Activity) : StatusBarStyle(activity) {

    @Suppress("DEPRECATION")
    override fun apply(style: StatusBarDefaults) {
        val window = activity.window
        window.statusBarColor = style.color
        val light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        // Through the decor view, which it creates: the window has no insets controller before its decor exists.
        window.decorView.windowInsetsController?.setSystemBarsAppearance(if (style.lightIcons) 0 else light, light)
    }
}
