/*
 * Wraps each given SearchOrigin, together with the held RideContext, in a ZonesPointAdjustedOnMap
 * action, and reports EmptyContextHolder as its kind.
 */
package unnamed

class ContextualFactory(val context: RideContext) : SiteTargetFactory {
    override fun createSession(siteTarget: SearchOrigin): Action2 = ScreenAction4.ZonesPointAdjustedOnMap(context, siteTarget)

    override fun kind() = EmptyContextHolder
}
