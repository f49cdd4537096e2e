package unnamed

sealed class PermissionState2(val permission: ActivityResultLauncherHolder) : SlotProvider {
    /**
     * The binder is the destination object each state passes in.
     */
    override fun getSlots(): ActivityResultBinder = permission

    /**
     * Only the camera state is also a flow state with a transition.
     */
    data object CameraPermission : PermissionState2(CameraDestination), FlowState {
        override fun createTransition(): EventInfo = DefaultEvent
    }

    data object LocationPermission : PermissionState2(LocationDestination)

    data object ContactsPermission : PermissionState2(ContactsDestination)

    data object PostNotificationsPermission : PermissionState2(PostNotifications)
}
