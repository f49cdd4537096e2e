package unnamed

/**
 * Adds no members of its own; everything comes from Action2. The public key's actions
 * (UpdateEvent), so the root reducer and App's public key middleware take them.
 */
interface FloatAnimationSource : Action2, PublicKeyAction
