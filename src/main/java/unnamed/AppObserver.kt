package unnamed

import android.app.Application

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App adds it, made over the application, to its lifecycle registry's observers (StateHolder6).
 */
class AppObserver(val application: Application)
