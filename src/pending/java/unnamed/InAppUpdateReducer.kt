package unnamed

// Waits: nothing sends UpdateCheckResult.CheckUpdateAvailability (pending UpdateCheckResult: no file builds it or its
// ComponentBundle(version, activity, listener); MiscHelpers.createBundle builds another ComponentBundle), and no start
// checks for an update (parseInAppUpdateConfig has no caller; InAppUpdateOrderHandler's status case 0 is never built,
// InAppUpdateController/InAppUpdateStatus in no file). UpdateDependencies, BaseReducer, AvailableUpdate, FlowType,
// AppUpdateOptions (the in-app update service) are in no file. The in-app update is an outside service: when brought
// in it runs against a plain stand-in saying "no update". Its dialog results (LambdaRouter case 0, ValueExtractor2
// case 1) come only from the pending dialogs InAppUpdateDialogConfirmationImmediate/InAppUpdateConfirmationContract.

import android.os.Process
import unnamed.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

class InAppUpdateReducer(
		dependencies: UpdateDependencies,
		lifecycleRequestPair: LifecycleRequestPair
) : BaseReducer<UpdateDependencies>(dependencies, lifecycleRequestPair) {

	/**
	 * Returns true only for the four actions handled here; any other action yields false.
	 */
	override fun reduce(action: Action, state: State): Boolean {
		return when (action) {
			is UpdateCheckResult.CheckUpdateAvailability -> {
				val checkInAppUpdateParams = action.checkVersionParams
				val checkInAppUpdateCallback =
						UpdateCheckResultHandler(this, checkInAppUpdateParams, state as AppState)
				// On success the update flow starts with the flow type from this action's params.
				dependencies.checker.listenSuccess {
					tryToStartUpdate(
							checkInAppUpdateCallback.availableUpdate,
							checkInAppUpdateCallback.params.flowType
					)
				}
				dependencies.checker.listenError { throwable ->
					checkInAppUpdateCallback.onError(throwable)
				}
				true
			}
			is PaymentEvent.InAppUpdateDialogConfirmationImmediateFinished -> {
				Logger.instance.log("InAppUpdate Immediate Dialog resultCode: ${action.resultCode}")
				true
			}
			is PaymentEvent.InAppUpdateDialogConfirmationImmediateCancelled -> {
				Logger.instance.log("InAppUpdate Immediate Dialog cancelled")
				// Declining an immediate update ends this app's own process, so the current
				// version cannot keep running.
				Process.killProcess(Process.myPid())
				true
			}
			is PaymentEvent.InAppUpdateDialogConfirmationFlexibleFinished -> {
				Logger.instance.log("InAppUpdate Flexible Dialog resultCode: ${action.resultCode}")
				true
			}
			else -> false
		}
	}

	fun isDownloaded(state: State): Boolean {
		state as AppState
		val screen = state.currentScreenState
		return screen is HomeScreen
	}

	fun tryToStartUpdate(
			availableUpdate: AvailableUpdate,
			flowType: FlowType
	) {
		val resultHolder = when (flowType) {
			FlowType.IMMEDIATE -> InAppUpdateDialogConfirmationImmediate
			FlowType.FLEXIBLE -> InAppUpdateConfirmationContract
		}
		// Without appUpdateInfo nothing is launched and no error is reported.
		val appUpdateInfo =
				availableUpdate.appUpdateInfo ?: return

		val launcher =
				resultHolder.launcher
		// Picked from the same flowType as the result holder, so launcher and update type match.
		val appUpdateType = when (flowType) {
			FlowType.IMMEDIATE -> AppUpdateType.IMMEDIATE
			FlowType.FLEXIBLE -> AppUpdateType.FLEXIBLE
		}
		dependencies
				.activityHandler.startUpdateFlowForResult(
						appUpdateInfo,
						launcher,
						AppUpdateOptions.newBuilder(appUpdateType).build()
				)
	}
}
