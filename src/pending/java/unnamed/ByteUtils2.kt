/*
 * Bundles three interface overrides with unrelated static helpers: big-endian and hex byte
 * conversion, formatting and comparing array slices, and conversions between dates, local times
 * and instants. It also walks linked segments, creating missing ones, and handles payment lookups,
 * index wrapping and split APK file names. Only closedMarker is shared; the segment walk returns
 * it when it reads that value as a link.
 */
package unnamed

import com.google.android.gms.maps.MapView
import com.ixratia.app.obj.PaymentMethod
import java.io.File
import java.time.DateTimeException
import java.time.LocalDateTime
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.datetime.DateTimeArithmeticException

class ByteUtils2 : Enablable, Completable, Provider3, AQ3 {

    override fun convert(container: ScopeBinder): Any {
        val set = container.Code(QualifierKey.of(com.google.mlkit.vision.common.internal.cON.cON_2::class.java))
        return com.google.mlkit.vision.common.internal.cON(set)
    }

    override fun getConfig(): Any = (LazyProvider3.Z.get() as AppState2).E()
    /**
     * create throws on every call, and isSupported reports false for every type.
     */
    override fun create(type: Class<*>?): TrackProvider {
        throw IllegalStateException("This should never be called.")
    }

    override fun isSupported(type: Class<*>?): Boolean = false

    companion object {

        @JvmField
        val closedMarker = FillValue(4, "CLOSED")
        @JvmField
        val instance1 = ByteUtils2()
        @JvmField
        val instance2 = ByteUtils2()
        @JvmField
        val instance3 = ByteUtils2()

        /**
         * Prints length elements starting at offset, so offset 1 and length 2 over [a, b, c] give
         * "[b, c]". An element that is the collection itself prints as a placeholder, which avoids
         * endless recursion through its own toString.
         */
        @JvmStatic
        fun collectionToString(array: Array<Any?>, offset: Int, length: Int, self: IndexedList<*>): String {
            val sj = StringBuilder(length * 3 + 2)
            sj.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    sj.append(", ")
                }
                val element = array[offset + index]
                if (element === self) {
                    sj.append("(this Collection)")
                } else {
                    sj.append(element)
                }
            }
            return sj.append("]").toString()
        }

        /**
         * Compares the slice element by element with equals, so a null matches a null. A size
         * mismatch gives false at once, and length 0 against an empty list gives true.
         */
        @JvmStatic
        fun arrayEqualsList(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            if (length == list.size) {
                for (index in 0 until length) {
                    if (array[offset + index] != list[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun toInstantAtStartOfDay(date: SerializableLocalDate, timeZone: ZoneTimeSource): TimeInstant {
            val atStartOfDay = date.date.atStartOfDay(timeZone.zone)
            return TimeInstant(atStartOfDay.toInstant())
        }

        /**
         * Suspends only when the view has no width or no height yet; a view that is already laid
         * out returns at once.
         */
        @JvmStatic
        suspend fun awaitMapLaidOut(view: MapView) {
            if (view.width == 0 || view.height == 0) {
                DebugUtils.r(DebugUtils.d(MapViewLayoutBlock(view, null)), LayoutPredicate(2, null))
            }
        }

        /**
         * Reads 1 to 4 bytes as an unsigned big-endian value: [0x01, 0x02] gives 0x01 shl 8 plus
         * 0x02, which is 258. Four bytes with the top bit set wrap negative, so [0x80, 0, 0, 0]
         * gives Int.MIN_VALUE. An empty or longer array throws.
         */
        @JvmStatic
        fun bytesToInt(bytes: ByteArray): Int {
            val length = bytes.size
            if (1 <= length && length < 5) {
                var result = 0
                if (bytes.size >= length) {
                    for (index in 0 until length) {
                        result += (bytes[index].toInt() and 255) shl (length - index - 1) * 8
                    }
                    return result
                }
                throw IllegalStateException("Length or startPos not valid")
            }
            throw IllegalStateException(("Length must be between 1 and 4. Length = " + length).toString())
        }

        /**
         * Follows links from start until it reaches a segment whose F is at least id and whose L()
         * is false, and returns that segment. A missing link is filled with
         * createSegment(segment.F + 1, segment). If any link reads as closedMarker, the walk
         * returns closedMarker at once.
         */
        @JvmStatic
        fun findOrCreateSegment(start: jj2, id: Long, createSegment: (Long, jj2) -> jj2): Any {
            var segment = start
            while (segment.F < id || segment.L()) {
                val next = AT.C.get(segment)
                if (next === closedMarker) {
                    return closedMarker
                }
                var nextSegment = next as jj2?
                if (nextSegment == null) {
                    // Link a new segment; if another thread linked one first, re-read it
                    nextSegment = createSegment(segment.F + 1L, segment)
                    var linked = false
                    do {
                        if (AT.C.compareAndSet(segment, null, nextSegment)) {
                            if (segment.L()) {
                                segment.F()
                            }
                            linked = true
                            break
                        }
                    } while (AT.C.get(segment) == null)
                    if (!linked) {
                        continue
                    }
                }
                segment = nextSegment
            }
            return segment
        }

        /**
         * Formats each byte with format as an unsigned int, skipping leading zero bytes, then
         * uppercases the result and trims characters up to code 32 at both ends. With "%02x " and
         * [0x00, 0x0A, 0xFF] it builds "0a ff " and returns "0A FF". Null or all-zero input gives
         * an empty result.
         */
        @JvmStatic
        fun formatHexBytes(format: String, bytes: ByteArray?): String {
            val stringBuffer = StringBuffer()
            if (bytes == null) {
                stringBuffer.append("")
            } else {
                var started = false
                for (b in bytes) {
                    if (b.toInt() != 0 || started) {
                        stringBuffer.append(String.format(format, b.toInt() and 255))
                        started = true
                    }
                }
            }
            val upperCase = stringBuffer.toString().uppercase(Locale.getDefault())
            var end = upperCase.length - 1
            var start = 0
            var startFound = 0
            // The first phase moves start past leading blanks; after the first non-blank, the
            // second phase moves end back past trailing ones. If every character is blank, start
            // ends past end and the substring is empty.
            while (start <= end) {
                val isSpace = upperCase.get(if (startFound == 0) start else end).code <= 32
                if (startFound == 0) {
                    if (!isSpace) {
                        startFound = 1
                    } else {
                        start++
                    }
                } else if (!isSpace) {
                    break
                } else {
                    end--
                }
            }
            return upperCase.subSequence(start, end + 1).toString()
        }

        /**
         * Parses hex pairs after removing spaces, so "0A ff" becomes [10, -1], because 0xFF wraps
         * to -1 as a byte. Null or odd-length input throws IllegalStateException, and a non-hex
         * pair throws NumberFormatException from toInt(16).
         */
        @JvmStatic
        fun hexToBytes(s: String?): ByteArray {
            if (s == null) {
                throw IllegalStateException("Argument can't be null")
            }
            val hex = s.replace(" ", "")
            if (hex.length % 2 == 0) {
                val bArr = ByteArray((hex.length / 2.0f).roundToInt())
                var position = 0
                var index = 0
                while (position < hex.length) {
                    val substring = hex.substring(position, position + 2)
                    bArr[index] = substring.toInt(16).toByte()
                    position += 2
                    index++
                }
                return bArr
            }
            throw IllegalStateException(("Hex binary needs to be even-length :" + s).toString())
        }

        /**
         * Without a preferred id no lookup happens; otherwise getPreferredPaymentMethod resolves
         * the id against payments.
         */
        @JvmStatic
        fun toPaymentMethod(holder: PaymentHolder): PaymentMethod? {
            val s = holder.preferredId
            if (s == null) {
                return null
            }
            return getPreferredPaymentMethod(holder.payments, s)
        }

        @JvmStatic
        fun containsId(holder: PaymentHolder, id: String): Boolean {
            return holder.ids.contains(id)
        }

        @JvmStatic
        fun hasFlag80(value: Int): Boolean {
            return (value and 0x80) != 0
        }

        /**
         * Clears indices from from (inclusive) to to (exclusive); if from is at or above to, the
         * array is left untouched.
         */
        @JvmStatic
        fun fillNull(array: Array<Any?>, from: Int, to: Int) {
            for (index in from until to) {
                array[index] = null
            }
        }

        @JvmStatic
        fun toInstant2(time: ArrivalTime, timeZone: ZoneTimeSource): TimeInstant {
            val atZone = time.value.atZone(timeZone.zone)
            return TimeInstant(atZone.toInstant())
        }

        /**
         * A DateTimeException from the conversion, such as for an instant beyond LocalDateTime's
         * range, is rethrown as kotlinx-datetime's DateTimeArithmeticException.
         */
        @JvmStatic
        fun toLocalDateTime(instant: TimeInstant, timeZone: ZoneTimeSource): ArrivalTime {
            return try {
                val ofInstant = LocalDateTime.ofInstant(instant.value, timeZone.zone)
                ArrivalTime(ofInstant)
            } catch (e: DateTimeException) {
                throw DateTimeArithmeticException(e)
            }
        }

        /**
         * Steps through 0..15 and wraps: 14 gives 15, 15 gives 0, and any value outside 0..14,
         * negative ones included, gives 0.
         */
        @JvmStatic
        fun incrementIndex(index: Int): Int {
            return if (index !in 0..14) 0 else index + 1
        }

        /**
         * Strips an optional _digits suffix and .apk, then maps base names to config names and
         * feature names to feature.config names. For example, base-master gives an empty name,
         * base-xxhdpi gives config.xxhdpi, feature-master_2 gives feature and feature-xxhdpi gives
         * feature.config.xxhdpi.
         */
        @JvmStatic
        fun splitNameToPackage(file: File): String {
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            val str = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            return when {
                str == "base-master" || str == "base-main" -> ""
                str.startsWith("base-") -> str.replace("base-", "config.")
                else -> str.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
        }
    }
}
