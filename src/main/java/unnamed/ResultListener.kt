/*
 * Single-method interface, usable as a lambda, that receives a SessionDetails.
 */
package unnamed

fun interface ResultListener {

    public fun onResult(details: SessionDetails)
}
