/*
 * Two membership levels, each encoded by its lowercase serial name: trial or member.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.Level")
enum class MembershipLevel {

    @SerialName("trial")
    TRIAL,

    @SerialName("member")
    MEMBER,
}
