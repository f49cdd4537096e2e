package unnamed

/**
 * Adds no members to BaseViewHost.
 */
internal interface ViewHost3 : BaseViewHost
