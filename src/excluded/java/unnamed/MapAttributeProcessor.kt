/*
 * Copies the supplier's string map onto every started span, and as string-keyed attributes onto
 * every dispatched log record, while a null map adds nothing. Span end, close and shutdown do no
 * work, and both result methods report success.
 */
package unnamed

class MapAttributeProcessor(
    private val attributesSupplier: () -> Map<String, String>?,
) : SpanProcessor, ShutdownableDispatcher {
    override fun isStartRequired(): Boolean {
        return true
    }

    override fun onStart(parentContext: ExecutionContext, span: SpanData2) {
        // The supplier is called afresh for each span and record, so map changes apply to later
        // ones.
        val attributes = attributesSupplier() ?: return
        for ((key, value) in attributes) {
            span.setAttribute(key, value)
        }
    }

    override fun isEndRequired(): Boolean {
        return false
    }

    override fun onEnd(span: SpanData2) {
    }

    override fun dispatch(context: ExecutionContext, logRecord: LogEntryBuffer) {
        val attributes = attributesSupplier() ?: return
        for ((key, value) in attributes) {
            logRecord.add(TaggedKey.create(KeyType.STRING, key), value)
        }
    }

    override fun close() {
    }

    override fun defaultResult(): CompletableResult {
        return CompletableResult.ofSuccess()
    }

    override fun shutdown(): CompletableResult {
        return CompletableResult.ofSuccess()
    }
}
