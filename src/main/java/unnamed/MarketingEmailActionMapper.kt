// UserAction.UpdateMarketing* of the first commit is the build's AccountAction.UpdateMarketing*.
package unnamed

/**
 * Maps the email switch's checked value to UpdateMarketingEmail for bindSwitch.
 */
class MarketingEmailActionMapper : (Boolean) -> AccountAction {

    override fun invoke(marketingEmail: Boolean): AccountAction = AccountAction.UpdateMarketingEmail(marketingEmail)
}
