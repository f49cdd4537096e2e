package unnamed

import android.content.Context
import org.json.JSONObject

/**
 * Holds the client of a payment that left the app for the browser (Braintree's browser switch);
 * null while no such payment runs. The activity asks it on resume whether the browser came back.
 */
object PaymentClientHolder {
    @JvmStatic
    var client: Client? = null

    class Client(val browserReturnHandler: BrowserReturnHandler)

    class BrowserReturnHandler(val requestStore: RequestStore)

    /** The browser switch request the payment started, kept until its result is delivered. */
    class Request(val json: JSONObject) {
        val returnUrlScheme: String = json.getString("returnUrlScheme")
        var shouldNotifyCancellation: Boolean = json.optBoolean("shouldNotify", true)
    }

    /** The active request, stored where the browser switch keeps it. */
    object RequestStore {
        private const val FILE = "com.braintreepayment.browserswitch.persistentstore"
        private const val KEY = "browserSwitch.request"

        fun getActiveRequest(context: Context): Request? =
            context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(KEY, null)
                ?.let { Request(JSONObject(it)) }

        fun saveActiveRequest(request: Request, context: Context) {
            request.json.put("shouldNotify", request.shouldNotifyCancellation)
            context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString(KEY, request.json.toString()).apply()
        }
    }
}
