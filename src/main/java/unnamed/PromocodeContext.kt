package unnamed

// Written from its callers: Action4.RedeemPromoCode, PromocodeViewHolder (MEMBERSHIP shows the
// membership message) and MembershipDetailsView (which opens the redeem sheet with MEMBERSHIP; it
// named this ActivationSourceType).
/**
 * Where the promo-code redeem sheet was opened from.
 */
enum class PromocodeContext {
    MEMBERSHIP,
}
