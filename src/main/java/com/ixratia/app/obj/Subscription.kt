package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marketing subscription flags for the "email" and "push" channels.
 */
@Serializable
@SerialName("com.ixratia.app.obj.MarketingSubscriptions")
data class Subscription(
    val email: Boolean,
    val push: Boolean,
) {
    /**
     * Prints the serial name MarketingSubscriptions rather than the Kotlin class name
     * Subscription.
     */
    override fun toString(): String = "MarketingSubscriptions(email=$email, push=$push)"
}
