/*
 * Gathers unrelated helpers. MiscUtils implements five small interfaces at once, and its kind
 * field matters only for which flag source get reads. The top-level functions pack two floats into
 * one Long with X or the first value in the high 32 bits. Scale and the finite/specified checks
 * read that same layout. Other helpers format and parse UTC dates, count UTF-8 bytes, look up
 * values in a HashedArraySet with sorted keys, compute text layout constraints, and build enum
 * serializers.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.ParsePosition
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.reflect.KClass

/**
 * Every interface method except get ignores kind. None of the companion instances uses kind 27, so
 * each of them reads the secondary flags.
 */
class MiscUtils(@JvmField val kind: Int) :
    ValueSupplier, DepthFirstSearch.Neighbors, TempFileFactory, ValueMapper, MessageLogger {

    fun log(tag: String, message: String) {}

    override fun get(): Any? = when (kind) {
        27 -> (PrimaryFlagSource.SUPPLIER.get() as PrimaryFlags).value()
        else -> (SecondaryFlagSource.SUPPLIER.get() as SecondaryFlags).value()
    }

    /**
     * Throws ClassCastException if current is not a MemberNode. The neighbours are the original()
     * of each member it overrides, so a depth-first walk follows the override chain upward.
     */
    override fun getNeighbors(current: Any?): Iterable<Any?> {
        val node: DescriptorNode = current as MemberNode
        val overridden = node.overridden() as Iterable<MemberNode>
        return overridden.map { it.original() }
    }

    @Throws(IOException::class)
    override fun createTempFile(prefix: String): File = File.createTempFile(prefix + "_", ".tmp")

    /**
     * Throws ClassCastException unless value is a Payload.
     */
    override fun map(value: Any?): Any = Outcome.Wrapped(value as Payload)

    fun logError(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    companion object {
        @JvmField
        var registry: ComponentRegistry? = null

        @JvmField
        val TYPE_FIRST = MiscUtils(1)

        @JvmField
        val TYPE_THIRD = MiscUtils(3)

        @JvmField
        val TYPE_FOURTH = MiscUtils(4)

        @JvmField
        val TYPE_FIFTH = MiscUtils(5)

        @JvmField
        val TYPE_SIXTH = MiscUtils(6)
    }
}

/**
 * The mask is needed because toLong sign-extends, so a negative scaleY (raw bits 0xBF800000 for
 * -1f) would otherwise fill the high half. For example, scaleX 1f and scaleY 2f pack to
 * 0x3F800000_40000000.
 */
fun packScaleFactor(scaleX: Float, scaleY: Float): Long {
    val high = scaleX.toRawBits().toLong()
    return (scaleY.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Same layout as packScaleFactor: the receiver goes in the high 32 bits and other in the low 32
 * bits.
 */
fun Float.packFloats(other: Float): Long = (toRawBits().toLong() shl 32) or
                (other.toRawBits().toLong() and 0xffffffffL)

fun asUnitScale(): DensityImpl = DensityImpl(1f, 1f)

/**
 * Replaces both backing arrays with new empty ones of the given capacity and drops existing
 * entries. The set's size field is not touched here.
 */
fun HashedArraySet.initArrays(size: Int) {
    keys = IntArray(size)
    values = arrayOfNulls<Any?>(size)
}

/**
 * Recursively collects every BasicFormatStructure delegate reachable from d. Constants contribute
 * nothing, and a list structure visits its original before each item, so leaves are added in that
 * order.
 */
fun collectLeaves(out: LeafSet, d: StructureNode) {
    when (d) {
        is BasicFormatStructure -> out.add(d.delegate)
        is ConcatenatedFormatStructure -> d.formats.forEach {
            collectLeaves(out, it)
        }
        is ConstantFormatStructure -> Unit
        is FormattedStructureWrapper -> collectLeaves(out, d.inner)
        is ListStructure -> {
            collectLeaves(out, d.original)
            d.items.forEach { item ->
                collectLeaves(out, item)
            }
        }
        is NullableStructure -> {
            collectLeaves(out, d.original)
        }
    }
}

fun Int.checkNonNegative(number: String) {
    // For example, -1 with name "count" fails with "count cannot be negative but was: -1".
    require(this >= 0) { number + " cannot be negative but was: " + this }
}

fun Context.copyToClipboard(text: String, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces whatever primary clip is currently on the clipboard.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun createTypeface(
            familyName: String?,
            weight: FontWeight,
            style: Int
        ): Typeface {
            // Only the combination of style 0, Regular weight and a null or empty family takes the
            // shortcut to the shared default typeface.
            if (FontStyle.sameValue(style, 0) && FontWeight.Regular == weight &&
                ( familyName == null || familyName.isEmpty() ))
                return Typeface.DEFAULT

            // Resolves the named family (or the default) first, then applies the numeric weight.
            // Only style 1 becomes the italic flag; any other style value is non-italic.
            return Typeface.create(
                familyName?.run { Typeface.create(this, Typeface.NORMAL) } ?: Typeface.DEFAULT,
                weight.weight,
                FontStyle.sameValue(style, 1)
            )
        }

/**
 * Names come from names[index] when that entry exists and is non-null, otherwise from the enum
 * constant's name. For example, [A, B] with names [null, "b"] gives elements "A" and "b".
 */
fun <T : Enum<T>> createEnumDescriptor(
        serialName: String,
        values: Array<T>,
        names: Array<String?>,
        entryAnnotations: Array<Array<Annotation>?>
    ): EnumSerializer<T> {
    val descriptor = EnumDescriptor(serialName, values.size)
    for ((index, entry) in values.withIndex()) {
        descriptor.addElement(names.getOrNull(index) ?: entry.name, false)
        entryAnnotations.getOrNull(index)?.let { annon ->
            for (annotation in annon) {
                // Relies on currentIndex pointing at the element just added by addElement. Each
                // element's annotation list is created lazily, so elements without annotations
                // keep a null entry.
                val lists = descriptor.elementAnnotations
                var list = lists[descriptor.currentIndex]
                if (list == null) {
                    list = ArrayList(1)
                    lists[descriptor.currentIndex] = list
                }
                list.add(annotation)
            }
        }
    }
    val serializer = EnumSerializer(serialName, values)
    // The serializer uses this hand-built descriptor instead of one of its own.
    serializer.customDescriptor = descriptor
    return serializer
}

/**
 * Overload that sets no custom descriptor, so element names and annotations are left to
 * EnumSerializer.
 */
fun <T : Enum<T>> createEnumDescriptor(
                serialName: String,
                values: Array<T>
            ): EnumSerializer<T> =
                EnumSerializer(serialName, values)

fun computeConstraints(
        constraints: Long,
        softWrap: Boolean,
        overflow: Int,
        maxIntrinsicWidth: Float
    ): Long {
    // Width is capped by the incoming maximum only when lines may wrap or overflow mode 2 is set
    // and the width is bounded. Otherwise it starts unbounded.
    var maxWidth = if ((softWrap || OverflowMode.matches(overflow, 2)) &&
        ConstraintsOps.hasBoundedWidth(constraints)) {
        ConstraintsOps.maxWidth(constraints)
    } else {
        Int.MAX_VALUE
    }
    // Unless min and max width are equal (a fixed width), width shrinks to the text's rounded-up
    // intrinsic width. For example, min 0, max 500 and intrinsic 120.3 give 121. If the width was
    // unbounded, the intrinsic width alone decides.
    if (ConstraintsOps.minWidth(constraints) != maxWidth) {
        maxWidth = TextLayoutMath.ceilToInt(maxIntrinsicWidth)
            .coerceIn(ConstraintsOps.minWidth(constraints), maxWidth)
    }
    val maxHeight = ConstraintsOps.maxHeight(constraints)
    // Always evaluates to 0, so the result's minimum width is 0.
    val minWidth = Math.min(0, 262142)
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    // The allowed height depends on the final width. An unbounded width is measured as 0 for this
    // purpose.
    val maxAllowed = ConstraintsFactory.maxAllowedForSize(if (width == Int.MAX_VALUE) minWidth else width)
    val height = if (maxHeight != Int.MAX_VALUE) Math.min(maxAllowed, maxHeight) else Int.MAX_VALUE
    // Minimum height is 0 when maxAllowed is non-negative. Maximum height is the smaller of the
    // incoming bound and maxAllowed, and stays unbounded when the incoming height was unbounded.
    return ConstraintsFactory.create(minWidth, width, Math.min(maxAllowed, 0), height)
}

/**
 * Returns null when nothing is stored. Stored JSON that fails to parse is logged at debug level
 * and also yields null, without clearing the stored value.
 */
fun Context.loadBrowserSwitchRequest(): BrowserSwitchRequest? =
                applicationContext.getSharedPreferences(
                    "com.braintreepayment.browserswitch.persistentstore",
                    Context.MODE_PRIVATE
                ).getString("browserSwitch.request", null)?.let { json ->
                    try {
                        BrowserSwitchRequest.parse(json)
                    } catch (e: JSONException) {
                        val message = e.message
                        Log.d("BrowserSwitch", message)
                        Log.d("BrowserSwitch", e.stackTrace.contentToString())
                        null
                    }
                }

/**
 * Unwraps nullable descriptors recursively until an AlternativesParsing supplies its class. Any
 * other descriptor yields null.
 */
val SerialDescriptor.source: KClass<*>?
    get() =
    when (this) {
        is AlternativesParsing -> kClass
        is NullableDescriptor -> original.source
        else -> null
    }

fun currentDate(): Date =
                Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).getTime()

fun dateFromMillis(timestamp: Long): Date =
                Calendar.getInstance(ISO8601Utils.TIMEZONE_UTC).apply {
                    timeInMillis = timestamp
                }.getTime()

/**
 * Parsing starts at index 0. A ParseException is rethrown as IllegalArgumentException carrying the
 * offending text.
 */
fun String.parseIsoDate(): Date {
                return try {
                    ISO8601Utils.parse(this, ParsePosition(0))
                } catch (e: ParseException) {
                    throw IllegalArgumentException("timestamp is not ISO format " + this)
                }
            }

/**
 * Reads the text as seconds with an optional fraction and truncates toward zero at milliseconds.
 * For example, "1.23456" becomes 1234 ms, and "-1.0005" becomes -1000 ms. Non-numeric text such as
 * "abc" becomes IllegalArgumentException.
 */
fun String.parseMillisDate(): Date {
                return try {
                    dateFromMillis(BigDecimal(this).setScale(3, RoundingMode.DOWN).movePointRight(3).toLong())
                } catch (e: NumberFormatException) {
                    throw IllegalArgumentException("timestamp is not millis format " + this)
                }
            }

fun Date.formatIsoDate(): String {
    val zone = ISO8601Utils.TIMEZONE_UTC
    val calendar = GregorianCalendar(zone, Locale.US)
    calendar.time = this
    // The date-time part "yyyy-MM-ddTHH:mm:ss.SSS" is 23 characters. One more is reserved for "Z",
    // or six for a "+hh:mm" offset.
    val builder = StringBuilder(23 + if (zone.rawOffset == 0) 1 else 6)
    ISO8601Utils.padInt(builder, calendar.get(Calendar.YEAR), 4)
    builder.append('-')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MONTH) + 1, 2)
    builder.append('-')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.DAY_OF_MONTH), 2)
    builder.append('T')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.HOUR_OF_DAY), 2)
    builder.append(':')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MINUTE), 2)
    builder.append(':')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.SECOND), 2)
    builder.append('.')
    ISO8601Utils.padInt(builder, calendar.get(Calendar.MILLISECOND), 3)
    // The zone is UTC, so the offset is 0 and output ends in Z; Date(0) gives
    // 1970-01-01T00:00:00.000Z. For a non-zero offset, +19800000 ms gives 330 minutes, written as
    // +05:30.
    val offset = zone.getOffset(calendar.timeInMillis)
    if (offset != 0) {
        val minutesOffset = offset / 60000
        val hours = Math.abs(minutesOffset / 60)
        val minutes = Math.abs(minutesOffset % 60)
        builder.append(if (offset >= 0) '+' else '-')
        ISO8601Utils.padInt(builder, hours, 2)
        builder.append(':')
        ISO8601Utils.padInt(builder, minutes, 2)
    } else {
        builder.append('Z')
    }
    return builder.toString()
}

/**
 * Requires keys sorted ascending in the first size slots. Because equal keys sit next to each
 * other, the binary search may land on any of them, so the code scans both neighbours. For
 * example, keys [2,5,5,7] with values [a,b,c,d]: looking up (c,5) from a hit at 1 finds index 2.
 * Looking up (x,5) finds no match and returns inv(3) = -4, which points past the last 5.
 */
fun HashedArraySet.indexOfValue(value: Any?, index: Int): Int {
        val size = size
        if (size == 0) {
            return -1
        }
        val i: Int =
            try {
                ArrayUtils.binarySearchInts(size, index, keys)
            } catch (e: IndexOutOfBoundsException) {
                // An index out of range during the search means the arrays no longer match size,
                // which is reported as concurrent modification.
                throw ConcurrentModificationException()
            }
        if (i < 0) {
            return i
        }
        if (value == values[i]) {
            return i
        }
        // Search after the match for an entry with the same key.
        var end = i + 1
        while (end < size && keys[end] == index) {
            if (value == values[end]) {
                return end
            }
            end += 1
        }
        // Search before the match for an entry with the same key.
        var n = i - 1
        while (n >= 0 && keys[n] == index) {
            if (value == values[n]) {
                return n
            }
            n -= 1
        }
        return end.inv()
    }

// Both packed floats are finite: neither exponent has all bits set.
fun isFinite(packed: Long): Boolean {
    // XOR with the exponent mask turns a lane into zero exactly when its exponent bits are all
    // set. Subtracting 0x100000001 then sets a lane's top bit only if that lane was zero, since
    // masked lanes never exceed 0x7F800000. For example, +Infinity's raw 0x7F800000 zeroes its
    // lane, so the result is false.
    val exponents = packed and 0x7f8000007f800000L xor 0x7f8000007f800000L
    return (exponents.inv() and (exponents - 4294967297L) and 0x8000000080000000UL.toLong()) == 0L
}

/**
 * Both lanes' sign bits are masked off, so a sign-flipped copy of the sentinel also counts as
 * unspecified; isUnspecified is the exact negation.
 */
fun isSpecified(packed: Long): Boolean =
    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L

fun isUnspecified(packed: Long): Boolean =
    (packed and 0x7fffffff7fffffffL) == 9205357640488583168L

fun Long.toIntSafe(): Int {
        // Any value outside the Int range, such as 2147483648L, throws instead of wrapping
        // silently.
        if (this > 2147483647L || this < -2147483648L) {
            throw RuntimeException(
                "A cast to int has gone wrong. Please contact the mp4parser discussion group (" + this + ")"
            )
        }
        return this.toInt()
    }

fun createSpec(
                name: String,
                builder: ValueHolder13.() -> Unit
            ): NamedValue3 {
    val holder = ValueHolder13()
    holder.builder()
    val settings = holder.settings
    // An explicit type wins; otherwise the type is inferred from the default value set by the
    // builder.
    val type = settings.type ?: ArgType.inferFromValue(settings.defaultValue)
    return NamedValue3(
        name,
        SpecBuilder(type, settings.isNullable, settings.defaultValue, settings.defaultValuePresent)
    )
}

@Composable
fun Modifier.createDraggableModifier(
            state: Scrollable,
            orientation: Orientation,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: FlingHandler?,
            interactionSource: SharedEventFlow?,
            bringIntoViewSpec: OffsetSnapper? = null,
        ): Modifier {
    val context = LocalContext.current
    val config = OverscrollLocals.localConfig.current
    // The overscroll effect is remembered per context and config pair. Without a config, no effect
    // is applied.
    val overscroll: OverscrollHandler = if (config != null) {
        remember(context, config) { EdgeEffectOverscroll(context, config) }
    } else {
        NoOpOverscroll
    }
    // Clipping follows the scroll axis before the overscroll modifier is chained. The direction
    // flag passes reverseDirection unchanged only for horizontal scrolling in right-to-left
    // layouts, and inverts it in every other case.
    return androidx.compose.foundation.gestures.LPt4.Code(
        this.then(if (orientation == Orientation.Vertical) ClipModifiers.VERTICAL else ClipModifiers.HORIZONTAL)
            .then(overscroll.effectModifier),
        state,
        orientation,
        overscroll,
        enabled,
        if (DirectionLocals.localLayoutDirection.current == LayoutDir.Rtl &&
            orientation != Orientation.Vertical) reverseDirection else !reverseDirection,
        flingBehavior,
        interactionSource,
        bringIntoViewSpec,
    )
}

/**
 * Counts the bytes UTF-8 encoding needs without encoding. For example, "aé€😀" gives 1+2+3+4 = 10.
 * A surrogate pair counts 4 and consumes both chars, while an unpaired surrogate counts 1.
 */
fun String.getUtf8Length(): Long {
        val len = this.length
        require(len >= 0) { "endIndex < beginIndex: $len < 0" }
        require(len <= length) { "endIndex > string.length: $len > $length" }

        var count = 0L
        var i = 0

        while (i < len) {
            val ch = this[i].toInt()
            when {
                ch <= 0x7F -> {
                    count++
                }
                ch <= 0x7FF -> {
                    count += 2
                }
                ch < Char.MIN_HIGH_SURROGATE.toInt() || ch >= Char.MAX_LOW_SURROGATE.toInt() + 1 -> {
                    count += 3
                }
                else -> {
                    val low = (i + 1).let { j -> if (j < len) this[j].toInt() else 0 }
                    if (ch >= Char.MAX_HIGH_SURROGATE.toInt() + 1 ||
                        low !in Char.MIN_LOW_SURROGATE.toInt() until Char.MAX_LOW_SURROGATE.toInt() + 1) {
                        count++
                    } else {
                        count += 4
                        i++
                    }
                }
            }
            i++
        }
        return count
    }

fun scale(size: Long, scaleFactor: Long): Long {
    val width = SizeOps.width(size)
    // Same check as the one before height is read; either throws for the unspecified sentinel
    // before any float is decoded.
    if (scaleFactor == ScaleFactors.UNSPECIFIED) {
        InlineChecks.throwIllegalState("ScaleFactor is unspecified")
    }
    // The high 32 bits scale width and the low 32 bits scale height, matching packScaleFactor. For
    // example, 10x20 scaled by (2f, 0.5f) gives 20x10.
    val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
    val height = SizeOps.height(size)
    if (scaleFactor == ScaleFactors.UNSPECIFIED) {
        InlineChecks.throwIllegalState("ScaleFactor is unspecified")
    }
    return SizeFactory.size(scaledWidth, Float.fromBits((scaleFactor and 0xffffffffL).toInt()) * height)
}
