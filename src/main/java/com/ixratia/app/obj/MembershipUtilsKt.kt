/*
 * Extension checks on MembershipDetails: invitation activations left, membership by a non-null
 * level, and trial level.
 */
package com.ixratia.app.obj

fun MembershipDetails.hasInvitationsLeft(): Boolean {
    // Any missing count gives false; 2 used of 3 total gives true.
    val invitations = invitations ?: return false
    val used = invitations.activations_amount_used ?: return false
    val total = invitations.activations_amount_total ?: return false
    return used < total
}

fun MembershipDetails.isMember(): Boolean {
    return level != null
}

fun MembershipDetails.isTrialMember(): Boolean {
    return level == MembershipLevel.TRIAL
}
