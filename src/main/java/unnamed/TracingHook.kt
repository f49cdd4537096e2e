package unnamed

import android.app.Application

/** Tracing set-up that runs once in App.onCreate, after the registry is in place. */
interface TracingHook {
    fun initialize(app: Application)

    companion object {
        /** Further hooks, each initialized after the app's own tracing. */
        val hooks: MutableList<TracingHook> = mutableListOf()
    }
}
