/*
 * Runs one of four tasks chosen by an integer. The tasks are: read /proc/cpuinfo into a map,
 * invoke a function, cancel a handler, or fetch bytes, then parse them with keys, check the parsed
 * type and store them. In the fetch path a thrown error is wrapped in Ma3 and not rethrown, and
 * each later step passes an Ma3 through unchanged.
 */
package unnamed

import java.io.File
import java.util.Scanner

/** Runs one of several small tasks on [target], chosen by [kind]. */
class MultiTaskLambda(
    private val kind: Int,
    private val target: Any?,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Maps each "key: value" line of /proc/cpuinfo to its trimmed parts.
                val cpuInfo = HashMap<String, String>()
                val scanner = Scanner(File("/proc/cpuinfo"))
                while (scanner.hasNextLine()) {
                    val line = scanner.nextLine()
                    // Only the first two parts are kept, so "flags: a: b" maps "flags" to "a".
                    // Lines without ": ", such as blank ones, give one part and are skipped.
                    val parts = line.split(": ")
                    if (parts.size > 1) {
                        cpuInfo[parts[0].trim { it <= ' ' }] = parts[1].trim { it <= ' ' }
                    }
                }
                scanner.close()
                return cpuInfo
            }
            1 -> {
                (target as Function0<*>).invoke()
                return true
            }
            2 -> {
                (target as iI2).onCancel()
                return Unit
            }
            else -> {
                // Every kind other than 0, 1 and 2 reaches this branch, so target must be a qe3 or
                // the cast throws.
                val fetcher = target as qe3
                val source = fetcher.C
                var result: Le3
                try {
                    val client = source.C
                    val request = Hb3(source.Code)
                    val response: Any? = try {
                        client.Z(request)
                    } catch (e: Throwable) {
                        N92.C(e)
                    }
                    // A null payload throws and is caught below, so an empty response ends as an
                    // Ma3 and not an Yd3.
                    val bytes = (kY2.F(kY2.b(response), ta3(null)) as ta3).C ?: throw Exception()
                    result = Yd3(bytes)
                } catch (e: Throwable) {
                    result = Ma3(e)
                }
                if (result is Yd3) {
                    val bytes = result.C as ByteArray
                    val keys = fetcher.Z
                    result = keys.Code(bytes)
                    if (result is Yd3) {
                        val parsed = result.C as Oc3
                        result = Yd3(kJ1(parsed, bytes))
                    } else if (result !is Ma3) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (result !is Ma3) {
                    throw NoWhenBranchMatchedException()
                }
                // A parse that succeeded but whose Code is not a Be3 is still turned into a
                // failure, and nothing is stored.
                if (result is Yd3) {
                    if (((result.C as kJ1<*, *>).C as Oc3).Code !is Be3) {
                        result = Ma3(Exception(""))
                    }
                } else if (result !is Ma3) {
                    throw NoWhenBranchMatchedException()
                }
                if (result is Yd3) {
                    val pair = result.C as kJ1<*, *>
                    val store = fetcher.Code
                    val bytes = pair.Z as ByteArray
                    val key = fetcher.L.C()
                    // The store is written while holding its lock, so writers that share the same
                    // store do not overlap.
                    synchronized(store) {
                        kY2.e(tp0(store, key, bytes))
                    }
                }
                return Unit
            }
        }
    }
}
