/*
 * Reports user activity and device fingerprints from an Android app to a remote API through one
 * shared instance. createInstance builds that instance once and sets the endpoint base URL, and
 * getSharedInstance returns it later. Each track call goes through trackGeneric, which builds an
 * Events wrapper from the current customer, order, temp-customer and session IDs plus the device
 * ID, then passes it to the shared EventTracker. Fingerprint work runs on a background coroutine
 * scope. Failures are sent as a mobile error report and also passed to the caller's callback.
 */
package com.garsatia.core

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.annotation.Keep
import com.garsatia.core.callback.GarsatiaCallback
import com.garsatia.core.callback.GarsatiaFailureCallback
import com.garsatia.core.callback.GarsatiaRequestCallback
import com.garsatia.core.model.DeviceId
import com.garsatia.core.model.EventData
import com.garsatia.core.model.EventMeta
import com.garsatia.core.model.Events
import com.garsatia.core.model.Fingerprint
import com.garsatia.core.model.MobileError
import com.garsatia.core.model.Payload
import com.garsatia.core.model.GarsatiaError
import com.garsatia.core.repository.EndpointService
import com.garsatia.core.repository.EnvironmentManager
import com.garsatia.core.repository.EventTracker
import com.garsatia.core.repository.GarsatiaFingerprintRequest
import com.garsatia.core.util.ByteUtils
import com.garsatia.core.util.LogUtils
import com.garsatia.core.util.GarsatiaUtils
import com.garsatia.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The constructor is private, so instances come only from createInstance in the companion.
 */
class GarsatiaSDK private constructor(
    private val application: Application,
    internal val apiKey: String
) {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope's other coroutines, and
     * Dispatchers.Default keeps fingerprint work off the calling thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // optional values that can be populated on the consumer/client side
    var customerId: String? = null
        set(value) {
            // Blank input or the literal "0" counts as no value, so setting "0" or "  " stores
            // null.
            field = if (value.isNullOrBlank() || value == "0") null else value
        }
    /**
     * Sent with every event through trackPayload, and follows the same null rule as customerId.
     */
    var orderId: String? = null
        set(value) {
            field = if (value.isNullOrBlank() || value == "0") null else value
        }
    /**
     * Starts as the hex string of getSomeBytes(10). Unlike customerId it is never left null: null,
     * blank or "0" makes the setter generate a fresh value.
     */
    var tempCustomerId: String? = with(ByteUtils) { getSomeBytes(10).bytesToHexString() }
        set(value) {
            // always generate a temp ID
            field = if (value.isNullOrBlank() || value == "0") with(ByteUtils) { getSomeBytes(10).bytesToHexString() } else value
        }
    /**
     * Follows the same rule as tempCustomerId, so clearing it starts a new session instead of
     * leaving null.
     */
    var sessionId: String? = GarsatiaUtils.randomSession()
        set(value) {
            field = if (value.isNullOrBlank() || value == "0") GarsatiaUtils.randomSession() else value
        }

    private val deviceIdInfo = DeviceId.getSharedInstance(application)
    /**
     * Read from the shared DeviceId holder on every access rather than cached here.
     */
    val deviceId: String
        get() = deviceIdInfo.getId()

    /**
     * Built on first use, so it keeps the customerId that was set at that moment. Later values
     * reach events only through the payload built in trackPayload.
     */
    private val eventTracker: EventTracker by lazy {
        EventTracker(apiKey, customerId)
    }

    /**
     * There was an error responding to an event
     */
    internal fun handleError(e: GarsatiaError, callback: GarsatiaRequestCallback? = null) {
        // The report carries the current time in milliseconds, an empty second field, a fixed
        // "panic" level and the error message. It is sent before the caller's callback is told.
        val mobileError = MobileError(System.currentTimeMillis(), "", "panic", e.message)
        eventTracker.sendMobileReport(mobileError)
        callback?.failure(e)
    }

    /**
     * Send the type of event that has occurred on to the API.
     */
    private fun trackGeneric(
        eventType: String,
        eventName: String?,
        data: Any?,
        url: String? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Any exception while building or sending is reported through handleError. The caller's
        // callback is passed on there.
        try {
            trackPayload(eventType, eventName, data, url).let { payload ->
                eventTracker.sendToGarsatia(payload, callback)
            }
        } catch (e: Exception) {
            handleError(GarsatiaError(e.message), callback)
        }
    }

    private fun trackPayload(
        eventType: String,
        eventName: String?,
        data: Any?,
        url: String? = null
    ): Events {

        // Taken once, so the meta timestamp marks when this payload was put together.
        val timestamp = Date()

        // build the core payload object for the generic
        val payload = GarsatiaUtils.createPayload("1.0.1-ravelinandroid", deviceId, customerId, tempCustomerId)
        // This is "track" for most calls and "paste" for trackPaste.
        payload.eventType = eventType

        // build and add the event details
        payload.eventData = EventData(eventName, data)
        payload.orderId = orderId
        // The meta repeats the device ID and adds the session, the optional URL and the timestamp
        // in epoch milliseconds.
        payload.eventMeta = EventMeta("android", deviceId, sessionId, url, timestamp.time)

        // add our payload to the list
        return Events(arrayOf(payload))
    }

    /**
     * Builds the Fingerprint inside a coroutine on the scope, so the callback runs on a background
     * thread. A construction error is logged and passed to failure. With no callback, the result
     * or error is dropped.
     */
    fun generateFingerprint(callback: GarsatiaCallback<Fingerprint>? = null) {
        scope.launch {
            try {

                Fingerprint(application, eventTracker).let {
                    callback?.success(it)
                }
            } catch (e: Exception) {
                val garsatiaError = GarsatiaError(LogUtils.log(e))
                callback?.failure(garsatiaError)
            }
        }
    }

    fun trackAddToCart(
        url: String,
        itemName: String? = null,
        quantity: Int? = 0,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Quantity defaults to 0, and both map keys are sent even when their values are null.
        trackGeneric("track", "ADD_TO_CART", mapOf("itemName" to itemName, "quantity" to quantity), url, callback)
    }

    fun trackAddToWishlist(url: String, itemName: String? = null, callback: GarsatiaRequestCallback? = null) {
        trackGeneric("track", "ADD_TO_WISHLIST", mapOf("itemName" to itemName), url, callback)
    }

    /**
     * The caller picks the event name, and data is passed through unchanged as the event data.
     */
    fun trackEvent(eventName: String, url: String? = null, data: Any? = null, callback: GarsatiaRequestCallback? = null) {
        trackGeneric("track", eventName, data, url, callback)
    }

    /**
     * Works in two nested steps. The base payload is built in a coroutine, then
     * generateFingerprint launches a second coroutine. On success it stores the fingerprint as
     * payload.android and enqueues a "fingerprint" request. Payload-building failures, fingerprint
     * failures and thrown exceptions all reach handleError with the same caller callback.
     */
    fun trackFingerprint(callback: GarsatiaRequestCallback? = null) {
        scope.launch {
            try {
                val payload = GarsatiaUtils.createPayload(
                    "1.0.1-ravelinandroid",
                    deviceId,
                    customerId,
                    tempCustomerId,
                    object : GarsatiaFailureCallback<Payload>() {
                        override fun failure(e: GarsatiaError) {
                            handleError(e, callback)
                        }
                    }
                )
                generateFingerprint(object : GarsatiaFailureCallback<Fingerprint>() {
                    override fun failure(e: GarsatiaError) = handleError(e, callback)
                    override fun success(t: Fingerprint) {
                        payload.android = t
                        GarsatiaFingerprintRequest(apiKey, payload, customerId, "fingerprint").enqueue(callback)
                    }
                })
            } catch (e: Exception) {
                handleError(GarsatiaError(e.message), callback)
            }
        }
    }

    fun trackLogIn(id: String, url: String? = null, data: Any? = null, callback: GarsatiaRequestCallback? = null) {
        // The ID is stored before sending, so the LOGIN payload already carries it. A blank ID or
        // "0" becomes null through the setter.
        customerId = id
        trackGeneric("track", "LOGIN", data, url, callback)
    }

    fun trackLogOut(url: String? = null, data: Any? = null, callback: GarsatiaRequestCallback? = null) {
        // The LOGOUT payload is built with the current IDs before they are reset below. Afterwards
        // orderId and customerId are null, while tempCustomerId and sessionId get fresh generated
        // values from their setters.
        trackGeneric("track", "LOGOUT", data, url, callback)
        // clean the slate
        orderId = null
        tempCustomerId = null
        customerId = null
        sessionId = null
    }

    fun trackPage(url: String, data: Any? = null, callback: GarsatiaRequestCallback? = null) {
        trackGeneric("track", "PAGE_LOADED", data, url, callback)
    }

    fun trackPaste(url: String? = null, pastedText: String, callback: GarsatiaRequestCallback? = null) {

        // A paste is reported only when the text of the clipboard's first item equals pastedText.
        // Each other outcome (no clip, no item, no text, text mismatch) sends its own failure
        // string to the callback, and nothing is sent to the API.
        application.getSystemService(Context.CLIPBOARD_SERVICE)
            .let { it as ClipboardManager }
            .let {
                it.primaryClip.let { clipData ->
                    if (clipData == null) {
                        callback?.failure(GarsatiaError(application.getString(R.string.track_paste_clip_data_null)))
                    } else {
                        clipData.getItemAt(0).let { item ->
                            if (item == null) {
                                callback?.failure(GarsatiaError(application.getString(R.string.track_paste_item_null)))
                            } else {
                                // validate and proceed with caution
                                item.text?.let { clipped ->
                                    // check for false positive
                                    if (clipped.toString() == pastedText) {
                                        // obfuscate data prior to sending
                                        trackGeneric(
                                            "paste",
                                            "PASTE",
                                            ByteUtils.obfuscateInput(pastedText),
                                            url,
                                            callback
                                        )

                                    } else {
                                        callback?.failure(
                                            GarsatiaError(application.getString(R.string.track_paste_negative))
                                        )
                                    }
                                }
                                    ?: callback?.failure(
                                        GarsatiaError(application.getString(R.string.track_paste_pasted_text_null))
                                    )
                            }
                        }
                    }
                }
            }
    }

    fun trackRemoveFromCart(
        url: String,
        itemName: String? = null,
        quantity: Int? = 0,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Same map shape as trackAddToCart; only the event name differs.
        trackGeneric("track", "REMOVE_FROM_CART", mapOf("itemName" to itemName, "quantity" to quantity), url, callback)
    }

    fun trackRemoveFromWishlist(url: String, itemName: String? = null, callback: GarsatiaRequestCallback? = null) {
        trackGeneric("track", "REMOVE_FROM_WISHLIST", mapOf("itemName" to itemName), url, callback)
    }

    fun trackSearch(url: String, searchValue: String? = null, callback: GarsatiaRequestCallback? = null) {
        // The search value is sent under the "searchValue" key, even when it is null.
        trackGeneric("track", "SEARCH", mapOf("searchValue" to searchValue), url, callback)
    }

    fun trackSelectOption(
        url: String,
        option: String? = null,
        optionValue: String? = null,
        callback: GarsatiaRequestCallback? = null
    ) {
        // Both option fields are always present in the map, null or not.
        trackGeneric(
            "track",
            "SELECT_OPTION",
            mapOf("option" to option, "optionValue" to optionValue),
            url,
            callback
        )
    }

    fun trackViewContent(url: String, contentType: String? = null, callback: GarsatiaRequestCallback? = null) {
        trackGeneric("track", "VIEW_CONTENT", mapOf("contentType" to contentType), url, callback)
    }

    @Keep
    companion object {

        /**
         * Volatile, so a thread that skips the lock in createInstance still sees a fully published
         * instance.
         */
        @Volatile
        private var INSTANCE: GarsatiaSDK? = null

        fun createInstance(
            application: Application,
            apiKey: String,
            callback: GarsatiaCallback<GarsatiaSDK>? = null
        ): GarsatiaSDK? {
            return try {
                // Double-checked locking means only the first successful call builds the SDK.
                // Later calls keep the original application and apiKey, ignore the new arguments,
                // and still get success with the existing instance.
                INSTANCE ?: synchronized(this) {
                    INSTANCE ?: GarsatiaSDK(application, apiKey)
                        .also { garsatia ->
                            LogUtils.log("Created a nice $garsatia")
                            // inject a single instance to be used for the remainder of app
                            INSTANCE = garsatia
                            LogUtils.log("Instance is now a $INSTANCE")
                            // set the Base URL
                            // The system property "garsatia.apiUrl" points the SDK at another server (a local one in tests).
                            EndpointService.baseUrl = System.getProperty("garsatia.apiUrl") ?: EnvironmentManager.getApiUrl(apiKey)
                            LogUtils.log("GarsatiaSDK is pointing at ${EndpointService.baseUrl}")
                        }
                }.also { instance ->
                    callback?.success(instance)
                }
            } catch (exception: Exception) {
                // Any exception inside the try is logged, passed to the callback as a
                // GarsatiaError and turned into a null return.
                val garsatiaError = GarsatiaError(LogUtils.log(exception))
                callback?.failure(garsatiaError)
                null
            }
        }

        fun getSharedInstance(callback: GarsatiaCallback<GarsatiaSDK>? = null): GarsatiaSDK? {
            // This never creates an instance. Until createInstance succeeds, it returns null and
            // reports failure to the callback.
            return INSTANCE?.also {
                callback?.success(it)
            } ?: run {
                callback?.failure(GarsatiaError("Instance not first created using Application application"))
                null
            }
        }
    }
}
