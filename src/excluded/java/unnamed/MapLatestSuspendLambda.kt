package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Block that emits each value after passing it through [transform].
 */
fun <T, R> mapLatestBlock(transform: suspend (value: T) -> R): suspend FlowCollector<R>.(value: T) -> Unit =
    { value -> emit(transform(value)) }
