/*
 * Runs the suspending block once and passes its result to the receiver's emit.
 */
package unnamed

suspend fun Qz0<Any?>.flowOfCoroutine(block: suspend () -> Any?) =
    emit(block())
