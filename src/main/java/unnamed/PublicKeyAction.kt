package unnamed

/**
 * The public key's actions (UpdateEvent, ResetAction): the root reducer reduces its public key
 * slice on them. An empty action marker.
 */
interface PublicKeyAction : Action
