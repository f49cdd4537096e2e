/*
 * Stores a zero-argument function as a Kotlin Lambda; a function that is not a Lambda fails the
 * cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

abstract class CallbackWrapper<in T> {
    val callback: Lambda<*>

    constructor(callback: Function0<*>) {
        this.callback = callback as Lambda<*>
    }

    constructor() {
        throw NullPointerException()
    }
}
