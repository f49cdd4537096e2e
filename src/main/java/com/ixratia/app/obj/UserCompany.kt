/*
 * Serializable company entry whose three fields lack defaults, so decoding requires each one.
 */
package com.ixratia.app.obj

import kotlinx.serialization.Serializable

@Serializable
data class UserCompany(
    
    val id:String,
    val name:String,
    val admin:Boolean,
)
