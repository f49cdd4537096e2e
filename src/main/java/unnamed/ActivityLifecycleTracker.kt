package unnamed

import android.app.Application

/**
 * One of the app's start-up initializers: tracks the activities' lifecycle over the application.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ActivityLifecycleTracker(private val application: Application) : AppStartInitializer
