package unnamed

/**
 * Implementations combine the four inherited contracts and also expose their catalog site targets.
 */
// The first commit's file names its member config; every case of CatalogRouteAction (its implementer) overrides it as
// newSiteTargets: joined under the cases' name. Internal, as its supertype ContentMarker is.
// HasRoute (written, the marker of what RouteSync takes): a catalog route change asks for the new route.
internal interface AuthClient : ValueHolder10, LoadStateProvider, ContentMarker, ScopeOwner, HasRoute {
    val newSiteTargets: CatalogSiteTargets
}
