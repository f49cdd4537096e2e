/*
 * Like RedeemCode but holds an ExtendedUser and adds a derived membership flag.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class RedeemCodeWithExtendedUser(
    val extendedUser: ExtendedUser,
    val title: String?,
    val message: String?,
    val promocode_type: PromocodeType,
) {
    /**
     * Set at construction; as a body property it is left out of data-class equals, hashCode and
     * copy.
     */
    val isMembershipRedeem: Boolean = promocode_type == PromocodeType.MEMBERSHIP
}
