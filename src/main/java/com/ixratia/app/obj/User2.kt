/*
 * Holds one user's account record as a kotlinx.serialization model, with phone and photo_url going
 * through their own serializers and the nested lists and objects decoding into their own types.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.PhoneNumber
import unnamed.WheelyUrl

/**
 * The serial name stays "com.ixratia.app.obj.User" whatever this class is called. Only id and phone
 * are required; every other field decodes to its default when absent.
 */
@Serializable
@SerialName("com.ixratia.app.obj.User")
data class User2 (
    val id: String,
    @Serializable(with = PhoneNumber.PhoneNumberSerializer::class)
    val phone: PhoneNumber,
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null,
    val credits: List<Credit>? = null,
    val invite: Invite? = null,
    val bonuses: List<Bonus>? = null,
    val black_cars_only: Boolean = false,
    val extra_card_field: String? = null,
    val payment_methods: List<PaymentMethod>? = null,
    val subscriptions: Subscription? = null,
    @Serializable(with = WheelyUrl.Serializer::class)
    val photo_url: WheelyUrl? = null,
    val labels: List<String>? = null,
    val settings: Settings2? = null,
    val membership: Membership? = null,
    val companies: List<UserCompany>? = null,
    val pending_promocode: String? = null,
) {
    /**
     * Prints only the id, so logging a user leaves out the phone, names, email and payment data
     * that the generated data-class toString would include.
     */
    override fun toString(): String = "User(id='$id')"

    companion object {
        /**
         * Sits in the companion so callers can check labels for this string without needing a
         * User2 instance.
         */
        const val LABEL_USER_FOR_ENCRYPTED_ORDER_HISTORY = "user_for_encrypted_order_history"
    }
}
