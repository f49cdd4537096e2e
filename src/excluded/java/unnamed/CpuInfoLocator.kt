/*
 * Runs one of four zero-argument actions chosen by kind, casting payload to what that kind needs:
 * parsing /proc/cpuinfo into shared entries and per-processor entry lists, formatting an
 * end-of-input message, calling a wrapped function, or fetching a Location from a fused location
 * client and waiting for it.
 */
package unnamed

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import java.io.File
import kotlin.jvm.internal.Lambda

class CpuInfoLocator(
    val kind: Int,
    val payload: Any,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Wraps a plain function as kind 2, whose invoke just calls it and returns its result.
     */
    constructor(e: () -> Any?) : this(2, e)

    override fun invoke(): Any? {
        return when (kind) {
            // Parses /proc/cpuinfo into the shared entries and the per-processor sections.
            0 -> {
                payload as CpuInfoProvider
                val text = SharedHelpers2.readFileText(File("/proc/cpuinfo"))
                // Empty lines are added at both ends, so the first and last blocks of text sit
                // between blank lines like the inner ones.
                val lines = CollectionUtils2.plus(
                    CollectionUtils2.plus(
                        listOf("") as Collection<*>,
                        SequenceUtils.toList(LineSequence(text)) as Iterable<*>,
                    ),
                    listOf("") as Iterable<*>,
                ) as List<String>
                val indexedLines = lines.mapIndexed { index, line -> Pair2(line, index) }
                val excludedIndexes = CollectionUtils2.filterNotNull(
                    CollectionUtils2.windowed(indexedLines, 1, false, LineIndexMapper.INSTANCE)
                ) as List<*>
                // The blank-line indexes computed next are positions in remainingLines, not in
                // lines.
                val remainingLines = lines.filterIndexed { index, _ -> !excludedIndexes.contains(index) }
                val blankLineIndexes = remainingLines.mapIndexed { index, line ->
                    if (StringUtils2.isBlank(line)) index else null
                }
                val sections = CollectionUtils2.windowed(
                    CollectionUtils2.filterNotNull(blankLineIndexes),
                    1,
                    false,
                    ForwardingCallback2(0, remainingLines),
                ) as List<List<String>>
                // Lines that do not split into exactly two parts at a colon are dropped, and both
                // parts are trimmed of whitespace, e.g. "cpu MHz : 1800" gives ("cpu MHz",
                // "1800").
                val parsedSections = sections.map { section ->
                    section.mapNotNull { line ->
                        val parts = (StringUtils2.split(line, arrayOf(":"), 2, 2) as List<String>)
                            .takeIf { it.size == 2 }
                        parts
                            ?.map { part ->
                                part.trimStart { CharUtils.isWhitespace(it) }
                                    .trimEnd { CharUtils.isWhitespace(it) }
                            }
                            ?.let { trimmed -> Pair2(trimmed[0], trimmed[1]) }
                    }
                }
                val nonEmptySections = parsedSections.filter { it.isNotEmpty() }
                // Each section keeps only what follows its first isNumericProcessor entry, with
                // those entries removed; sections with no such entry are dropped.
                val processors = nonEmptySections
                    .map { section -> section.dropWhile { !MiscHelpers.isNumericProcessor(it) } }
                    .filter { it.isNotEmpty() }
                    .map { section -> section.filterNot { MiscHelpers.isNumericProcessor(it) } }
                // These are the complementary prefixes, flattened into one list: a section with no
                // isNumericProcessor entry contributes all its entries here and nothing to
                // processors.
                val commonEntries = nonEmptySections
                    .map { section -> section.takeWhile { !MiscHelpers.isNumericProcessor(it) } }
                    .filter { it.isNotEmpty() }
                val l14 = CollectionUtils.flatten(commonEntries)
                CpuInfo(l14, processors)
            }

            1 -> "Unexpected end of input: yet to parse ${(payload as ElementGroup).remainingInput()}"
            2 -> (payload as () -> Any?).invoke()
            else -> {
                val context = (payload as LocationHelper).state as Context
                val apiVersion = LocationServices.C
                val h0 = com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS
                val on = com.google.android.gms.common.api.GoogleApi.Settings.Z
                val e = FusedLocationClient.API
                // The context is the helper's state, so these kinds need a LocationHelper holding
                // a Context, or the cast throws ClassCastException.
                val client = FusedLocationClient(context, null, e, h0, on)

                // Blocks until the client has delivered its result.
                val callback = ClientAction(4, client)
                val result = LazyResult()
                callback.invoke(result)
                result.latch.await()
                check(result.latch.count == 0L)
                result.value as Location?
            }
        }
    }
}
