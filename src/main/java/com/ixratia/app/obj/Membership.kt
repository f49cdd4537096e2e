/*
 * Serializable membership record whose activation date goes through LocalDateSerializer instead of
 * default encoding.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable
import unnamed.LocalDateSerializer
import unnamed.SerializableLocalDate

@Serializable
data class Membership(val available_invite_amount:Int,
                      @Serializable(with = LocalDateSerializer :: class)
                      val activated_at: SerializableLocalDate,
                      val level: MembershipLevel)
