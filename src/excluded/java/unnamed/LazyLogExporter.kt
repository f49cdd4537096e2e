/*
 * Log exporter that builds its real exporter from the server config on the first call to export,
 * close or shutdown. It then forwards each of these calls to that exporter.
 */
package unnamed

internal class LazyLogExporter(serverConfig: TokenConfig) : LogBatchExporter {

    private val exporter: LazyValue<LogBatchExporter> = SharedHelpers3.lazyUnsafe(ExporterInitializer(1, serverConfig))

    override fun export(logs: Collection<NullableStringSource>): CompletableResult {
        return exporter.value.export(logs)
    }

    override fun close() {
        exporter.value.close()
    }

    override fun shutdown(): CompletableResult {
        return exporter.value.shutdown()
    }
}
