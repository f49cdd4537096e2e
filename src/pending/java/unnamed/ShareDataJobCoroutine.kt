/*
 * Passes the share payload to the given dispatch function once, directly, without suspending.
 */
package unnamed

fun ShareDataJobCoroutine(onClick: DispatchFunction2, payload: ChatImageUtils.ShareData) {
    onClick(payload)
}
