/*
 * Keeps one mutable, nullable SmsRetrieverReceiver reference, which starts as null.
 */
package unnamed

internal object SharedStateHolder {
    var cachedState: SmsRetrieverReceiver? = null
}
