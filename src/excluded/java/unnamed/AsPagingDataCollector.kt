package unnamed

/**
 * Neither the collector nor the throwable is read, so invoking this never emits or throws.
 */
class AsPagingDataCollector(private val flow: ParentedStore<Any>) : suspend (FlowCollector<Any>, Throwable?) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any>, throwable: Throwable?) {
        // Nothing is done when the flow completes.
    }
}
