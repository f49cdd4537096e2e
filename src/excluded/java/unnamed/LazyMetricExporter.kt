/*
 * Defers building the real exporter until first use. A lazy value created from a SetupTask2 with
 * the given config is initialised on the first export, temporality query or shutdown, and each
 * call is forwarded to it as a BatchExecutor.
 */
package unnamed

class LazyMetricExporter(serverConfig: TokenConfig) : BatchExecutor {
    private val exporter =
        lazy(SetupTask2(2, serverConfig))

    override fun export(metrics: Collection<MetricSnapshot2>): CompletableResult {
        val result = (exporter.value as BatchExecutor).export(metrics)
        return result
    }

    override fun getAggregationTemporality(instrumentType: Request): Temporality {
        val temporality = (exporter.value as BatchExecutor).getAggregationTemporality(instrumentType)
        return temporality
    }

    override fun shutdown(): CompletableResult {
        val result = (exporter.value as BatchExecutor).shutdown()
        return result
    }
}
