/*
 * Serializable invite record; every field but code defaults to null, so decoding accepts input
 * that omits them.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization uses this serial name, not the class name, so renaming the class leaves the
 * serialized form unchanged.
 */
@Serializable
@SerialName("com.ixratia.app.obj.UserInviteCode")
data class Invite(
    val code: String,
    val title: String? = null,
    val description: String? = null,
    val share_message: String? = null,
    val usage_count: Int? = null,
    val friends_did_ride: Int? = null,
) {
    // Description and share message are only reported as present or absent.
    override fun toString(): String =
        Invite::class.java.simpleName + "(code=" + code + ",title=" + title +
            ",hasDescription=" + (description != null) + ",hasShareMessage=" + (share_message != null) +
            ",usage_count=" + usage_count + ",friends_did_ride=" + friends_did_ride + ")"
}
