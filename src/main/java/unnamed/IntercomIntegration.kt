/*
 * Connects the app's Redux store to the Intercom support SDK. It starts the client when the
 * component joins the store, keeps the Intercom user in step with the app's user, and puts a
 * support bottom sheet over Intercom's root activity. isRelevant uses actions only to trigger side
 * effects and returns true only for IdentityVerified. A private connectionState machine, with a
 * pending VerificationStep, decides whether a user update logs in, updates attributes, waits or
 * logs out. The nested attributes class turns user fields plus device, host and network details
 * into Intercom UserAttributes, and lastUserAttributes stops repeated updateUser calls for
 * unchanged data.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR

import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowInsetsControllerCompat

import kotlin.reflect.typeOf

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import com.ixratia.app.obj.User2

import unnamed.IntercomIntegration.ConnectionState.*
import unnamed.IntercomIntegration.VerificationStep.*

class IntercomIntegration(
    private val application: MainApplication,
    private val supportRepository: PassengerJobScope,
    private val hostConfigProvider: HostConfigProvider
) : ReduxComponent<Action2, AppState>() {

    // Assigned in onStoreAttached; any isRelevant branch that touches it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var intercom: Intercom
    // Holds the attributes last sent by loginUser or updateUser. Data-class equality covers only
    // name, id, phone and language, so a change in city or device details alone sends no update.
    private var lastUserAttributes: WheelyUserAttributes? = null
    // Set by attachSupportSheet when Intercom's root activity is created and cleared when that
    // activity is destroyed; null at all other times before the first creation.
    var sheetController: SupportBottomSheet? = null

    // Created with this component and registered on the client in onStoreAttached.
    private val unreadCountListener = UnreadCountListener(this)

    // The order matters here: Intercom.initialize must run before Intercom.client(), and the
    // visibility and listener calls need the client.
    override fun onStoreAttached() {
        val sdkApplicationWrapper = SdkApplicationWrapper(application, Sdk.INTERCOM)
        Intercom.initialize(sdkApplicationWrapper, apiKey = AppKeys.instance().setApiKey, appId = AppKeys.instance().setAppId)
        intercom = Intercom.client()
        // In-app messages are hidden here, so Intercom content appears only through present()
        // calls from presentOrLogin.
        intercom.setInAppMessageVisibility(Intercom.Visibility.GONE)
        intercom.addUnreadConversationCountListener(unreadCountListener)

        // Registered each time onStoreAttached runs. Only the created, stopped and destroyed
        // callbacks act, and each is filtered through invokeIfIntercomRoot.
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Builds the support sheet over the activity and sets sheetController to it.
                    activity.invokeIfIntercomRoot { attachSupportSheet(it) }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // Dropping the reference on destroy means later code cannot reach a sheet
                    // whose activity is gone.
                    activity.invokeIfIntercomRoot { sheetController = null }
                }

                override fun onActivityStopped(activity: Activity) {
                    // Stopping only detaches the sheet; the reference stays until the activity is
                    // destroyed.
                    activity.invokeIfIntercomRoot { sheetController?.detach() }
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
        )
    }

    // Builds a SupportBottomSheet for the activity and adds its view full-screen on top of the
    // decor view. It wires the back key, subscribes the sheet to the store's support state, and
    // only then publishes the sheet through sheetController.
    private fun attachSupportSheet(r: ComponentActivity) {
        val insetsReceiver = SupportBottomSheet(r)
        val sheetRoot = insetsReceiver.sheet

        // The sheet must be focusable in touch mode and focused, or key events would not reach the
        // key action set on the next line.
        sheetRoot.isFocusableInTouchMode = true
        sheetRoot.requestFocus()
        sheetRoot.setOnKeyAction { sheetRoot.handleBackPress() }

        // Both dimensions are MATCH_PARENT, so the sheet covers the whole window once it is added
        // to the decor view.
        sheetRoot.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        (r.window.decorView as ViewGroup).addView(sheetRoot)

        insetsReceiver.sheetHolder = SheetHolder(sheetRoot, insetsReceiver::viewModelFor)

        val storeClass = Store::class
        // The store is looked up with its full type only when Store is registered as a generic
        // type. Otherwise it is looked up by class alone. Either way the result is cast to Store.
        val storeKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
            DependencyKey.ByType(typeOf<Store<AppState, Action>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        // Type arguments are erased at runtime, so the cast checks only that the resolved object
        // is a Store. The last two lambdas select supportState and the class of its
        // bottomSheetState for handleStateChange, with onBottomSheetStateChanged as the handler.
        @Suppress("UNCHECKED_CAST")
        r.handleStateChange(
            SerializableTypeRegistry.component.resolve(storeKey).get() as Store<AppState, Action>,
            { it.supportState },
            { it.bottomSheetState?.javaClass },
            insetsReceiver::onBottomSheetStateChanged,
        )
        // Assigned last, after the view is in the window and subscribed, so a non-null
        // sheetController always refers to a fully attached sheet.
        sheetController = insetsReceiver

        // Dark status bar icons on a light background
        WindowInsetsControllerCompat(r.window, r.window.decorView).isAppearanceLightStatusBars = true
    }

    // Each branch runs its side effect immediately. Every branch except IdentityVerified returns
    // false.
    override fun isRelevant(action: Action2, state: AppState): Boolean = when (action) {
        is SupportChatEvent.StartConversation -> {
            // When Connected this opens the messenger right away; in any other state the open is
            // deferred as OpenAfter.
            presentOrLogin(state.getOrderUser(), getCityName(state))
            false
        }

        is ExtendedUserHolder -> {
            val cityName = getCityName(state)
            val user = action.extendedUser.user

            // The user comes from the action, but the city comes from the current state.
            when (val s = connectionState) {
                Connected -> {
                    val userAttributes = buildUserAttributes(user)
                    // Example: if the same user arrives twice with the same name, id, phone and
                    // language, the second pass skips updateUser.
                    if (lastUserAttributes != userAttributes) {
                        lastUserAttributes = userAttributes
                        intercom.updateUser(
                            userAttributes.toUserAttributes(
                                context = application,
                                hostConfigProvider = hostConfigProvider,
                                cityName = cityName
                            ),
                            LoggingStatusCallback("updateUserAttributesIfNeeded")
                        )
                    }
                }

                is IdentityVerification -> {
                    // login/logout suspended until IdentityVerification callback gets called
                }

                is Verified -> {
                    // In Verified state a user update performs the full identified login.
                    loginUser(user, cityName)
                }

                NotConnected -> {
                    // With no session, a user update starts verification with no step to run
                    // afterwards and reloads support channels.
                    logoutWithStep(NoOp)
                }
            }

            false
        }

        is RideScreenState -> {
            // Each branch ends the support session according to how far it has got.
            when (val s = connectionState) {
                Connected -> {
                    // The repository work is cancelled before logging out of Intercom.
                    supportRepository.cancel()
                    intercom.logout()
                    connectionState = NotConnected
                }

                is IdentityVerification -> {
                    // Logout is not done now. Marking LogoutAfter makes the next loginUser drop to
                    // NotConnected instead of logging in, and it replaces any pending OpenAfter.
                    connectionState = IdentityVerification(LogoutAfter)
                }

                is Verified -> {
                    // This branch cancels repository work and resets the state, with no call to
                    // intercom.logout.
                    supportRepository.cancel()
                    connectionState = NotConnected
                }

                NotConnected -> {
                    // no-op
                }
            }

            false
        }

        LifecycleEvent.OnResume -> {
            // Push handling is skipped while the splash screen shows; SplashScreenDetach below
            // handles it once the splash goes away.
            if (state.currentScreenState !is Screen.SplashScreen2) {
                intercom.handlePushMessage()
            }

            false
        }

        SplashScreenEvent.SplashScreenDetach -> {
            intercom.handlePushMessage()

            false
        }

        is RouteKey -> {
            // Forwards the push token to Intercom together with the route name from the action.
            IntercomPushHolder.pushClient.sendTokenToIntercom(application, action.routeName)

            false
        }

        is VerificationState.IdentityVerified -> {
            // Logs in the current order user; loginUser itself decides whether the pending step
            // allows that.
            loginUser(state.getOrderUser(), getCityName(state))

            true
        }

        else -> false
    }

    // Resets only connectionState; lastUserAttributes keeps its value across restarts.
    override fun onStart() {
        connectionState = NotConnected
    }

    // Logs the user in to Intercom unless a pending LogoutAfter cancels it. Afterwards it runs a
    // pending OpenAfter by calling presentOrLogin, which now sees Connected and calls present.
    private fun loginUser(user: User2?, cityName: String?) {
        when (val s = connectionState) {
            is HasVerificationState if s.isLogoutAfter() -> {
                // A pending logout wins, so no login happens and the session ends here.
                connectionState = NotConnected
            }

            else -> {
                // With a null user nothing changes, so a pending IdentityVerification stays as it
                // was.
                if (user != null) {
                    val userAttributes = buildUserAttributes(user)
                    // Stored before the call, so the next ExtendedUserHolder compares against what
                    // was just sent.
                    lastUserAttributes = userAttributes
                    intercom.loginIdentifiedUser(
                        Registration
                            .create()
                            .withUserAttributes(
                                userAttributes.toUserAttributes(
                                    context = application,
                                    hostConfigProvider = hostConfigProvider,
                                    cityName = cityName
                                )
                            )
                            .withUserId(user.id),
                        LoggingStatusCallback("loginIdentifiedUser")
                    )

                    // Set straight after the call rather than in the callback; a failed login is
                    // only logged and does not change the state.
                    connectionState = Connected

                    // s is the state from before the change. Example: Verified(OpenAfter) logs in,
                    // becomes Connected, and then presents the messenger.
                    if (s is HasVerificationState && s.isOpenAfter()) {
                        presentOrLogin(user, cityName)
                    }
                }
            }
        }
    }

    // Opens the messenger when connected. Otherwise it records OpenAfter so the open happens after
    // login.
    private fun presentOrLogin(user: User2?, cityName: String?) {
        when (val s = connectionState) {
            Connected -> intercom.present()

            is IdentityVerification -> {
                // Already waiting for verification: the pending step is replaced by OpenAfter,
                // which also overrides a LogoutAfter.
                connectionState = IdentityVerification(OpenAfter)
            }

            is Verified -> {
                // OpenAfter must be set before loginUser runs, because loginUser reads it to
                // decide whether to present.
                connectionState = Verified(OpenAfter)
                loginUser(user, cityName)
            }

            NotConnected -> {
                // No session yet: verification starts, and the messenger opens once a later
                // loginUser succeeds.
                logoutWithStep(OpenAfter)
            }
        }
    }

    // Enters IdentityVerification with the given step, logs out of Intercom and starts reloading
    // support channels. The state leaves IdentityVerification through loginUser, or through
    // onError, which resets it to NotConnected and discards the pending step.
    private fun logoutWithStep(step: VerificationStep) {
        connectionState = IdentityVerification(step)
        intercom.logout()
        val repository = supportRepository
        // JobReference points at the repository's supportChannelsJob property, which
        // launchReplacing receives.
        repository.scope.launchReplacing(
            onError = { connectionState = NotConnected },
            jobReference = JobReference(repository::supportChannelsJob),
        ) {
            repository.loadSupportChannels()
        }
    }

    // The language is read from the current locale on every call, so a locale change alone yields
    // unequal attributes and triggers updateUser.
    private fun buildUserAttributes(user: User2) = WheelyUserAttributes(
        fullName = user.getFullName(),
        id = user.id,
        phoneNumber = user.phone.number,
        language = LocaleUtils.currentLocale().language
    )

    // Runs [invoke] only for Intercom's own root activity.
    private fun Activity.invokeIfIntercomRoot(invoke: (ComponentActivity) -> Unit) {
        // Activities that are not ComponentActivity are ignored, even if they are Intercom's.
        val root = this as? ComponentActivity ?: return
        // Activities are matched by class-name substring, so only the Intercom root activity
        // updates sheetController.
        if (localClassName.contains("IntercomRootActivity")) {
            invoke(root)
        }
    }

    companion object {
        fun getCityName(state: AppState): String? {
            // Takes the first service in the selected zone that has a city name. Null when there
            // is no selected location, no zone, or no service with a city.
            // The selected location is the ride in view (its context), and its zone's services are
            // the offers its service picker holds, read as DeeplinkRouter reads them.
            return state.getRideSnapshot()?.context
                ?.let { state.getRideInfo(it) }
                ?.services
                ?.firstOrNull { it.service.city_name != null }
                ?.service
                ?.city_name
        }
    }

    // Starts as NotConnected and is reset to NotConnected in onStart; only this class changes it.
    private var connectionState: ConnectionState = NotConnected

    // Only Connected means logged in. IdentityVerification and Verified carry a pending
    // VerificationStep, and NotConnected has none.
    sealed class ConnectionState {

        // User is logged in to Intercom.
        data object Connected : ConnectionState()

        // Waiting for identity verification; [state] is the step to run afterwards.
        data class IdentityVerification(
            override val state: VerificationStep = NoOp
        ) : ConnectionState(), HasVerificationState

        // User is not logged in to Intercom.
        data object NotConnected : ConnectionState()

        // Identity is verified; the user is logged in on the next user update.
        data class Verified(override val state: VerificationStep = NoOp) : ConnectionState(), HasVerificationState
    }

    // The action to run once verification finishes: nothing, open the messenger, or drop the
    // session instead of logging in.
    sealed class VerificationStep {
        data object NoOp : VerificationStep()
        data object OpenAfter : VerificationStep()
        data object LogoutAfter : VerificationStep()
    }

    // Shared by IdentityVerification and Verified, so loginUser can test the pending step without
    // telling the two states apart.
    interface HasVerificationState {
        val state: VerificationStep
        fun isOpenAfter(): Boolean = state is OpenAfter
        fun isLogoutAfter(): Boolean = state is LogoutAfter
    }

    // Logs the tag at debug level and the outcome at info level. It neither retries nor changes
    // connectionState.
    private class LoggingStatusCallback(private val tag: String) : IntercomStatusCallback {
        override fun onSuccess() {
            Logger.debug("INTERCOM_CALLBACK_LOG_TAG:$tag")
            Logger.info("DefaultIntercomStatusCallback onSuccess")
        }

        /**
         * The error is only logged, which is why a failed login still leaves the state Connected.
         */
        override fun onFailure(intercomError: IntercomError) {
            Logger.debug("INTERCOM_CALLBACK_LOG_TAG:$tag")
            Logger.info(
                "DefaultIntercomStatusCallback onFailure intercomError=$intercomError"
            )
        }
    }

    // A data class, so equals compares all four fields, including the private language, for the
    // lastUserAttributes check.
    data class WheelyUserAttributes(
        val fullName: String,
        val id: String,
        val phoneNumber: String,
        private val language: String,
    ) {
        /**
         * Builds fresh UserAttributes on each call and reads device, network and host state at
         * that moment. Null values fall back to empty strings or false, except cityName, which is
         * passed through unchanged.
         */
        fun toUserAttributes(
            context: Context,
            hostConfigProvider: HostConfigProvider,
            cityName: String?
        ): UserAttributes {
            return UserAttributes.Builder()
                .withName(fullName)
                .withUserId(id)
                .withPhone("")
                .withEmail("")
                .withLanguageOverride(language)
                .withCustomAttribute("wheely_user_id", id)
                .withCustomAttribute("user_type", "customer")
                .withCustomAttribute("user_language", language)
                .withCustomAttribute("city_name", cityName)
                .apply {
                    // The extra custom attributes are collected here as strings or booleans and
                    // added to the builder by the loop at the end.
                    val attributes = buildMap {
                        put(
                            "device_id",
                            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                        )
                        put("network_xray", isNetworkXrayEnabled())
                        // Reports false when there is no active network or no capabilities for it.
                        put(
                            "network_vpn",
                            context.connectivityManager.activeNetwork?.let { activeNetwork ->
                                context.connectivityManager.getNetworkCapabilities(activeNetwork)
                                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                            } ?: false
                        )
                        put(
                            "api_domain",
                            hostConfigProvider.hostConfig?.hosts?.api?.let { api ->
                                val parts = api.split(".")
                                // Keeps only the last two labels of the host. Example:
                                // "api.eu.host.net" gives "host.net", while "host.net" stays as it
                                // is.
                                if (parts.size > 2) parts.takeLast(2).joinToString(".") else api
                            } ?: ""
                        )
                        put(
                            "api_domain_source",
                            hostConfigProvider.hostConfig?.source?.let {
                                // The source is encoded with the app's serializer, and all double
                                // quotes are removed. A value that encodes as a JSON string
                                // therefore becomes its bare text.
                                Formats.converter.encodeToString(HostConfig.Source.serializer(), it)
                                    .replace("\"", "")
                            } ?: ""
                        )
                        put(
                            "network_carrier_name",
                            context.telephonyManager.networkOperatorName ?: ""
                        )

                        put(
                            "network_carrier_mcc",
                            try {
                                // The first three characters of the operator code. Example:
                                // "12345" gives "123". A null or blank code gives "", and a
                                // shorter code throws, which is logged and also gives "".
                                context.telephonyManager.networkOperator?.takeUnless { it.isBlank() }
                                    ?.substring(0, 3) ?: ""
                            } catch (ex: IndexOutOfBoundsException) {
                                Logger.logException(ex)
                                ""
                            }
                        )
                        put(
                            "network_carrier_mnc",
                            try {
                                // Everything after the first three characters. Example: "12345"
                                // gives "45" and "123" gives "". A code shorter than three
                                // characters throws, which is logged and gives "".
                                context.telephonyManager.networkOperator
                                    ?.takeUnless { it.isBlank() }
                                    ?.substring(3) ?: ""
                            } catch (ex: IndexOutOfBoundsException) {
                                Logger.logException(ex)
                                ""
                            }
                        )

                        put("network_carrier_icc", context.telephonyManager.simOperator ?: "")
                        // A pair of type and subtype. Examples: ("wifi", "802.11ax (Wi-Fi 6)"),
                        // ("cellular", "4G (LTE)"), or ("unknown", "unknown") when there is no
                        // active network, no capabilities, or another transport.
                        val connectionType =
                            context.connectivityManager.activeNetwork?.let { activeNetwork ->
                                context.connectivityManager.getNetworkCapabilities(activeNetwork)
                                    ?.let { networkCapabilities ->
                                        when {
                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                                val cm =
                                                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                                                // Capabilities are read again for the current active
                                                // network. A null result gives the subtype "No
                                                // network capabilities".
                                                val wifiCapabilities = cm.getNetworkCapabilities(
                                                    context.connectivityManager.activeNetwork
                                                )

                                                "wifi" to if (wifiCapabilities == null) {
                                                    "No network capabilities"
                                                } else {
                                                    // A transportInfo that is not a WifiInfo gives "No
                                                    // Wi-Fi info"; unlisted standards give "Unknown
                                                    // Wi-Fi Standard".
                                                    when ((wifiCapabilities.transportInfo as? WifiInfo)?.wifiStandard) {
                                                        null -> "No Wi-Fi info"
                                                        ScanResult.WIFI_STANDARD_LEGACY -> "Legacy"
                                                        ScanResult.WIFI_STANDARD_11N -> "802.11n (Wi-Fi 4)"
                                                        ScanResult.WIFI_STANDARD_11AC -> "802.11ac (Wi-Fi 5)"
                                                        ScanResult.WIFI_STANDARD_11AX -> "802.11ax (Wi-Fi 6)"
                                                        ScanResult.WIFI_STANDARD_11AD -> "802.11ad (WiGig)"
                                                        ScanResult.WIFI_STANDARD_11BE -> "802.11be (Wi-Fi 7)"
                                                        else -> "Unknown Wi-Fi Standard"
                                                    }
                                                }
                                            }

                                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                                                // Stays "Unknown" when READ_PHONE_STATE is not
                                                // granted, since dataNetworkType is then never read,
                                                // and for any network type not listed below.
                                                var cellularType: String = "Unknown"

                                                if (ActivityCompat.checkSelfPermission(
                                                        context,
                                                        android.Manifest.permission.READ_PHONE_STATE
                                                    ) == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    when (context.telephonyManager.dataNetworkType) {
                                                        NETWORK_TYPE_GPRS -> {
                                                            cellularType = "2G (GPRS)"
                                                        }

                                                        NETWORK_TYPE_EDGE -> {
                                                            cellularType = "2G (EDGE)"
                                                        }

                                                        NETWORK_TYPE_HSDPA,
                                                        NETWORK_TYPE_HSUPA,
                                                        NETWORK_TYPE_HSPA,
                                                        NETWORK_TYPE_HSPAP
                                                        -> {
                                                            cellularType = "3G (HSPA)"
                                                        }

                                                        NETWORK_TYPE_LTE -> {
                                                            cellularType = "4G (LTE)"
                                                        }

                                                        NETWORK_TYPE_NR -> {
                                                            cellularType = "5G"
                                                        }

                                                        else -> {
                                                            // skip
                                                        }
                                                    }
                                                }
                                                "cellular" to cellularType
                                            }

                                            else -> "unknown" to "unknown"
                                        }
                                    }
                            } ?: ("unknown" to "unknown")
                        // The pair is split into two separate attributes: first the type, then the
                        // subtype.
                        put("network_connection_type", connectionType.first)
                        put("network_connection_subtype", connectionType.second)

                    }

                    // Runs inside apply, so withCustomAttribute is called on the builder for each
                    // map entry before build().
                    for (attr in attributes) {
                        withCustomAttribute(attr.key, attr.value)
                    }
                }.build()

        }
    }
}
