/*
 * Immutable snapshot of the whole application that the Redux store holds. It gathers the current
 * screen, permissions, lifecycle, locations, bottom sheet, popup and the other slices. As a data
 * class it gets structural equality and copy, so a changed slice is expressed by copying.
 */
package unnamed

import com.ixratia.app.architecture.debugmenu.DebugMenuState

data class AppState(
	val currentScreenState: Screen,
	val permissionState: PermissionState,
	val activityLifecycleState: LifecycleState,
	val currentLocation: LocationState,
	val fallbackLocation: GeoPoint,
	val bottomSheetState: Action4?,
	val popupState: PopupState?,
	val storedActivityResults: StoredActivityResults,
	val supportState: SupportState,
	val fcmState: FcmState,
	val publicKeyState: PublicKeyState,
	val v2RayState: V2RayState,
	val debugMenuState: DebugMenuState
) : ReduxState {

	/**
	 * Prints the name ApplicationState instead of the class name and keeps every property in
	 * declaration order.
	 */
	override fun toString(): String {
		return "ApplicationState(currentScreenState=$currentScreenState, permissionState=$permissionState, activityLifecycleState=$activityLifecycleState, currentLocation=$currentLocation, fallbackLocation=$fallbackLocation, bottomSheetState=$bottomSheetState, popupState=$popupState, storedActivityResults=$storedActivityResults, supportState=$supportState, fcmState=$fcmState, publicKeyState=$publicKeyState, v2RayState=$v2RayState, debugMenuState=$debugMenuState)"
	}
}
