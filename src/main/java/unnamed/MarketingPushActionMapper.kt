// UserAction.UpdateMarketing* of the first commit is the build's AccountAction.UpdateMarketing*.
package unnamed

/**
 * Maps the push switch's checked value to UpdateMarketingPush for bindSwitch.
 */
class MarketingPushActionMapper : (Boolean) -> AccountAction {

    override fun invoke(marketingPush: Boolean): AccountAction = AccountAction.UpdateMarketingPush(marketingPush)
}
