package unnamed

import android.app.Application

/**
 * Holds the application from attachBaseContext on, before onCreate runs, for code that has no
 * context of its own (AppComponent.get()).
 */
object ContextHelper {

    lateinit var app: Application
        private set

    var performDebugChecks: Boolean = false
        private set

    fun attach(app: Application, performDebugChecks: Boolean) {
        this.app = app
        this.performDebugChecks = performDebugChecks
    }
}
