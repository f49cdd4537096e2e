// Stand-in for Google Pay's PaymentData (play-services-wallet, which the local repository does not hold): the
// payment data Google Pay returns, kept as its JSON. Only the members the first commit calls.
package com.google.android.gms.wallet

class PaymentData(private val json: String) {
    fun toJson(): String = json
}
