/*
 * Wraps one untyped payload and serves several unrelated interfaces by casting it to the type each
 * method needs, so calling a method on a payload of another type fails with ClassCastException.
 * For notification data the payload is a Bundle. getParam reads a key and falls back from the
 * short "gcm.n." prefix to "gcm.notification.". The boolean, int, JSON array and localized getters
 * build on getParam and give null or false for bad values. handleResponse turns GraphQL error
 * lists into exceptions, map searches package fragments for class data, and the time methods
 * describe a single entry at time 0.
 */
package unnamed

import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.braintreepayments.api.AuthorizationException
import com.braintreepayments.api.ErrorWithResponse
import com.braintreepayments.api.UnexpectedException

import io.sentry.android.core.SentryAndroidOptions

import java.io.File
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.MissingFormatArgumentException
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationParams(val payload: Any) : ResponseHandler, TrackIndex, ResultMapper4, CacheFactory, ManagerFactory, ResultProvider {

    /**
     * Makes the payload a RequestClient, which is the type handleResponse casts to.
     */
    constructor() : this(RequestClient(0))

    constructor(owner: CounterOwner) : this(AtomicInteger(0))

    // Keeps a copy so later changes to the caller's bundle are not seen here
    constructor(bundle: Bundle) : this(Bundle(bundle) as Any)

    fun getParam(key: String): String? {
        val src = payload as Bundle
        var lookupKey = key
        // Fall back to the long "gcm.notification." form of a "gcm.n." key
        if (!src.containsKey(key) && key.startsWith(NOTIFICATION_PREFIX)) {
            // For example, "gcm.n.title" becomes "gcm.notification.title". If neither key exists,
            // the original key is read and getString gives null.
            val altKey = key.replace(NOTIFICATION_PREFIX, NOTIFICATION_PREFIX_2)
            if (src.containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        return src.getString(lookupKey)
    }


    fun getBooleanParam(key:String):Boolean{
        val param = getParam(key)

        // Accepts "1" or "true" in any casing, while null, "0" or "yes" give false.
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    fun getIntParam(key: String): Int? {
        val param = getParam(key)
        // A null or empty value gives null with no warning, and only unparsable text such as "1.5"
        // is logged.
        if (!TextUtils.isEmpty(param)) {
            try {
                return Integer.parseInt(param)
            } catch (e: NumberFormatException) {
                Log.w(TAG, "Couldn't parse value of ${stripNotificationPrefix(key)}($param) into an int")
            }

        }
        return null
    }

    fun getLocalizedParam(r: Resources, s: String, key: String): String? {
        // Use the plain value if one was sent
        var value = getParam(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }

        // Have to extract the locKey from one of the params passed down
        // and then use it to look up the resource string
        val locKey = getParam("${key}_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        // getIdentifier looks the name up as a string resource in the given package and returns 0
        // when there is none.
        val resourceNum = r.getIdentifier(locKey, "string", s)
        if (resourceNum == 0) {
            Log.w(TAG, "${stripNotificationPrefix("${key}_loc_key")} resource not found: $key Default value will be used.")
            return null
        }

        // For example, with "gcm.n.body_loc_key" set to "greet" and "gcm.n.body_loc_args" set to
        // ["5"], the greet string is formatted with "5". Missing or malformed args fall back to
        // the unformatted string.
        val argsJson = getJsonArrayParam("${key}_loc_args")
        val args: Array<String?>? = argsJson?.run {
            // optString turns non-string elements into text, so 5 becomes "5".
            Array(length()) { optString(it) }
        }

        if (args == null) {
            return r.getString(resourceNum)
        }
        return try {
            // A format string that needs more arguments than were sent throws here, and the method
            // returns null instead of partly formatted text.
            r.getString(resourceNum, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(TAG, "Missing format argument for ${stripNotificationPrefix(key)}: ${Arrays.toString(args)}" +
                        " Default value will be used.", e)
            null
        }
    }

    /**
     * Gets the JSONArray value of the key if it's a well-formed JSON Array.
     *
     * @param keyWithoutPrefix key of a value to retrieve.
     */
    fun getJsonArrayParam(keyWithoutPrefix: String): JSONArray? {
        val jsonStr = getParam(keyWithoutPrefix)

        // Because this goes through getParam, the "gcm.n." fallback applies here too, and an empty
        // value or JSON that is not an array, such as "{}", gives null.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return JSONArray(jsonStr)
            } catch (e: JSONException) {
                Log.w(TAG, "Malformed JSON for key ${stripNotificationPrefix(keyWithoutPrefix)}: $jsonStr, falling back to default")
            }
        }
        return null
    }

    /**
     * Creates a [Bundle] which contains only the fields with a **google.c.a.** prefix
     * and the **from** field.
     */
    fun filterBundle(): Bundle {
        val inBundle = payload as Bundle //bundle from the payload
        val outBundle = Bundle(inBundle) //filteredBundle

        // Keys come from the untouched source bundle while removals happen on the copy, so the set
        // being iterated never changes. For example, {from, google.c.a.e, gcm.n.title} keeps only
        // from and google.c.a.e.
        val inBundleIterator = inBundle.keySet()
        for (key in inBundleIterator) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                outBundle.remove(key)
            }
        }
        return outBundle
    }

    /**
     * This is recomputed on every read. The payload must be a JpegEndFinder holding a
     * ContextHolder11, and a new registration for the install-status broadcast is built around
     * that context.
     */
    override val value: Any get() = (((payload as JpegEndFinder).
                    payload as ContextHolder11).context.let {
                AppUpdateRegistration(
                    RegistryKey("AppUpdateListenerRegistry"),
                    IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), it
                )
            })

    override fun handleResponse(gqlResponseCode: Int, responseBody: HttpURLConnection): String? {
        // The raw body comes from the wrapped RequestClient, and a body with no "errors" array is
        // returned unchanged.
        val response_i = (payload as RequestClient).handleResponse(gqlResponseCode, responseBody)
        val jsonObject = JSONObject(response_i)
        val errorList = jsonObject.optJSONArray("errors")
        if (errorList == null) {
                return response_i
        }
        val errorCount = errorList.length()
        // Errors are checked in order, and the first one that lacks extensions, has legacyCode
        // "50000" or is not a user_error throws at once. The legacyCode test runs before the
        // errorType test.
        for (x in 0 until errorCount) {
                val error = errorList.getJSONObject(x)
                val ex = error.optJSONObject("extensions")
                val defaultMessage = "An Unexpected Exception Occurred"
                val nl = JsonFieldReader.readString(error, "message", defaultMessage)
                if (ex == null) {
                    throw UnexpectedException(nl)
                }

                val legacyCode = JsonFieldReader.readString(ex, "legacyCode", "")
                val errorType = JsonFieldReader.readString(ex, "errorType", "")
                if (legacyCode == "50000") {
                    // Unlike readString above, getString throws JSONException when the error has
                    // no message.
                    throw AuthorizationException(error.getString("message"))
                }
                if (errorType != "user_error") {
                    throw UnexpectedException(nl)
                }
        }

        // This is reached only when every error is a user_error or the array is empty, so in that
        // case the method never returns normally. For example, a single error {message:"x",
        // extensions:{errorType:"user_error"}} ends in the throw below.
        val err = ErrorWithResponse(0)
        err.F = response_i
        err.C = 422
        try {
            val errors = if (response_i != null) JSONObject(response_i).getJSONArray("errors") else null
            err.B = ErrorParser.Parser.parse(errors)
            var message: String? = null
            // When the parser finds no field errors, the first raw message is chosen, and an empty
            // array makes getJSONObject(0) throw into the catch below. Otherwise the generic
            // "Input is invalid." text is used.
            if (err.B.isEmpty()) {
                if ((errors != null)) {
                    val error = errors.getJSONObject(0)
                    if ((error != null)) {
                        message = error.getString("message")
                    }
                }
                err.Z = message
            } else {
                message = "Input is invalid."
                err.Z = message
            }
        } catch (e: JSONException) {
            err.B = ArrayList()
            err.Z = "Parsing error response failed"
        }

        throw err

    }


    /**
     * Returns the first non-null class data found in the PackageFragmentHolder fragments of the
     * class's package, skipping other fragments, and returns null when none match.
     */
    override fun map(classId: JavaClassMapping): ClassData? {
        for (packageFragmentDescriptor in ComposeVisibilityHelper.collectPackageFragments(payload as TaskCallback,
            classId.packageFqName
        )) {
            if (packageFragmentDescriptor !is PackageFragmentHolder) continue
            val result = packageFragmentDescriptor.provider()
                .findClassData(classId)
            if (result != null) return result
        }

        return null
    }

    /**
     * With the single entry at time 0, a negative time maps to index 0 and any time from 0 upward
     * maps to -1.
     */
    override fun indexOfTime(l: Long): Int {
        return if (l < 0) 0 else -1
    }

    override fun createCache(fn: Hub, lpt: io.sentry.SentryOptions): FileCache? {

            // Both arguments are checked first. A cache is built only when the payload's
            // SentryAndroidOptions has a cache dir that passes isValidDir, using the options'
            // serializer, logger, flush timeout and queue size; otherwise null is returned.
            io.sentry.util.Objects.requireNonNull(fn, "Hub is required")
            io.sentry.util.Objects.requireNonNull(lpt, "SentryOptions is required")
            val tmpPayload = ((payload as CallbackAdapter6).target as SentryAndroidOptions).cacheDirPath
            if (tmpPayload != null && CacheFactory.isValidDir(tmpPayload, lpt.logger)) {
                val xm = CacheWriter(
                    fn,
                    lpt.serializer, lpt.logger,
                    lpt.flushTimeoutMillis, lpt.maxQueueSize
                )
                return FileCache(
                    lpt.logger, tmpPayload, xm, File(
                        tmpPayload
                    )
                )
            }
            lpt.logger.F(
                io.sentry.SentryLevel.ERROR,
                "No cache dir path is defined in options."
            )
            return null
    }

    override fun createWrapper(): IntegrityTokenProvider {
        val integrityManager = (payload as ManagerSource).provide()
        // The cast fails if the provided manager is not a ManagerInstance.
        return IntegrityTokenProvider(integrityManager as ManagerInstance)
    }

    override fun itemsAt(l: Long): List<*> {
        // A negative time gets an empty list, and any other time returns the whole payload as the
        // list.
        return if (l >= 0) payload as List<*> else Collections.emptyList<Any>()
    }

    override fun timeAt(i: Int): Long {
        // Only index 0 exists, which matches size() returning 1.
        CommonUtils2.check(i == 0)
        return 0
    }

    override fun size(): Int {
        return 1
    }

    companion object {
        private const val TAG = "NotificationParams"
        const val NOTIFICATION_PREFIX = "gcm.n."
        const val NOTIFICATION_PREFIX_2 = "gcm.notification."
        const val NOTIFICATION_EVENT_FIELD = NOTIFICATION_PREFIX + "e"


        /**
         * Returns a String withe stripped down synthetic 'gcm.n.' prefix.
         */
        fun stripNotificationPrefix(key: String): String {
            // Only the short prefix is removed, so "gcm.n.title" gives "title" and
            // "gcm.notification.title" is returned unchanged.
            return if (key.startsWith(NOTIFICATION_PREFIX)) {
                key.substring(NOTIFICATION_PREFIX.length)
            } else {
                key
            }
        }

         fun hasNotificationEventFlag(bundle: Bundle): Boolean {
            // Checks "gcm.n.e" and then "gcm.notification.e", and only exactly "1" counts, unlike
            // getBooleanParam, which also accepts "true".
            return "1" == bundle.getString(NOTIFICATION_EVENT_FIELD) ||
                    "1" == bundle.getString(NOTIFICATION_EVENT_FIELD.replace(NOTIFICATION_PREFIX, NOTIFICATION_PREFIX_2))
        }
    }
}
