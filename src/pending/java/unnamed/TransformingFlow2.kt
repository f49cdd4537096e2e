/*
 * One Flow class with two modes chosen by the constructor. Mode 0 wraps a location source and
 * forwards its values through ProviderEnabledMapper. Mode 1 wraps a download source and forwards
 * its values through FileDownloadFlow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow2 private constructor(
    val mode: Int,
    val source: Flow<Any?>,
    val arg: Any,
) : Flow<Any?> {

    constructor(source: LocationSourceFlow, provider: LocationProvider2) : this(0, source, provider) {
        LocationSource.GPS
    }

    constructor(source: DownloadSourceFlow, mapper: DownloadStateMapper) : this(1, source, mapper)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Any mode other than 0 takes the download path, and arg is cast back to the type its
        // constructor stored.
        when (mode) {
            0 -> {
                LocationSource.GPS
                source.collect(ProviderEnabledMapper(collector, arg as LocationProvider2))
            }
            else -> source.collect(FileDownloadFlow(collector, arg as DownloadStateMapper))
        }
    }
}
