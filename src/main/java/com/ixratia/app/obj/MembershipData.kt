/*
 * Serializable pair of restriction flags, one for service, one for user.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class MembershipData(
    val service_restricted: Boolean,
    val user_restricted: Boolean
)
