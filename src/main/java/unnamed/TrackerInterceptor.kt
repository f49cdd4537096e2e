// Written from its caller: SnowPlowTracker (its HTTP client's interceptor, made with the tracker). No file of the
// first commit holds it. The tracker's host configuration (hostConfigProvider, which nothing else of the tracker
// reads) may carry the collector's address (HostConfig.analyticsUrls' SNOWPLOW): like EnvironmentUrls' telemetry
// address, the remote value wins over the built-in one, so a request goes to that address's host when one is set.
package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class TrackerInterceptor(val tracker: SnowPlowTracker) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val collector = tracker.hostConfigProvider.hostConfig?.analyticsUrls?.snowplow?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(collector.scheme)
            .host(collector.host)
            .port(collector.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
