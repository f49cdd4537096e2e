package unnamed

// Written from its callers: ActionReducer7 (which hands it to PromocodeUppercaseReducer while the
// redeem-promo-code sheet is shown), PromocodeUppercaseReducer (Changed: the typed code) and
// ProfileActionHandler (RedeemPromoCode: the code to apply). A bottom-sheet action.
sealed interface PromoCodeAction : HasAnalyticsString {
    data class Changed(val code: String) : PromoCodeAction

    data class RedeemPromoCode(val code: String) : PromoCodeAction
}
