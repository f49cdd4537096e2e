// Written from its caller: SdkInitializer (registers it among the event trackers, Analytics.trackers, with the
// passenger API and its v1 API). No file of the first commit holds it or says which events or properties it sends
// through those APIs, so it sends nothing.
package unnamed

import android.app.Application

class PassengerApiTracker(
    val application: Application,
    val passengerApi: ApiService2,
    val passengerV1Api: ApiService,
) : AnalyticsEventTracker {
    override fun apply(event: ActionEvent) {}
}
