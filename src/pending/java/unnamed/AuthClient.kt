package unnamed

/**
 * Implementations combine the four inherited contracts and also expose their catalog site targets.
 */
interface AuthClient : ValueHolder10, LoadStateProvider, ContentMarker, ScopeOwner {
    val config: CatalogSiteTargets
}
