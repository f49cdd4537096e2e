// Written from its caller: SdkInitializer (registers it with the Adjust SDK's default instance among the user-property
// trackers, userPropertyTrackers). No file of the first commit holds it or says what reaches Adjust (its app token and
// event tokens would be among the code's hidden strings), so it forwards nothing.
package unnamed

import android.app.Application
import com.adjust.sdk.AdjustInstance

class AdjustTracker(val application: Application, val adjust: AdjustInstance) : UserPropertyTracker {
    override fun logProperty(property: UserProperty) {}
}
