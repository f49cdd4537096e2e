/*
 * Creates select-from-map navigation targets from a search origin and returns the shared empty
 * context.
 */
package unnamed

class SiteTargetFactory : SiteTargetActionFactory {
    override fun emptyContext(): EmptyContextHolder = EmptyContextHolder

    override fun create(siteTarget: SearchOrigin): NavigationTarget = SiteTargetAction.SelectFromMap(siteTarget)
}
