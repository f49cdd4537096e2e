package unnamed

import android.app.Application
import com.ixratia.app.EnvironmentProvider

/**
 * Makes the analytics config from the environment and the application; define creates it as AnalyticsConfigFactory(0).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class AnalyticsConfigFactory(@JvmField val kind: Int) : (EnvironmentProvider, Application) -> Analytics.Config {
    override fun invoke(environmentProvider: EnvironmentProvider, application: Application): Analytics.Config =
        Analytics.Config(environmentProvider, application)
}
