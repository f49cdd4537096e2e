package unnamed

/**
 * Maps the push switch's checked value to UpdateMarketingPush for bindSwitch.
 */
class MarketingPushActionMapper : (Boolean) -> UserAction {

    override fun invoke(marketingPush: Boolean): UserAction = UserAction.UpdateMarketingPush(marketingPush)
}
