package unnamed

// Written from its callers: SlotProvider (the permission requests sent to the store as actions,
// PermissionState2), which PermissionsStore takes among the store's actions.

/** An action that carries a registered activity-result request for the main activity to launch. */
interface SlotContainer : Action2
