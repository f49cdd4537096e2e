package unnamed

import unnamed.VerificationEvents.DefaultEvent

// The permission requests the store can send (PermissionsStore asks the system for a SlotProvider's slots). Joined: FlowState (the
// flight's steps here) → StateGuard, EventInfo → InterceptorKey, getSlots() → SlotProvider's slots.
sealed class PermissionState2(val permission: ActivityResultLauncherHolder<*, *>) : SlotProvider {
    /**
     * The binder is the destination object each state passes in.
     */
    override val slots: ActivityResultBinder get() = permission

    /**
     * Only the camera state is also a flow state with a transition.
     */
    data object CameraPermission : PermissionState2(CameraDestination), StateGuard {
        override fun createTransition(): InterceptorKey = DefaultEvent
    }

    data object ContactsPermission : PermissionState2(ContactsDestination)

    data object PostNotificationsPermission : PermissionState2(PostNotifications)

    data object LocationPermission : PermissionState2(LocationDestination)
}
