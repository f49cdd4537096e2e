package unnamed

/**
 * The public key's actions: the root reducer reduces its public key slice on them, and App keys
 * its public key middleware (over the key synchronizer, ActionHandler8) by them. No case is
 * known yet, so this is an empty action marker.
 */
interface PublicKeyAction : Action
