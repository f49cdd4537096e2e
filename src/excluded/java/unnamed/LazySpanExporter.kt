/*
 * Exports batches of spans through a TracerExporter that is created lazily from the server config
 * on the first submitAll or shutdown. shutdown goes to that exporter's delegate.
 */
package unnamed

class LazySpanExporter(serverConfig: TokenConfig) : TaskExecutor {
    @JvmField
    val tracer = SharedHelpers3.lazyUnsafe(ActionInvoker4(1, serverConfig))

    override fun submitAll(spans: Collection<SpanRecord>): CompletableResult {
        val result = (tracer.value as TracerExporter).export(spans)
        result.whenComplete(CompletionCallback(2, result))
        return result
    }

    override fun shutdown(): CompletableResult {
        return (tracer.value as TracerExporter).delegate.shutdown()
    }
}
