/*
 * Defines the data shape for membership details, decoded with kotlinx.serialization. A top-level
 * record nests a header, optional invitations, a list of privileges, a button and optional rewards
 * holding invitees. Properties without @SerialName use their own names as keys, which is why
 * several are snake_case.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.Url

/**
 * No property has a default value, so with default Json settings every key must be present,
 * including nullable ones, which then accept an explicit null.
 */
@Serializable
data class MembershipDetails(
    val level: MembershipLevel?,
    val header: Header,
    val invitations: Invitations?,
    val privileges: List<Privilege>,
    val button: Button,
    val faq_url: Url,
    val rewards: Rewards?,
) {
    @Serializable
    data class Header(
        val title: String,
        val description: String,
        val description_note: String?,
    )

    @Serializable
    data class Invitations(
        val description: String,
        val code: String?,
        val code_share_text: String?,
        val code_share_url: String?,
        val activations_amount_total: Int?,
        val activations_amount_used: Int?
    )

    @Serializable
    data class Rewards(
        @SerialName("amount_invitees_text")
        val amountInviteesText: String?,
        @SerialName("empty_invitees_text")
        val emptyInviteesText: String?,
        val invitees: List<Invitee>
    )

    @Serializable
    data class Invitee(
        val label: String,
        val status: InviteeStatus,
        val name: String
    )

    @Serializable
    enum class InviteeStatus {
        /**
         * Only these lowercase strings decode to a status, and with default settings any other
         * value fails decoding.
         */
        @SerialName("used_before")
        USED_BEFORE,
        @SerialName("pending")
        PENDING,
        @SerialName("completed")
        COMPLETED,
        @SerialName("expired")
        EXPIRED
    }

    @Serializable
    data class Privilege(
        val title: String,
        val subtitle: String,
    )

    @Serializable
    data class Button(
        val text: String,
        val enabled: Boolean,
    )
}
