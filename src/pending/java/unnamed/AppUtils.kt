/*
 * Collects unrelated helpers in a companion object, and gives each AppUtils instance, told apart
 * only by its int type, answers for time, density, layout direction, size, a supplied flag value
 * and batch serialization. The helpers mostly stand alone, with a few chains: readAllBytes copies
 * through copyStream, forEachInRange starts from findRangeIndex, every pack function goes through
 * packSizeFloat, and visitAncestors calls findFocusState for each listener it reaches. The range
 * searches share one convention: they return a match index, or minus the insertion point minus
 * one. Content is the only code shown that writes fields after setup: sCachedFlag and
 * sInitialized, on its first full run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.res.XmlResourceParser
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cON
import androidx.compose.ui.Modifier.Node
import androidx.compose.ui.focus.FocusTargetNode
import com.squareup.wire.ProtoAdapter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

/**
 * type picks the supplier that provideValue reads; none of the other overrides look at it.
 */
class AppUtils(
    @JvmField
    val type: Int,
) : TimestampSource, ValueSupplier, TimeSource2, LayoutMetrics {
    companion object {
        @JvmField
        val KIND_0: AppUtils = AppUtils(0)

        @JvmField
        val KIND_1: AppUtils = AppUtils(1)

        @JvmField
        val KIND_2: AppUtils = AppUtils(2)

        @JvmField
        val KIND_3: AppUtils = AppUtils(3)

        @JvmField
        val KIND_5: AppUtils = AppUtils(5)

        @JvmField
        val LOCK: Any = Any()

        @JvmField
        val RESERVED_EVENT_PARAM_NAMES: Array<String> =
            arrayOf(
                "firebase_last_notification",
                "first_open_time",
                "first_visit_time",
                "last_deep_link_referrer",
                "user_id",
                "last_advertising_id_reset",
                "first_open_after_install",
                "lifetime_user_engagement",
                "session_user_engagement",
                "non_personalized_ads",
                "ga_session_number",
                "ga_session_id",
                "last_gclid",
                "session_number",
                "session_id",
            )

        /**
         * Holds 15 entries, the same count as RESERVED_EVENT_PARAM_NAMES, so index i of one lines
         * up with index i of the other.
         */
        @JvmField
        val PARAM_ABBREVIATIONS: Array<String> =
            arrayOf(
                "_ln",
                "_fot",
                "_fvt",
                "_ldl",
                "_id",
                "_lair",
                "_fi",
                "_lte",
                "_se",
                "_npa",
                "_sno",
                "_sid",
                "_lgclid",
                "_sno",
                "_sid",
            )

        /**
         * One shared instance with both values at 1.0f; getDensity returns it, so every AppUtils
         * reports the same density.
         */
        @JvmField
        val UNIT_DENSITY: FixedScreenDensity = FixedScreenDensity(1.0f, 1.0f)

        @JvmField
        var sCachedFlag = false

        /**
         * Content sets this to true only after it has cached sCachedFlag, and no code shown sets
         * either flag back, so both keep their values for the life of the process.
         */
        @JvmField
        var sInitialized = false

        /**
         * Scans attributes in order and returns the value at the first index whose name equals
         * name. A null name matches nothing, and a missing attribute also gives null, so callers
         * cannot tell a missing attribute from a null value.
         */
        @JvmStatic
        fun findAlternative(name: String?, xmlParser: XmlResourceParser): String? {
            val attributeCount: Int = xmlParser.getAttributeCount()
            for (i in 0 until attributeCount) {
                val attributeName: String = xmlParser.getAttributeName(i)
                if (attributeName == name) {
                    val attributeValue: String? = xmlParser.getAttributeValue(i)
                    return attributeValue
                }
            }

            return null
        }

        /**
         * Accepts the half-open range [0, size): with size 3, indices 0 to 2 pass while 3 and -1
         * throw; with size 0 every index throws.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
            }
        }

        // Skips the rest of the current element, including its nested tags.
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipTag(parser: XmlResourceParser) {
            // Must be called just after a START_TAG is read. Each nested START_TAG raises the
            // depth and each END_TAG lowers it.
            var depth = 1
            // Example: when called after reading <a> in <a><b/></a>, the loop sees START b (depth
            // 2), END b (1) and END a (0), then stops with the parser on </a>.
            while (depth != 0) {
                val next = parser.next()
                if (next == XmlPullParser.START_TAG) {
                    depth++
                } else if (next == XmlPullParser.END_TAG) {
                    depth--
                }
            }
        }

        @JvmStatic
        fun calculateAlignmentLine(
            layoutNode: AlignablePlaceable,
            alignmentLine: AlignmentLineKey,
        ): Int {
            val parentNode: AlignablePlaceable? = layoutNode.getChild()
            if (parentNode == null) {
                ComposeHelpers.throwIllegalState(
                    "Child of $layoutNode cannot be null when calculating alignment line"
                )
                throw NullPointerException()
            }
            // A value in the measure policy's own alignmentLines map takes priority over the
            // child's value; a key mapped to null yields Int.MIN_VALUE, the same value returned
            // when the child lacks the line.
            if (layoutNode.getMeasurePolicy().getAlignmentLines().containsKey(alignmentLine)) {
                val intValue: Int? = layoutNode.getMeasurePolicy().getAlignmentLines()[alignmentLine] as Int?
                return intValue ?: Int.MIN_VALUE
            }
            val childLines = parentNode.getAlignmentLine(alignmentLine)
            if (childLines == Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            // Both flags are true only while placeAgain runs and are cleared right after it,
            // before the child's position is read.
            parentNode.needsRemeasure = true
            layoutNode.placed = true
            layoutNode.placeAgain()
            parentNode.needsRemeasure = false
            layoutNode.placed = false
            val position: Long = parentNode.getLayoutDirectionGroupby()
            // LambdaWrapper lines add the low 32 bits of the position, other lines the high 32
            // bits; e.g. position 0x0000000A00000014 adds 20 for a LambdaWrapper line and 10
            // otherwise, so a child line at 5 becomes 25 or 15.
            return childLines + (if (alignmentLine is LambdaWrapper) position and 0xffffffffL else position shr 32).toInt()
        }

        /**
         * Changes only an ASCII lowercase first letter, since '{' comes right after 'z': "apple"
         * gives "Apple", while "élan" and "Apple" come back as the same instance.
         */
        @JvmStatic
        fun capitalize(s: String): String {
            if (s.isEmpty()) {
                return s
            }
            val first = s[0]
            if (('a' > first || first >= '{')) {
                return s
            }
            val sb = StringBuilder(s.length)
            sb.append(first.uppercaseChar())
            sb.append(s, 1, s.length)
            return sb.toString()
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 to 36 inclusive; IntSpan(2, 36, 1) only builds the text of the message.
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range " + IntSpan(2, 36, 1))
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: OutputStream, limit: Int): Long {
            var totalSize: Long = 0L
            val buffer: ByteArray = ByteArray(limit)
            var i: Int = input.read(buffer)
            while (i >= 0) {
                output.write(buffer, 0, i)
                totalSize += i
                i = input.read(buffer)
            }
            return totalSize
        }

        /**
         * Comparing the uppercase forms and then their lowercase forms catches pairs that only one
         * of the two case mappings joins; identical chars return true before any case mapping is
         * done.
         */
        @JvmStatic
        fun charsEqual(c: Char, c1: Char, ignoreCase: Boolean): Boolean {
            return if ((c == c1)) {
                true
            } else if (!ignoreCase) {
                false
            } else {
                val upperCase: Char = c.uppercaseChar()
                val upperCase2: Char = c1.uppercaseChar()
                upperCase == upperCase2 || upperCase.lowercaseChar() == upperCase2.lowercaseChar()
            }
        }

        /**
         * Trims and parses each part of cardNumber split on "/", then pairs the first two numbers.
         * Parts after the second are parsed but dropped. A non-numeric part makes Integer.parseInt
         * throw NumberFormatException, and fewer than two parts make numbers[1] throw
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun parseIntPair(wy: CardDetails): Pair2<Int, Int> {
            @Suppress("UNCHECKED_CAST")
            val parts = StringUtils2.split(wy.cardNumber, arrayOf("/"), 0, 6) as Iterable<String>
            val numbers: ArrayList<Int> = ArrayList(CollectionUtils2.sizeOrDefault(parts, 10))
            for (part in parts) {
                numbers.add(Integer.parseInt(StringUtils2.trim(part).toString()))
            }
            return Pair2(numbers[0], numbers[1])
        }

        /**
         * Binary search over ranges sorted by start and not overlapping, each covering first up to
         * but not including second. E.g. with ranges [0,5) and [5,9), value 7 returns 1, value 9
         * returns -3 (insertion point 2), and an empty list returns -1.
         */
        @JvmStatic
        fun findRangeIndex(value: Int, list: List<PipelineTask>): Int {
            var start = 0
            var end = list.size - 1

            while (start <= end) {
                // ushr 1 keeps the midpoint non-negative even when start + end overflows Int.
                val mid = (start + end) ushr 1
                val range = list[mid]

                val cmp = when {
                    range.first > value -> 1
                    range.second <= value -> -1
                    else -> 0
                }

                when {
                    cmp < 0 -> start = mid + 1
                    cmp > 0 -> end = mid - 1
                    else -> return mid
                }
            }

            return -(start + 1)
        }

        /**
         * Works like findRangeIndex, but each element's span runs from last up to but not
         * including firstX, so the list must be sorted by last.
         */
        @JvmStatic
        fun findRangeIndexList(value: Int, list: ArrayList<PipelineTask>): Int {
            var start = 0
            var end = list.size - 1

            while (start <= end) {
                val mid = (start + end) ushr 1
                val range = list[mid]

                val cmp = when {
                    range.last > value -> 1
                    range.firstX <= value -> -1
                    else -> 0
                }

                when {
                    cmp < 0 -> start = mid + 1
                    cmp > 0 -> end = mid - 1
                    else -> return mid
                }
            }
            return -(start + 1)
        }

        /**
         * Clamps before searching: any target at or below 0 gives 0 and any target at or above the
         * last element's top gives the last index. Only targets between those two bounds reach the
         * loop, where an element matches when bottom <= target < top.
         */
        @JvmStatic
        fun findFloatRangeIndex(list: ArrayList<PipelineTask>, target: Float): Int {
            var startIdx = 0
            if (target <= 0.0f) {
                return 0
            }
            val last: PipelineTask = CollectionUtils.last(list) as PipelineTask
            if (target >= last.top) {
                return ListUtils.lastIndex(list)
            }
            var endIdx: Int = list.size - 1
            while (startIdx <= endIdx) {
                val midIdx: Int = (startIdx + endIdx) ushr 1
                val a: PipelineTask = list[midIdx]
                val c: Int = if ((a.bottom > target)) {
                    1
                } else {
                    if (a.top <= target) -1 else 0
                }
                if (c < 0) {
                    startIdx = midIdx + 1
                } else {
                    if (c <= 0) {
                        return midIdx
                    }
                    endIdx = midIdx - 1
                }
            }
            return -(startIdx + 1)
        }

        /**
         * Visits, in list order, each range whose first lies below PackedRange.max(rangeVal),
         * starting at the range that holds PackedRange.min(rangeVal) or at the insertion point
         * after it.
         */
        @JvmStatic
        fun forEachInRange(
            rangeList: ArrayList<PipelineTask>,
            rangeVal: Long,
            action: TaskAction,
        ) {
            var startIndex: Int = findRangeIndex(PackedRange.min(rangeVal), rangeList)
            // Turns a miss result -(i + 1) back into the insertion point i, so a min that falls in
            // a gap starts at the next range; e.g. -3 becomes 2.
            if (startIndex < 0) startIndex = -(startIndex + 1)
            val rangeSize: Int = rangeList.size
            while (startIndex < rangeSize) {
                val range = rangeList[startIndex]
                if (range.first >= PackedRange.max(rangeVal)) {
                    break
                } else if (range.first != range.second) {
                    action.invoke(range)
                }
                startIndex += 1
            }
        }

        /**
         * The Double is rounded to Float first. E.g. packDpFloat(1.5) keeps 8589934592L (bit 33)
         * above the bits 0x3FC00000 of 1.5f, giving 0x23FC00000.
         */
        @JvmStatic
        fun packDpFloat(value: Double): Long = packSizeFloat(8589934592L, value.toFloat())

        // Checks this node and its delegates first, then its children, for a focus target
        // whose state is not inactive.
        @JvmStatic
        fun findFocusState(node: EventListener6): FocusStatus {
            // The first phase looks only at node's own element and, through delegates, at nodes
            // with the 0x400 bit in F. It returns the first FocusTargetNode status whose ordinal
            // is 0, 1 or 2.
            var element: Node? = node.getNode()
            var prev: NodeStack<Node?>? = null
            while (true) {
                // idx is reset for each element, so the count of matching delegates applies to one
                // element only.
                var idx = 0
                if (element == null) {
                    break
                }
                if (element is FocusTargetNode) {
                    val focus: FocusStatus = element.K1()
                    val ordinal = focus.ordinal
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        return focus
                    }
                } else if ((element.F and 0x400) != 0 && element is DelegatingModifierNode) {
                    var delegate: Node? = element.delegate
                    while (delegate != null) {
                        if ((delegate.F and 0x400) != 0) {
                            // A single matching delegate replaces element in place and the loop
                            // goes on with it. From the second match on, element and the further
                            // matches are pushed onto prev, and the walk continues with whatever
                            // NodeUtilsKt.getCoordinator(prev) returns, ending on null.
                            if (++idx == 1) {
                                element = delegate
                            } else {
                                if (prev == null) {
                                    prev = NodeStack(arrayOfNulls<Node>(16))
                                }
                                if (element != null) {
                                    prev.add(element)
                                    element = null
                                }
                                prev.add(delegate)
                            }
                        }
                        delegate = delegate.b
                    }
                    if (idx == 1) {
                        continue
                    }
                }
                element = NodeUtilsKt.getCoordinator(prev)
            }
            // Only the child search below needs the i flag to be true; the first phase above runs
            // whether or not it is set.
            if (!node.getNode().i) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            // Depth-first search with an explicit stack that starts with 16 slots. When a popped
            // node's B lacks 0x400, its children are pushed. Otherwise its chain through b is
            // searched for the first node with 0x400 in F.
            val branches = NodeStack(arrayOfNulls<Node>(16))
            val child: Node? = node.getNode().b
            if (child == null) {
                NodeUtilsKt.addChildren(branches, node.getNode())
            } else {
                branches.add(child)
            }
            while (branches.isNotEmpty()) {
                var current: Node? = branches.removeAt(branches.size - 1) as Node
                if ((current!!.B and 0x400) == 0) {
                    NodeUtilsKt.addChildren(branches, current)
                    continue
                }
                while (current != null) {
                    if ((current.F and 0x400) != 0) {
                        var pending: NodeStack<Node?>? = null
                        while (current != null) {
                            if (current is FocusTargetNode) {
                                val focus: FocusStatus = current.K1()
                                val ordinal = focus.ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return focus
                                }
                            } else if ((current.F and 0x400) != 0 && current is DelegatingModifierNode) {
                                var delegate: Node? = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.F and 0x400) != 0) {
                                        if (++count == 1) {
                                            current = delegate
                                        } else {
                                            if (pending == null) {
                                                pending = NodeStack(arrayOfNulls<Node>(16))
                                            }
                                            if (current != null) {
                                                pending.add(current)
                                                current = null
                                            }
                                            pending.add(delegate)
                                        }
                                    }
                                    delegate = delegate.b
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeUtilsKt.getCoordinator(pending)
                        }
                        // Only that first node on the chain with 0x400 in F is examined, together
                        // with its delegates. The break moves on to the next stacked branch
                        // without expanding that node's children.
                        break
                    }
                    current = current.b
                }
            }
            // Reached when neither phase found a status with ordinal 0 to 2, including when there
            // is no focus target at all.
            return FocusStatus.Inactive
        }

        /**
         * Packs like packDpFloat but with 4294967296L (bit 32); e.g. packSpFloat(2.0) gives
         * 0x140000000.
         */
        @JvmStatic
        fun packSpFloat(sp: Double): Long = packSizeFloat(4294967296L, sp.toFloat())

        /**
         * Stores the value as a Float: packIntPixels(1) puts 0x3F800000 in the low half, not 1,
         * and ints above 2^24 lose precision in the conversion.
         */
        @JvmStatic
        fun packIntPixels(value: Int): Long = packSizeFloat(4294967296L, value.toFloat())

        /**
         * Tries each registered handler in order; a handler that throws
         * ExceptionSuccessfullyProcessed ends the whole method, and nothing more is reported.
         */
        @JvmStatic
        fun handleCoroutineException(context: CoroutineCtx, exception: Throwable) {
            for (handler in ExceptionHandler3.handlers) {
                try {
                    handler.handleException(context, exception)
                } catch (_: ExceptionSuccessfullyProcessed) {
                    return
                } catch (inner: Throwable) {
                    // Any other handler failure is sent to the current thread's uncaught handler
                    // at once, and the loop goes on to the next handler. Unless the handler
                    // rethrew the same object, the failure is wrapped with the original attached
                    // as suppressed.
                    val finalException = if (exception === inner) {
                        exception
                    } else {
                        RuntimeException(
                            "Exception while trying to handle coroutine exception",
                            inner
                        ).apply {
                            ThrowableUtils.addSuppressed(this, exception)
                        }
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, finalException)
                }
            }

            // Attaches the coroutine context as a suppressed exception before the final report; a
            // failure while attaching is swallowed, so the original still reaches the uncaught
            // handler.
            try {
                ThrowableUtils.addSuppressed(exception, DiagnosticCoroutineContextException(context))
            } catch (_: Throwable) {
            }

            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun hasNoGetter(cz: RequestConfig): Boolean = cz.getter == null

        /**
         * True when bits 32 to 39 are all zero. Results of packSpFloat and packDpFloat set bit 32
         * or 33, so they give false, while a value that fits in 32 bits gives true.
         */
        @JvmStatic
        fun hasNoHeight(value: Long): Boolean {
            val unitTypes = UnitTypes.TYPES
            return (value and 0xff00000000L) == 0L
        }

        /**
         * Counts only ASCII 'A' to 'Z', so 'Ä' gives false; an index outside the string throws.
         */
        @JvmStatic
        fun isUpperAt(index: Int, value: String): Boolean {
            val c = value[index]
            return c in 'A'..'Z'
        }

        /**
         * The second check adds Unicode space separators such as U+00A0, which
         * Character.isWhitespace leaves out.
         */
        @JvmStatic
        fun isWhitespace(n: Char): Boolean = Character.isWhitespace(n) || Character.isSpaceChar(n)

        // Keeps the type bits of pack and puts the bits of value into the low 32 bits.
        @JvmStatic
        fun packSizeFloat(pack: Long, value: Float): Long {
            // Masking with 4294967295L strips the sign extension of negative bit patterns, so
            // -1.0f (0xBF800000) cannot overwrite the high 32 bits taken from pack.
            val packed = pack or (java.lang.Float.floatToIntBits(value).toLong() and 4294967295L)
            val unitTypes = UnitTypes.TYPES
            return packed
        }

        /**
         * Expects a JSON array of objects, each with a string issuerDistinguishedName and an array
         * serialNumbers of primitives. Each object becomes a RevokedCert holding its serials in
         * order and its issuer. A missing key fails at !! with NullPointerException.
         */
        @JvmStatic
        fun parseCertificates(jsonString: String): ArrayList<RevokedCert> {
            val jsonArray: JsonList = JsonElementConverters.converter.decode(JsonList.Companion.serializer(), jsonString) as JsonList
            val certs: ArrayList<RevokedCert> = ArrayList(CollectionUtils2.sizeOrDefault(jsonArray, 10))
            for (jsonElem in jsonArray.elements) {
                val jsonObj = JsonAccess.asObject(jsonElem)
                val issuer: String = JsonElementConverters.asString(
                    jsonObj.get("issuerDistinguishedName")!! as JsonNode
                )!!
                val serialElem: JsonNode = jsonObj.get("serialNumbers")!! as JsonNode
                val serialNumbers: JsonList? = serialElem as? JsonList
                if (serialNumbers == null) {
                    JsonAccess.throwUnexpectedType(serialElem, "JsonArray")
                    throw NullPointerException()
                }
                val parsedSerials: ArrayList<String> = ArrayList(CollectionUtils2.sizeOrDefault(serialNumbers, 10))
                for (serial in serialNumbers.elements) {
                    parsedSerials.add(JsonAccess.asPrimitive(serial).getContent())
                }
                certs.add(RevokedCert(parsedSerials, issuer))
            }
            return certs
        }

        @JvmStatic
        fun readAllBytes(stream: InputStream): ByteArray = ByteArrayOutputStream(Math.max(8192, stream.available())).use({ out ->
            copyStream(input = stream, output = out, limit = 8192)
            out.toByteArray()
        })

        // readAsn1Object moved to Asn1Reader (Asn1.kt), beside the values it reads.

        // Notifies the focus event nodes on the way up to the next focus target.
        @JvmStatic
        fun visitAncestors(targetNode: FocusTargetNode) {
            val ownNode: Node = targetNode.C
            if (!ownNode.i) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            // Climbs layout nodes through getParentNode. Within each layout, the walk follows a
            // from current, but only when the head's B has 0x400 or 0x1000; other layouts are
            // passed over without a walk.
            var nextLayoutNode: LayoutTreeNode? = NodeUtilsKt.getParent(targetNode)
            var current: Node? = ownNode
            while (nextLayoutNode != null) {
                if ((nextLayoutNode.nodes.head.B and 0x1400) != 0) {
                    while (current != null) {
                        val kindSet = current.F
                        if ((kindSet and 0x1400) != 0) {
                            // Meeting a node other than the start node that carries 0x400 ends the
                            // whole climb. The start node is exempt, so its own 0x400 bit does not
                            // stop the walk at once.
                            if (current !== ownNode && (kindSet and 0x400) != 0) {
                                return
                            }
                            // Expands nodes with 0x1000 through their delegates in the same way as
                            // findFocusState. Each EventListener6 it finds receives the status
                            // that findFocusState computes for that node.
                            if ((kindSet and 0x1000) != 0) {
                                var node: Node? = current
                                var pending: NodeStack<Node?>? = null
                                while (node != null) {
                                    if (node is EventListener6) {
                                        node.onFocusStateChanged(findFocusState(node))
                                    } else if ((node.F and 0x1000) != 0 && node is DelegatingModifierNode) {
                                        var delegate: Node? = node.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.F and 0x1000) != 0) {
                                                if (++count == 1) {
                                                    node = delegate
                                                } else {
                                                    if (pending == null) {
                                                        pending = NodeStack(arrayOfNulls<Node>(16))
                                                    }
                                                    if (node != null) {
                                                        pending.add(node)
                                                        node = null
                                                    }
                                                    pending.add(delegate)
                                                }
                                            }
                                            delegate = delegate.b
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    node = NodeUtilsKt.getCoordinator(pending)
                                }
                            }
                        }
                        current = current.a
                    }
                }
                nextLayoutNode = nextLayoutNode.getParentNode()
                if (nextLayoutNode != null) {
                    val chain = nextLayoutNode.nodes
                    if (chain != null) {
                        // After the first layout, the walk resumes from the parent chain's tail;
                        // when the parent has no chain, current is null and that layout
                        // contributes nothing.
                        current = chain.tail
                        continue
                    }
                }
                current = null
            }
        }

        @JvmStatic
        fun combine(
            wq: TextStyle4?,
            ss: Array<String>?,
            map: Map<String, TextStyle4>,
        ): TextStyle4? {
            // With no wq, a null ss returns null, a single id returns the map entry itself rather
            // than a copy, and several ids merge into a new TextStyle4 in array order. With wq
            // present, each id's entry is merged into wq itself and wq is returned. An empty ss
            // returns wq unchanged, or null when there is no wq.
            val tag = wq
            if (tag == null) {
                if (ss == null) {
                    return null
                }
                if (ss.size == 1) {
                    return map[ss[0]]
                }
                if (ss.size > 1) {
                    val s: TextStyle4 = TextStyle4()
                    for (id in ss) {
                        val `val` = map[id]
                        s.mergeFrom(`val`)
                    }
                    return s
                }
            } else {
                if (ss != null && ss.size == 1) {
                    val `val` = map[ss[0]]
                    tag.mergeFrom(`val`)
                    return tag
                }
                if (ss != null && ss.size > 1) {
                    for (id in ss) {
                        val `val` = map[id]
                        tag.mergeFrom(`val`)
                    }
                }
            }
            return tag
        }

        @JvmStatic
        fun awaitAttached(
            g: ModifierNode,
            u: BoundsProvider,
            y: InterceptableContinuation<Unit>,
        ): Any {
            // Returns Unit when the i flag is false, either at entry or at the handler lookup.
            // Otherwise the RouteHandler from RouteHandlerLocals.current, or a new
            // RouteHandlerImpl for g when that is null, runs with the coordinates.
            if (!g.getNode().i) {
                return Unit
            }
            val coordinates = NodeUtilsKt.requireLayoutCoordinates(g)
            val jw: RouteHandler? = if (!g.getNode().i) {
                null
            } else {
                (ComposeHelpers.currentValueOf(g, RouteHandlerLocals.current) as RouteHandler?)
                    ?: RouteHandlerImpl(g)
            }
            if (jw == null) {
                return Unit
            }
            val result = jw.runWithRoute(coordinates, ActionHandler6(u, 1, coordinates), y)
            // Passes the result through only when it is COROUTINE_SUSPENDED, so the caller stays
            // suspended; any finished result is reported as Unit.
            return if (result !== SuspendMarkers.COROUTINE_SUSPENDED) Unit else result
        }

        /**
         * Lowers only 'A' to 'Z' ('[' comes right after 'Z'), so the result does not depend on
         * locale; e.g. "ÄBc" gives "Äbc".
         */
        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val sb: StringBuilder = StringBuilder(s.length)
            var i: Int = 0
            val charArray: CharArray = s.toCharArray()
            val len = charArray.size
            while (i < len) {
                var c: Char = charArray[i]
                if ('A' <= c && c < '[') {
                    c = c.lowercaseChar()
                }
                sb.append(c)
                i += 1
            }
            return sb.toString()
        }
    }

    /**
     * Types 24 to 26 choose other suppliers; the companion's KIND_ instances (0 to 3 and 5) all
     * fall through to FeatureFlags. Type 25 narrows a long with toInt, which keeps only its low 32
     * bits.
     */
    override fun provideValue(): Any? = when (type) {
        24 -> (ServiceFlags.supplier.get() as ServiceFlagValues).value()
        25 -> (LimitFlags.supplier.get() as LimitFlagValues).longValue().toInt()
        26 -> (LimitFlags.supplier.get() as LimitFlagValues).value()
        else -> (FeatureFlags.supplier.get() as FeatureFlagValues).value()
    }

    // Both halves hold the bits of Float.NaN.
    override fun getSize(): Long {
        return 9205357640488583168L
    }

    fun Content(composer: Composer, param: Int) {
        val restartComposer: cON = composer.j(139259701)
        // When param has neither the 2 nor the 4 bit set, e(this) adds 4 if it returns true and 2
        // if not. E.g. param 0 gives 4 or 2. A param with either bit set passes through unchanged.
        val changed = if ((param and 6) == 0) (if (restartComposer.e(this)) 4 else 2) or param else param
        // When the low two bits of changed equal 2 and m() returns true, the q() branch runs; it
        // neither reads nor sets the cached flag, yet ContentRestart is still registered below.
        if ((changed and 3) == 2 && restartComposer.m()) {
            restartComposer.q()
        } else {
            // After the first full run, later runs register only SkippedContentRestart and return.
            // So BooleanLocals.flag is read into sCachedFlag at most once per process, and every
            // instance shares the result.
            if (sInitialized) {
                val scope: RestartScope? = restartComposer.T()
                if (scope != null) {
                    scope.updateBlock = SkippedContentRestart(this, param)
                }
                return
            }
            sCachedFlag = restartComposer.p(BooleanLocals.flag) as Boolean
            sInitialized = true
        }
        val scope: RestartScope? = restartComposer.T()
        if (scope != null) {
            scope.updateBlock = ContentRestart(this, param)
        }
    }

    override fun serialize(collection: Collection<*>): ByteArray {
        // Converts the collection to a BatchMessage. The value that ADAPTER.d returns, held as
        // size, is written before the message itself.
        val on = BatchConverter.INSTANCE.convert(collection) as BatchMessage
        try {
            ByteArrayOutputStream().use { stream ->
                val size: Int = BatchMessage.ADAPTER.d(on)
                ProtoAdapter.b.a(stream, size)
                on.C.a(stream, on)
                return stream.toByteArray()
            }
        } catch (digest: IOException) {
            // Errors from the in-memory stream surface as IllegalStateException, so callers see no
            // checked IOException.
            throw IllegalStateException(digest)
        }
    }

    override fun getDensity(): ScreenDensity = UNIT_DENSITY

    override fun getLayoutDirection(): LayoutDir = LayoutDir.Ltr

    /**
     * Wall-clock milliseconds, which can jump backward when the system clock is changed.
     */
    override fun getTime(): Long = System.currentTimeMillis()
}
