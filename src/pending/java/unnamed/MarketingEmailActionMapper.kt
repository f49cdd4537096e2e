package unnamed

/**
 * Maps the email switch's checked value to UpdateMarketingEmail for bindSwitch.
 */
class MarketingEmailActionMapper : (Boolean) -> UserAction {

    override fun invoke(marketingEmail: Boolean): UserAction = UserAction.UpdateMarketingEmail(marketingEmail)
}
