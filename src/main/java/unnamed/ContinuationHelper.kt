package unnamed

/**
 * Declares no members of its own. Implementing it only adds the SiteRemovedEventOrBuilder
 * supertype.
 */
interface ContinuationHelper : SiteRemovedEventOrBuilder
