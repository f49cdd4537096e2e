package unnamed

// Written from its caller: PermissionsStore, which turns the answers into statuses and sends the
// location result when fine and coarse location come in the same batch.

/** The system's answers to a request for several permissions at once: per permission, whether it was granted. */
data class PermissionsResultsAction(val results: Map<PermissionType, Boolean>) : Action2
