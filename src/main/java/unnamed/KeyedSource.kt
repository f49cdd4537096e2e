package unnamed

/**
 * Adds nothing to SupportPhonesAction; StateReducer7 reads it as the start of a support phones load.
 */
interface KeyedSource : SupportPhonesAction
