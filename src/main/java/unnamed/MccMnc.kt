/*
 * Value type pairing mcc and mnc strings with an unreliable flag.
 */
package unnamed

data class MccMnc(val mcc: String, val mnc: String, val unreliable: Boolean)
