// Why it waits: the add-card form's effect handler (camera permission, scan, Braintree check). The form runs (the
// onboarding card step, and ScreenStateHolder over the payment modal, the tracked ride and the booking's confirmation),
// but nothing builds this handler: its subscription StoreSubscriptionE (pending, keyed on ProcessorAction.Reducible, in
// no file) has no caller, AddCardScreen's Attached middleware is the argument-less StoreStateFactory (body lost), the
// form has no scan button (nothing sends TakeCardPhoto) and scanning (CardScanningView) is pending. It names
// CardEntry.Action, AddCardMutation.SetPermissionResult, AddCardState.cameraPermission, emit, ThreeDSecureProvider,
// AttributionContexts, CameraPermissionHandler, alertDialog/DialogButton, which no file holds.
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import com.ixratia.wheely.R

/**
 * Runs side effects for add-card actions against the activity: camera permission checks and
 * requests, the card scan trigger, and Braintree 3-D Secure verification.
 */
class CardActionReducer constructor(
    private val activityResultHandler: ActivityResultHandler,
    private val permissionResultHandler: PermissionResultHandler,
    private val paymentSource: PaymentScreenSource,
    private val activity: Activity,
    private val threeDSecureProvider: ThreeDSecureProvider
) : ReduxComponent<CardEntry.Action, AddCardState>() {

    /**
     * Shared permission preferences, used to read and record whether camera access was permanently
     * denied.
     */
    private val cameraPermissionStore: PermissionPreferences

    /**
     * Fills the process-wide PermissionPreferences.instance from this activity only when it is
     * empty, so every reducer shares one store, and later reducers reuse it even if they were
     * built for another activity.
     */
    init {
        // Shared store, created on first use
        if (PermissionPreferences.instance == null) {
            PermissionPreferences.instance = PermissionPreferences(activity)
        }
        cameraPermissionStore = PermissionPreferences.instance
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * Handles each action as a side effect through dispatch, emit or the injected handlers, then
     * returns false whatever the action was.
     */
    override fun isRelevant(action: CardEntry.Action, state: AddCardState): Boolean {
        when (action) {
            // On attach, computes the current camera permission and stores it in state, so a later
            // TakeCardPhoto can branch on it without asking the system again.
            CardEntryEvent.Attached -> {
                val permissionResult: PermissionStatus =
                    if (activity.checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        PermissionStatus.Granted
                    } else {
                        val shouldShowRationale =
                            activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
                        val permanentlyDenied =
                            cameraPermissionStore.preferences.value.getBoolean("camera", false)
                        PermissionStatus.Denied(shouldShowRationale, permanentlyDenied)
                    }
                dispatch(AddCardMutation.SetPermissionResult(permissionResult))
            }
            CardEntryEvent.TakeCardPhoto -> {
                // Branches on the status stored at attach time or by the last permission result,
                // not on a fresh system check.
                when (state.cameraPermission) {
                    PermissionStatus.Granted -> emit(
                        CardEntryEvent.ScanCard
                    )
                    is PermissionStatus.Denied -> {
                        Analytics.getTracker()
                        scanCardClickedEvent(paymentSource)
                        // When the system advises a rationale, an alert offers OK, which sends
                        // CameraPermissionRequest, or Close, which dismisses it; otherwise the
                        // request is emitted at once with no dialog.
                        if ((state.cameraPermission as PermissionStatus.Denied).shouldShowRationale) {
                            dispatch(
                                alertDialog(
                                    Message(
                                        title = R.string.camera_permission_denied.toText(),
                                    ),
                                    DialogButton(
                                        label = R.string.button_ok,
                                        action = CardEntryEvent.CameraPermissionRequest
                                    ),
                                    DialogButton(
                                        label = R.string.button_close,
                                        action = DismissDialogAction()
                                    )
                                )
                            )
                        } else {
                            emit(
                                CardEntryEvent.CameraPermissionRequest
                            )
                        }
                    }
                }
            }

            is CardEntryEvent.PerformBraintreeVerification -> {
                with(action) {
                    // The other values come from the action through with, and null is passed as
                    // the fifth argument.
                    val braintreeRequest = ThreeDSecureRequest.Braintree(
                        paymentMethodId,
                        paymentMethodNonce,
                        amount,
                        forceChallenge,
                        null
                    )
                    // A verifier is created for each action from a Braintree attribution context
                    // and the activity result handler, then given the request.
                    threeDSecureProvider.create(
                        AttributionContexts.createAttributionContext(
                            activity,
                            AttributionType.BRAINTREE
                        ), activityResultHandler
                    ).verify(braintreeRequest)
                }
            }

            is CardEntryEvent.CameraPermissionRequest ->
                permissionResultHandler.request(CameraPermissionHandler)
            is CardEntryEvent.TakeCardPhotoCameraPermissionResult -> {
                // Only a grant leads to the scan; any denial ends the flow in this branch.
                if (action.permissionResult == PermissionStatus.Granted)
                    emit(
                        CardEntryEvent.ScanCard
                    )
            }
            is CardEntryEvent.OnAttachCameraPermissionResult -> {
                // Turns the system's yes or no into a PermissionStatus and keeps what the previous
                // Denied state knew.
                val permissionStatus = if (action.granted) {
                    PermissionStatus.Granted
                } else {
                    // If state held Granted or anything other than Denied, both flags fall back to
                    // false.
                    val denied = state.cameraPermission as? PermissionStatus.Denied
                    val permanentlyDenied = denied?.permanentlyDenied ?: false
                    val shouldShowRationale = denied?.shouldShowRationale ?: false
                    // A rationale was shown before but is no longer offered: the user chose not to be asked again
                    val nowPermanentlyDenied = permanentlyDenied ||
                        (shouldShowRationale && !activity.shouldShowRequestPermissionRationale("android.permission.CAMERA"))
                    // Example: state was Denied(rationale true, permanent false), the user refuses
                    // again and the system now offers no rationale, so the flag becomes true and
                    // is saved in the shared store.
                    cameraPermissionStore.setPermission(PermissionType.CAMERA, nowPermanentlyDenied)
                    // The rationale flag kept here is the one from before this request, not the
                    // system's current answer.
                    PermissionStatus.Denied(shouldShowRationale, nowPermanentlyDenied)
                }
                // Forwards the mapped status as TakeCardPhotoCameraPermissionResult, the event
                // whose branch above starts the scan on a grant.
                dispatch(CardEntryEvent.TakeCardPhotoCameraPermissionResult(permissionStatus))
            }
        }
        // Every action ends here with false once its side effect has run.
        return false
    }
}
