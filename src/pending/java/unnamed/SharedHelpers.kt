/*
 * Pairs a class whose integer kind selects what get() returns and what toString() prints with a
 * companion of static helpers that share no state beyond the preset instances and EMPTY_OBJECTS.
 * Most tracking helpers follow one path: properties go into an insertion-ordered map, are wrapped
 * read-only in an ActionEvent, and an AnalyticsLogCoroutine is launched on AnalyticsKt.scope.
 * indexOfInvalidUtf8 hands a sequence cut off by end to utf8Tail, which uses combineUtf8Pair. The
 * slice helpers call checkToIndex before copying, the WithDefaults copies resolve mask bits and
 * then call the plain copies, and the rest convert, compare, fill, format or map values.
 */
package unnamed

import android.content.Context
import java.util.Arrays
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The kind passed in is kept as-is and is the only state an instance has; get() handles 18 to 21
 * specially and toString() handles 5, while any other kind takes the default branch.
 */
open class SharedHelpers(kind: Int) :
    SctValidity,
    Enablable,
    Transformer2,
    Provider3,
    Converter3,
    Transformer4 {
    @JvmField
    val kind: Int = kind

    /**
     * Builds kind 12, which get() and toString() both send to their default branches.
     */
    constructor(mapWrapper: MapWrapper) : this(12)

    companion object {
        @JvmField
        val KIND_ONE: SharedHelpers = SharedHelpers(1)
        // Zero-length array that toObjectArray returns for every empty collection, so such calls
        // allocate nothing; having no slots, one instance can serve all callers.
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
        @JvmField
        val KIND_THREE: SharedHelpers = SharedHelpers(3)
        @JvmField
        val KIND_FIVE: SharedHelpers = SharedHelpers(5)
        @JvmField
        val KIND_SIX: SharedHelpers = SharedHelpers(6)

        // Sends the close event with null properties, unlike the other tracking helpers, which
        // pass a read-only map.
        @JvmStatic
        fun trackDebtsNotificationClose() {
            val eventKey = ActionEvent(
                "Debts - Notification - Close",
                null,
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope, null, null,
                AnalyticsLogCoroutine(eventKey, null), 3
            )
        }

        // Checks bytes from start up to, but not including, end as UTF-8 and returns a state
        // rather than a position: 0 when every sequence is complete and well formed, -1 on the
        // first malformed one, and otherwise a nonzero value for a sequence cut off by end. For
        // example the bytes 0x41 0xE2 0x82 with end after them skip the ASCII byte, find a
        // three-byte lead with only one follower, and return utf8Tail's value for 0xE2 0x82, which
        // is 32226.
        @JvmStatic
        fun indexOfInvalidUtf8(start: Int, end: Int, bytes: ByteArray): Int {
            var index: Int

            // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
            index = start
            while (index < end) {
                if (bytes[index] < 0) {
                    break
                }
                index++
            }
            // Reaching end in the fast scan means the whole range is ASCII, so the slower decoding
            // loop below is skipped.
            if (index >= end) {
                return 0
            }
            while (index < end) {
                val b: Byte = bytes[index]
                if (b < 0) {
                    // Signed bytes below -32 are 0x80 to 0xDF, the two-byte leads together with
                    // stray continuation bytes, which the -62 check below rejects.
                    if (b < -32) {
                        // We need one more byte
                        if (index + 1 >= end) {
                            // With no byte after a two-byte lead, the lead itself, a value below
                            // -32, is returned as the cut-off state.
                            return b.toInt()
                        }
                        // -62 is 0xC2, the lowest lead that is not overlong, and a follower at or
                        // below -65 (0xBF) is a continuation byte in 0x80 to 0xBF.
                        if (b >= -62 && bytes[index + 1] <= -65) {
                            index += 2
                            continue
                        }
                        // Either invalid start byte (0x80) or overlong encoding (0xC0).
                        return -1
                    } else if (b < -16) {
                        // We need two more bytes
                        if (index + 2 >= end) {
                            // Only one or two bytes of this three-byte sequence lie before end, so
                            // utf8Tail packs what is there instead of failing.
                            return utf8Tail(index + 1, end, bytes)
                        }
                        val b2: Byte = bytes[index + 1]
                        // For lead -32 (0xE0) the second byte must be at least -96 (0xA0), and for
                        // lead -19 (0xED) it must be below -96; for example 0xED 0xA0 0x80 gives
                        // -1.
                        if (b2 <= -65 && ((b.toInt() != -32 || b2 >= -96) && (b.toInt() != -19 || b2 < -96))
                            && bytes[index + 2] <= -65
                        ) {
                            index += 3
                            continue
                        }
                        // We also check for over-long encoding (0xE0) and surrogate (0xED).
                        return -1
                    } else {
                        // We need three more bytes
                        if (index + 3 >= end) {
                            // Zero, one or two followers are present here, so utf8Tail receives a
                            // remaining count of 0, 1 or 2, the only counts it accepts.
                            return utf8Tail(index + 1, end, bytes)
                        }
                        val b2: Byte = bytes[index + 1]
                        // Additive operators bind tighter than shl and shr, so this is ((b shl 28)
                        // + (b2 + 112)) shr 30, which is 0 only for leads 0xF0 to 0xF4 with an
                        // in-range second byte: 0xF0 0x90 sums to 0, 0xF0 0x80 sums to -16 and
                        // shifts to -1 (overlong), and 0xF4 0x90 sums to 0x40000000 and shifts to
                        // 1 (beyond the Unicode range).
                        if (b2 <= -65
                            && (b.toInt() shl 28) + (b2 + 112) shr 30 == 0
                            && bytes[index + 2] <= -65
                            && bytes[index + 3] <= -65
                        ) {
                            index += 4
                            continue
                        }
                        // Invalid byte at the second, third or fourth 1-byte position.
                        return -1
                    }
                } else {
                    // ASCII bytes met after the first non-ASCII one advance a single position
                    // here; the fast scan above covers only the leading run.
                    index++
                }
            }
            // Every sequence ended exactly at end, so the whole range is complete and valid.
            return 0
        }

        // The result length is the sum of both sizes: copyOf pads the first array with nulls up to
        // that length and keeps its runtime array type, then the second fills the tail, so sizes 2
        // and 3 give five elements with second at indices 2 to 4; elements of second that do not
        // fit that type make arraycopy throw ArrayStoreException.
        @JvmStatic
        fun concatArrays(first: Array<Any?>, second: Array<Any?>): Array<Any?> {
            val firstSize: Int = first.size
            val secondSize: Int = second.size
            val result = first.copyOf(firstSize + secondSize)
            System.arraycopy(second, 0, result, firstSize, secondSize)
            return result
        }

        // Builds the properties name, type, state, version and reason in that order; type and
        // version are always null and state is always true, and the map keeps the null values.
        @JvmStatic
        fun trackBillingAddCardVerifyFail(helpers: SharedHelpers, name: String, reason: String) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("name", name),
                            Pair2("type", null),
                            Pair2("state", true),
                            Pair2("version", null),
                            Pair2("reason", reason)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            // Each source item goes through the pair sequence's mapper and must come back as a
            // Pair2; the LinkedHashMap keeps insertion order, and a repeated key would overwrite
            // the earlier value while keeping its first position.
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            // The properties are wrapped read-only before being handed to the event, which is
            // tagged for the SNOWPLOW source only.
            val eventKey = ActionEvent(
                "Billing - Add Card - Verify - Fail",
                MapUtils.readOnly(properties),
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            // Every tracking helper here makes this same launch call, with the same scope, null
            // arguments and trailing 3.
            CoroutineLauncher.launch(
                AnalyticsKt.scope,
                null,
                null,
                AnalyticsLogCoroutine(eventKey, null),
                3
            )
        }

        // Collections.singleton returns an immutable one-element set; null is accepted as the
        // element, and any add or remove throws UnsupportedOperationException.
        @JvmStatic
        fun singletonSet(value: Any?): Set<Any?> {
            return Collections.singleton(value)
        }

        // The single property type may be null, in which case the event carries a map with type
        // mapped to null.
        @JvmStatic
        fun trackDebtsSuccess(type: PaymentMethod3?) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("type", type)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            val eventKey = ActionEvent(
                "Debts - Success",
                MapUtils.readOnly(properties),
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope,
                null,
                null,
                AnalyticsLogCoroutine(eventKey, null),
                3
            )
        }

        // Copies by iterating rather than trusting size alone, so a collection whose iterator
        // yields fewer elements than size reported gets a trimmed array and one that yields more
        // gets a grown one; empty input returns the shared EMPTY_OBJECTS.
        @JvmStatic
        @SerializerAnnotation
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            val size: Int = collection.size
            if (size == 0) {
                return EMPTY_OBJECTS
            }
            val iterator: Iterator<Any?> = collection.iterator()
            // size was nonzero but the iterator is already exhausted, so the shared empty array is
            // returned as well.
            if (!iterator.hasNext()) {
                return EMPTY_OBJECTS
            }
            var array: Array<Any?> = arrayOfNulls(size)
            var i = 0
            while (true) {
                array[i++] = iterator.next()
                if (i >= array.size) {
                    if (!iterator.hasNext()) {
                        return array
                    }
                    // Growth is about one and a half times: with i = 10 the new capacity is 31
                    // ushr 1 = 15. When i * 3 + 1 overflows, the unsigned shift can yield a value
                    // no larger than i; for i = 1,500,000,000 it gives 102,516,352, so the
                    // capacity jumps to the 2147483645 ceiling instead, and an array already at
                    // that ceiling cannot grow and throws OutOfMemoryError.
                    var newCap: Int = (i * 3 + 1) ushr 1
                    if (newCap <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newCap = 2147483645
                    }
                    array = array.copyOf(newCap)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than the array length arrived, so the unused tail is cut off.
                    return array.copyOf(i)
                }
            }
        }

        // If the collection fits, its elements go into the given array and the slot just after the
        // last one is set to null; otherwise a new array of the same component type is created by
        // reflection. For example two elements into a five-slot array fill slots 0 and 1, set slot
        // 2 to null, leave 3 and 4 untouched and return that same array.
        @JvmStatic
        @SerializerAnnotation
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            var array: Array<Any?> = array
            val size: Int = collection.size
            if (size == 0) {
                // Even for an empty collection the first slot of a non-empty array is nulled,
                // marking where the contents end.
                if (array.isNotEmpty()) {
                    array[0] = null
                }
            } else {
                val iterator: Iterator<Any?> = collection.iterator()
                if (iterator.hasNext()) {
                    var r: Array<Any?> =
                        if (size <= array.size) array else (java.lang.reflect.Array.newInstance(
                            array.javaClass.componentType,
                            size
                        ) as Array<Any?>)
                    var i = 0
                    while (true) {
                        r[i++] = iterator.next()
                        if (i >= r.size) {
                            // When the elements exactly fill r and nothing follows, r is returned
                            // with no null marker, since no slot is left.
                            if (!iterator.hasNext()) {
                                return r
                            }
                            var newCap: Int = (i * 3 + 1) ushr 1
                            if (newCap <= i) {
                                if (i >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newCap = 2147483645
                            }
                            // Growth and overflow handling match toObjectArray; once grown, r is
                            // no longer the caller's array.
                            r =
                                Arrays.copyOf(r, newCap)
                        } else if (!iterator.hasNext()) {
                            // A grown or newly created array is trimmed to the element count,
                            // while the caller's own array gets a null after the last element and
                            // is returned below.
                            if (r !== array) {
                                return r.copyOf(i)
                            }
                            array[i] = null
                            break
                        }
                    }
                } else if (array.isNotEmpty()) {
                    // size was nonzero but the iterator yielded nothing, so this is handled like
                    // an empty collection.
                    array[0] = null
                }
            }
            return array
        }

        // Same properties and steps as trackBillingAddCardVerifyFail, differing only in the event
        // name.
        @JvmStatic
        fun trackBillingUpdateCardVerifyFail(helpers: SharedHelpers, name: String, reason: String) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("name", name),
                            Pair2("type", null),
                            Pair2("state", true),
                            Pair2("version", null),
                            Pair2("reason", reason)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            val eventKey = ActionEvent(
                "Billing - Update Card - Verify - Fail",
                MapUtils.readOnly(properties),
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope,
                null,
                null,
                AnalyticsLogCoroutine(eventKey, null),
                3
            )
        }

        // Only name and reason are sent, with no type, state or version entries.
        @JvmStatic
        fun trackBillingAddCardTokenizeFail(name: String, reason: String) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("name", name),
                            Pair2("reason", reason)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            val eventKey = ActionEvent(
                "Billing - Add Card - Tokenize - Fail",
                MapUtils.readOnly(properties),
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope,
                null,
                null,
                AnalyticsLogCoroutine(eventKey, null),
                3
            )
        }

        // Sends name, a null type, state true and a null version, with no reason entry.
        @JvmStatic
        fun trackBillingUpdateCardVerifySuccess(helpers: SharedHelpers, name: String) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("name", name),
                            Pair2("type", null),
                            Pair2("state", true),
                            Pair2("version", null)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            val eventKey = ActionEvent(
                "Billing - Update Card - Verify - Success",
                MapUtils.readOnly(properties),
                LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope,
                null,
                null,
                AnalyticsLogCoroutine(eventKey, null),
                3
            )
        }

        // Replaces each %s in template, left to right, with the next argument; arguments left over
        // are appended in square brackets and placeholders left over stay literal. For example ("a
        // %s b", 1, 2) gives "a 1 b [2]", and ("%s%s", "x") gives "x%s". Only the exact two
        // characters %s count as a placeholder.
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            for (i in args.indices) {
                // args is overwritten in place with each argument's string form, null becoming the
                // text null, so a Java caller that passes its own array sees strings in it
                // afterwards.
                val `object`: Any? = args[i]
                (args as Array<Any?>)[i] = if ((`object` == null)) "null"
                else try {
                    `object`.toString()
                } catch (e: Exception) {
                    // Default toString() behavior - see Object.toString()
                    val objectToString: String =
                        `object`.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(`object`))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING, "com.google.common.base.Strings",
                            "lenientToString", "Exception during lenientFormat for $objectToString",
                            e
                        )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }

            // The capacity estimates 16 characters per argument on top of the template; the
            // builder grows if that is too small.
            var builder: StringBuilder = StringBuilder(template.length + (16 * args.size))
            var templateStart: Int = 0
            var i: Int = 0
            while (i < args.size) {
                // The search resumes two characters past the previous %s, so text already copied
                // is not scanned again.
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i++])
                templateStart = placeholderStart + 2
            }
            // Whatever follows the last substituted placeholder, including any unused %s, is
            // copied unchanged.
            builder.append(template, templateStart, template.length)

            // Add the un-replaced args in square brackets.
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")!!.append(args[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Reads density and font scale from the context's current resources; the scaler comes from
        // MapUtils4.converterFor when it returns one, and otherwise a DefaultFontScaler is built
        // for the same font scale.
        @JvmStatic
        fun createDisplayInfo(context: Context): ScreenMetrics {
            val fontScale: Float = context.getResources().getConfiguration().fontScale
            return ScreenMetrics(
                context.getResources().getDisplayMetrics().density,
                fontScale,
                (MapUtils4.converterFor(fontScale)
                    ?: DefaultFontScaler(
                        fontScale
                    )))
        }

        // Returns a list view backed by elements rather than a copy, so writes to the array show
        // through the list, and the list cannot change size.
        @JvmStatic
        fun asFixedList(elements: Array<out Any?>): List<Any?> {
            val list: List<Any?> = elements.asList()
            return list
        }

        // refresh() runs on the backing map before its count is read; a count of zero or below
        // replaces this set with the shared MapKeySet3.EMPTY, otherwise the same set is returned.
        @JvmStatic
        fun normalizeEmpty(`this`: MapKeySet3): MapKeySet3 {
            val backingMap = `this`.backingMap
            backingMap.refresh()
            val mapSize: Int = backingMap.count
            return if (mapSize > 0) `this` else MapKeySet3.EMPTY
        }

        // Compares two arrays element by element, descending into nested object arrays and
        // comparing primitive arrays and the four wrapper types by Arrays.equals on their fields.
        // For example [intArrayOf(1, 2)] against [intArrayOf(1, 2)] is equal, while an IntArray
        // against a LongArray falls through to != and is unequal.
        @JvmStatic
        fun deepEquals(a: Array<*>, a2: Array<*>): Boolean {
            if (a === a2) {
                return true
            }

            val length: Int = a.size
            if (a2.size != length) return false

            for (i in 0 until length) {
                val o1: Any? = a[i]
                val o2: Any? = a2[i]
                if (o1 === o2) {
                    continue
                }

                // After the identity check, which already matched two nulls, a null on just one
                // side means a mismatch.
                if ((o1 == null || o2 == null)) {
                    return false
                }

                if ((o1 is Array<*> && o2 is Array<*>)) {
                    if (!deepEquals(o1, o2)) {
                        return false
                    }
                } else if ((o1 is ByteArray && o2 is ByteArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is ShortArray && o2 is ShortArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is IntArray && o2 is IntArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is LongArray && o2 is LongArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is FloatArray && o2 is FloatArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is DoubleArray && o2 is DoubleArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is CharArray && o2 is CharArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is BooleanArray && o2 is BooleanArray)) {
                    if (!o1.contentEquals(o2)) {
                        return false
                    }
                } else if ((o1 is ArrayWrapperA && o2 is ArrayWrapperA)) {
                    if (!Arrays.equals(o1.storage, o2.storage)) {
                        return false
                    }
                } else if ((o1 is kT2 && o2 is kT2)) {
                    if (!Arrays.equals(o1.C, o2.C)) {
                        return false
                    }
                } else if ((o1 is UIntArrayCollection && o2 is UIntArrayCollection)) {
                    if (!Arrays.equals(o1.storage, o2.storage)) {
                        return false
                    }
                } else if ((o1 is ULongArrayCollection && o2 is ULongArrayCollection)) {
                    if (!Arrays.equals(o1.storage, o2.storage)) {
                        return false
                    }
                } else if (o1 != o2) {
                    return false
                }
            }
            return true // Arrays are contentEqual in all indexes
        }

        // Looks up the descriptor's class id in BuiltInsMappings.readOnlyToMutable and passes the
        // match to d on the built-ins that TypeMapper.builtInsOf returns; a descriptor with no
        // entry makes it throw IllegalArgumentException naming the descriptor.
        @JvmStatic
        fun mapReadOnlyToMutable(descriptor: BM): BM {
            val classId: yD0 = ClassIdMapper.fqNameOf(descriptor)

            val javaAnalogClassId: xD0 =
                BuiltInsMappings.readOnlyToMutable.get(classId) ?: throw IllegalArgumentException(
                    "Given class $descriptor " +
                            "is not a read-only collection"
                )

            return TypeMapper.builtInsOf(descriptor).d(javaAnalogClassId)
        }

        // Copies from startIndex until endIndex into to starting at destinationOffset; endIndex is
        // exclusive, so startIndex 2 and endIndex 5 copy three ints, and System.arraycopy throws
        // IndexOutOfBoundsException if either range leaves its array.
        @JvmStatic
        fun copyInts(
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int,
            from: IntArray,
            to: IntArray,
        ) {
            System.arraycopy(
                from, startIndex, to,
                destinationOffset, endIndex - startIndex
            )
        }

        // Same copy as copyInts for object arrays; from and to may be the same array with
        // overlapping ranges, and an element that does not fit the runtime type of to makes
        // System.arraycopy throw ArrayStoreException.
        @JvmStatic
        fun copyObjects(
            destinationOffset: Int, startIndex: Int,
            endIndex: Int, from: Array<Any?>, to: Array<Any?>,
        ) {
            System.arraycopy(
                from, startIndex, to, destinationOffset,
                endIndex - startIndex
            )
        }

        // The parameter order differs from copyInts: source, offset, start, destination, end, so
        // callers must match it; the copy length is still endIndex - startIndex.
        @JvmStatic
        fun copyBytes(
            from: ByteArray, destinationOffset: Int,
            startIndex: Int, to: ByteArray, endIndex: Int,
        ) {
            System.arraycopy(
                from,
                startIndex,
                to,
                destinationOffset,
                endIndex - startIndex
            )
        }

        // Takes both arrays first, then offset, start and end; a negative endIndex - startIndex
        // makes System.arraycopy throw.
        @JvmStatic
        fun copyChars(
            from: CharArray, to: CharArray,
            destinationOffset: Int, startIndex: Int, endIndex: Int,
        ) {
            System.arraycopy(
                from,
                startIndex,
                to,
                destinationOffset,
                endIndex - startIndex
            )
        }

        // Mask bit 2 copies to offset 0, bit 8 copies up to the end of the source; copying always starts at 0.
        @JvmStatic
        fun copyIntsWithDefaults(
            destinationOffset: Int, endIndex: Int, mask: Int,
            from: IntArray, to: IntArray,
        ) {
            // Example: mask 10 sets bits 2 and 8, so all of from is copied to offset 0 whatever
            // destinationOffset and endIndex were.
            copyInts(
                if ((mask and 2) != 0) 0 else destinationOffset,
                0,
                if ((mask and 8) != 0) from.size else endIndex,
                from,
                to
            )
        }

        // Mask bit 4 copies from index 0, bit 8 copies up to the end of the source; always copies to offset 0.
        @JvmStatic
        fun copyObjectsWithDefaults(
            startIndex: Int, endIndex: Int, mask: Int,
            from: Array<Any?>, to: Array<Any?>,
        ) {
            // Example: mask 12 sets bits 4 and 8 and copies all of from to offset 0, while mask 0
            // uses startIndex and endIndex as given.
            copyObjects(
                0,
                if ((mask and 4) != 0) 0 else startIndex,
                if ((mask and 8) != 0) from.size else endIndex,
                from,
                to
            )
        }

        // checkToIndex runs first because Arrays.copyOfRange accepts an end past the array and
        // pads with zeros, so without it an oversized endIndex would return a padded copy instead
        // of failing; startIndex above endIndex still throws IllegalArgumentException from
        // copyOfRange.
        @JvmStatic
        fun sliceBytes(
            startIndex: Int, endIndex: Int,
            array: ByteArray,
        ): ByteArray {
            checkToIndex(endIndex, array.size)
            return Arrays.copyOfRange(array, startIndex, endIndex)
        }

        // Same guard as sliceBytes; here the padding that checkToIndex prevents would be nulls.
        @JvmStatic
        fun sliceObjects(
            array: Array<Any?>, startIndex: Int,
            endIndex: Int,
        ): Array<Any?> {
            checkToIndex(endIndex, array.size)
            return Arrays.copyOfRange(array, startIndex, endIndex)
        }

        // toIndex equal to size passes, since it is an exclusive end; only a larger value throws,
        // with a message built from both numbers, and a negative toIndex is not checked here.
        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException(
                    CollectionUtils.buildMessage(
                        /* prefix = */
                        "toIndex (", /* infix = */
                        ") is greater than size (", /* postfix = */
                        ").", /* ...args = */
                        toIndex, size
                    )
                )
            }
        }

        // Sends type, which may be null, and reason as properties, in that order.
        @JvmStatic
        fun trackDebtsFail(type: PaymentMethod3?, reason: String) {
            val pairs = MiscUtils3.toPairs(
                Sequencer.wrap(
                    ListUtil.ofArray(
                        arrayOf(
                            Pair2("type", type), Pair2("reason", reason)
                        )
                    )
                )
            )
            val properties = LinkedHashMap<Any?, Any?>()
            for (item in pairs.source) {
                val pair = pairs.mapper.invoke(item) as Pair2<*, *>
                properties[pair.first] = pair.second
            }
            val eventKey = ActionEvent("Debts - Fail",
                MapUtils.readOnly(properties), LocaleLists.of(EventSource.SNOWPLOW)
            )
            CoroutineLauncher.launch(
                AnalyticsKt.scope, null, null,
                AnalyticsLogCoroutine(eventKey, null), 3
            )
        }

        // Keeps order and drops only nulls; the result is presized to the input length, so for [a,
        // null, b] it holds [a, b] with spare capacity.
        @JvmStatic
        fun filterNonNull(list: ArrayList<Any?>): ArrayList<Any> {
            val result: ArrayList<Any> = ArrayList(list.size)
            for (i in list.indices) {
                val item: Any? = list.get(i)
                if (item != null) {
                    result.add(item)
                }
            }
            return result
        }

        // Empty input yields an empty string; a transform result must be a CharSequence or the
        // cast throws, nulls print as null, Chars are appended directly and other values use
        // toString, so [1, null, 'x'] gives "1, null, x".
        @JvmStatic
        fun joinToString(
            c: List<*>, separator: String = ", ",
            transform: ConditionalLambda? = null,
        ): String {
            val buffer: StringBuilder? = StringBuilder()
            buffer!!.append("")
            var count = 0
            for (index in c.indices) {
                val element: Any? = c[index]
                // count is incremented before the test, so the separator goes before every element
                // except the first.
                if (++count > 1) buffer.append(separator)
                if (transform != null) {
                    buffer.append(transform.invoke(element) as CharSequence)
                } else if (element == null || element is CharSequence) {
                    buffer.append(element as CharSequence?)
                } else if (element is Char) buffer.append(element)
                else buffer.append(element.toString())
            }
            buffer.append("")
            return buffer.toString()
        }

        // Arrays.fill covers fromIndex inclusive to toIndex exclusive, throws
        // IllegalArgumentException if fromIndex exceeds toIndex, and throws ArrayStoreException if
        // element does not fit the array's runtime type.
        @JvmStatic
        fun fillRange(array: Array<Any?>, element: FillValue, fromIndex: Int, toIndex: Int) {
            Arrays.fill(array, fromIndex, toIndex, element)
        }

        // Always fills from index 0; with the default toIndex the whole array takes value.
        @JvmStatic
        fun IntArray.fillInts(value: Int, toIndex: Int = size) {
            Arrays.fill(this, 0, toIndex, value)
        }

        @JvmStatic
        fun fillDefaultLongs(array: LongArray) {
            // 0x8080808080808080
            Arrays.fill(array, 0, array.size, -9187201950435737472L)
        }

        // Fills the whole array by delegating to fillRange with 0 and array.size.
        @JvmStatic
        fun fillAll(array: Array<Any?>, element: FillValue) {
            fillRange(array, element, 0, array.size)
        }

        // b2 holds a lead byte and b3 the byte after it, both as ints; a lead above -12 or a
        // follower above -65 gives -1, otherwise the lead xored with the follower shifted left by
        // 8, so lead -30 and follower -126 give 32226.
        @JvmStatic
        fun combineUtf8Pair(b2: Int, b3: Int): Int {
            return if (b2 > -12 || b3 > -65) -1 // Illegal byte(s) or out of range
            else b2 xor (b3 shl 8)
        }

        // pos is one past the lead byte, so the lead sits at pos - 1 and remaining counts the
        // followers present before end; counts other than 0, 1 or 2 throw AssertionError, and a
        // lead above -12 gives -1 in every case.
        @JvmStatic
        fun utf8Tail(pos: Int, end: Int, bytes: ByteArray): Int {
            val last: Byte = bytes[pos - 1]
            val remaining = end - pos
            return when (remaining) {
                0 -> {
                    // Only the lead byte is present
                    if (last > -12) -1 else last.toInt()
                }

                1 -> combineUtf8Pair(last.toInt(), bytes[pos].toInt())
                2 -> {
                    val second: Byte = bytes[pos]
                    val third: Byte = bytes[pos + 1]
                    if (last > -12 || second > -65 || third > -65) return -1
                    // Infix calls group left to right, so this is ((second shl 8) xor last) xor
                    // (third shl 16), the packing of combineUtf8Pair extended with a third byte at
                    // shift 16.
                    second.toInt() shl 8 xor last.toInt() xor (third.toInt() shl 16)
                }

                else -> throw AssertionError()
            }
        }

        // Matches featureName exactly against the featureName() of every FeatureFlag2 value; an
        // unknown name throws RuntimeException, and when several values share a name the result is
        // true if any one of them reports isSupported().
        @JvmStatic
        fun Get(featureName: String): Boolean {
            val features: MutableSet<Feature> = HashSet()
            for (flag: FeatureFlag2 in FeatureFlag2.values()) {
                features.add(flag)
            }
            val requestedFeatures: MutableSet<Feature> = HashSet<Feature>()
            for (feature: Feature in features) {
                if (feature.featureName().equals(featureName)) {
                    requestedFeatures.add(feature)
                }
            }
            if (requestedFeatures.isEmpty()) {
                throw RuntimeException("Unknown feature $featureName")
            }
            for (feature: Feature in requestedFeatures) {
                if (feature.isSupported()) {
                    return true
                }
            }
            return false
        }

        // True only when both components of every corner equal the top-left x component, so all
        // four corners share one radius with equal x and y; any single differing component makes
        // it false.
        @JvmStatic
        fun hasFloatBitsEqual(r: RoundedRect): Boolean {
            return CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getY(
                r.topLeftRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getX(
                r.topRightRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getY(
                r.topRightRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getX(
                r.bottomRightRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getY(
                r.bottomRightRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getX(
                r.bottomLeftRadius
            ) &&
                    CornerRadiusUtil.getX(r.topLeftRadius) == CornerRadiusUtil.getY(
                r.bottomLeftRadius
            )
        }

        // Returns null when fqName has no entry in BuiltInsMappings.mappedClasses; otherwise the
        // result of C() on the mapped entry is passed to builtIns.d.
        @JvmStatic
        fun mapToBuiltInsClass(fqName: xD0, builtIns: y81): BM? {
            val mappedFqName: LM? =
                BuiltInsMappings.mappedClasses.get(fqName.C)
            return if (mappedFqName != null) builtIns.d(mappedFqName.C()) else null
        }
    }

    /**
     * Fetches the Context from the binder and wraps it in a new MlSdkInstanceId on each call.
     */
    override fun convert(h: ScopeBinder): Any? {
        return MlSdkInstanceId(h.get(Context::class.java))
    }

    override fun shutdown() {
    }

    /**
     * The kind picks the source: 18 reads the call state, 19 to 21 read flags from the AppState2
     * provider, with 21's flag converted to Int, and every other kind, including the presets 1, 3,
     * 5 and 6 and the 12 from the secondary constructor, returns BooleanFlags.enabled(); a
     * provider value of another type makes the cast throw.
     */
    override fun get(): Any? {
        when (this.kind) {
            18 -> return (CallStateRegistry.INSTANCE.get() as CallStateHolder).state()
            19 -> return (LazyProvider3.INSTANCE.get() as AppState2).primaryFlag()
            20 -> return (LazyProvider3.INSTANCE.get() as AppState2).secondaryFlag()
            21 -> return (LazyProvider3.INSTANCE.get() as AppState2).limitFlag().toInt()
            else -> return (LazyProvider6.INSTANCE.get() as BooleanFlags).enabled()
        }
    }

    /**
     * Every instance reports enabled, whatever its kind.
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Only casts: any input that is not a ByteArray, null included, throws instead of being
     * converted.
     */
    override fun transform(it: Any?): Any? {
        return it as ByteArray
    }

    /**
     * Only kind 5, the KIND_FIVE preset, has a custom message; other kinds use Object's
     * class-name-and-hash form.
     */
    override fun toString(): String {
        when (this.kind) {
            5 -> return "SCT signature failed verification"
            else -> return super.toString()
        }
    }

    fun validateSubstitution(
        typeAlias: lR2,
        substitutedArgument: qU2,
    ) {
    }
}
