package unnamed

import android.content.Context

/**
 * One of the app's start-up initializers: analytics, made from the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class AnalyticsInitializer(private val context: Context) : AppStartInitializer
