/*
 * Flow adapter that hands its ranges and transform unchanged to FlowAdapterBase.
 */
package unnamed

internal class CombinedFlowAdapter(ranges: DelimitedRanges, transform: (Any?) -> Any?) : FlowAdapterBase(ranges, transform)
