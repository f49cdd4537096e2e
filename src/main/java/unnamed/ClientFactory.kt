/*
 * Builds a NetworkModule from a positional argument list by casting slots 0 to 5 to the
 * constructor's parameter types; a shorter list or a wrong type throws.
 */
package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import okhttp3.OkHttpClient

class ClientFactory(val factory: ApiComponentFactory) : (List<Any?>) -> NetworkModule {
	override fun invoke(args: List<Any?>): NetworkModule {
		val p0 = args[0] as Context
		val p1 = args[1] as OkHttpClient
		val p2 = args[2] as EnvironmentProvider
		val p3 = args[3] as AuthTokenStore
		val p4 = args[4] as HostConfigProvider
		val p5 = args[5] as NetworkModule.Callback
		return NetworkModule(p0, p1, p2, p3, p4, p5)
	}
}
