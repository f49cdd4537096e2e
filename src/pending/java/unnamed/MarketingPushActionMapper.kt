// Pending: its one user, PrivacySectionHolder, is pending (nothing reaches it). UserAction.UpdateMarketingPush is the
// build's AccountAction.UpdateMarketingPush.
package unnamed

/**
 * Maps the push switch's checked value to UpdateMarketingPush for bindSwitch.
 */
class MarketingPushActionMapper : (Boolean) -> UserAction {

    override fun invoke(marketingPush: Boolean): UserAction = UserAction.UpdateMarketingPush(marketingPush)
}
