/*
 * Holds static helpers and instance overrides for three interfaces. Some helpers build JSON error
 * messages and shorten long input around the error. Others write Parcel fields as a header
 * followed by a payload. A fixed-size field packs its id into the low 16 bits and its size into
 * the high 16 bits. A variable-size field has all ones in the high half, followed by a 4-byte
 * length placeholder that endSizedHeader fills in later. A null value writes nothing. The instance
 * methods create a BindingSet, read the current binding id and turn values into strings.
 */
package unnamed

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException

open class JsonParcelUtils : JoinQueueReceiver, ByteStringExtKtLocalized, WorkScheduler {

    companion object {
        @JvmField
        val INSTANCE = JsonParcelUtils()

        @JvmStatic
        fun unexpectedTokenException(position: Int, message: String): JsonDecodingException {
            var msg = message
            // A negative position leaves the message as it is; position 5 gives "Unexpected JSON
            // token at offset 5: ...".
            if (position >= 0) msg = "Unexpected JSON token at offset $position: $msg"
            return JsonDecodingException(msg)
        }

        @JvmStatic
        public fun invalidMapKeyException(keyDescriptor: TypeDescriptor): JsonEncodingException =
            JsonEncodingException("Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")

        @JvmStatic
        public fun specialFloatException(value: Number, output: String): JsonEncodingException =
            JsonEncodingException("Unexpected special floating-point value $value. By default, " +
                    "non-finite floating point values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: ${abbreviateInput(output)}")

        @JvmStatic
        fun decodingErrorWithInput(position: Int, message: String, input: CharSequence): JsonDecodingException {
            // The input is shortened around position before the offset prefix is added.
            val errorMessage = "$message\nJSON input: ${abbreviateInput(input, position)}"
            return unexpectedTokenException(position, errorMessage)
        }

        @JvmStatic
        fun lookupCacheEntry(): CacheEntry {
            val scheduler = ServiceLocator.instance.mainScheduler()
            val type = QueryBecomesBaseExtensions.MaxSystemBufferSize.getType(CacheEntry::class.java)
            // Uses a type-based key when the resolved type is in SUPPORTED_TYPES, and a
            // class-based key otherwise.
            val key =
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) DependencyKey.ByType(QueryBecomesBaseExtensions.typeOf(CacheEntry::class.java))
                else DependencyKey.ByClass(type)
            // Throws ClassCastException if the main scheduler is not an AppDependencies or the
            // result is not a CacheEntry.
            return (scheduler as AppDependencies).clearSchedule(key).get() as CacheEntry
        }

        @JvmStatic
        fun ValueBuffer.throwTrailingComma(entity: String): Nothing {
            val message = "Trailing comma before the end of JSON $entity"
            // The error is reported one character before the buffer's current position.
            failAt(position - 1, message, "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.")
        }

        /** Shortens long input to the part around [position], or to its tail when [position] is -1. */
        @JvmStatic
        fun abbreviateInput(input: CharSequence, position: Int = -1): CharSequence =
            when {
                // Input shorter than 200 characters is returned whole.
                input.length < 200 -> input
                position == -1 -> {
                    // With no position, only the last 60 characters are kept; a 250-character
                    // input keeps characters 190 to 249 after ".....".
                    val start = input.length - 60
                    if (start <= 0) input else "....." + input.substring(start)
                }
                else -> {
                    // Keeps up to 30 characters on each side of position; with position 10 in a
                    // 300-character input, start is -20, so there is no prefix, characters 0 to 39
                    // are kept, and "....." is added at the end.
                    val start = position - 30
                    val end = position + 30
                    val prefix = if (start <= 0) "" else "....."
                    val suffix = if (end >= input.length) "" else "....."
                    StringBuilder().append(prefix).append(input.substring(start.coerceAtLeast(0), end.coerceAtMost(input.length))).append(suffix).toString()
                }
            }

        @JvmStatic
        fun ValueBuffer.throwSpecialFloat(value: Number): Nothing {
            fail("Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                hint = "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
        }

        @JvmStatic
        fun specialFloatWithKeyMessage(value: Number, key: String, output: String): String =
            "Unexpected special floating-point value $value with key $key. " +
                    "By default, non-finite floating point values are prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n" +
                    "Current output: ${abbreviateInput(output)}"

        @JvmStatic
        fun Parcel.writeBundleField(i: Int, bundle: Bundle?) {
            // A null value leaves no header at all, so a reader simply sees that the field is
            // absent.
            if (bundle == null) return
            val pos = beginSizedHeader(this, i)
            writeBundle(bundle)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeByteArrayField(i: Int, bs: ByteArray?) {
            if (bs == null) return
            val pos = beginSizedHeader(this, i)
            writeByteArray(bs)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeFloatField(i: Int, f: Float?) {
            if (f == null) return
            // A float has a known size of 4 bytes, so it takes the compact header with the size
            // inside it and no placeholder.
            writeFixedHeader(this, i, 4)
            writeFloat(f)
        }

        @JvmStatic
        fun Parcel.writeBinderField(i: Int, binder: IBinder?) {
            if (binder == null) return
            val pos = beginSizedHeader(this, i)
            writeStrongBinder(binder)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeIntArrayField(i: Int, iss: IntArray?) {
            if (iss == null) return
            val pos = beginSizedHeader(this, i)
            writeIntArray(iss)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeIntListField(i: Int, list: List<Int>?) {
            if (list == null) return
            val pos = beginSizedHeader(this, i)
            val count = list.size
            // The count comes first, then each value in order.
            writeInt(count)
            for (j in 0 until count) {
                writeInt(list[j])
            }
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeParcelableField(i: Int, parcelable: Parcelable?, parcelableFlags: Int) {
            if (parcelable == null) return
            val pos = beginSizedHeader(this, i)
            parcelable.writeToParcel(this, parcelableFlags)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeStringField(i: Int, s: String?) {
            if (s == null) return
            val pos = beginSizedHeader(this, i)
            writeString(s)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeStringArrayField(i: Int, ss: Array<String?>?) {
            if (ss == null) return
            val pos = beginSizedHeader(this, i)
            writeStringArray(ss)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeStringListField(i: Int, list: List<String>?) {
            if (list == null) return
            val pos = beginSizedHeader(this, i)
            writeStringList(list)
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeParcelableArrayField(i: Int, parcelables: Array<Parcelable?>?, parcelableFlags: Int) {
            if (parcelables == null) return
            val pos = beginSizedHeader(this, i)
            val count = parcelables.size
            writeInt(count)
            for (j in 0 until count) {
                val parcelable = parcelables[j]
                if (parcelable != null) {
                    val entryPos = dataPosition()
                    // The 1 holds the slot, and once the entry is written it is replaced with the
                    // entry's byte length: an entry that writes 12 bytes leaves 12 there. A null
                    // entry writes 0.
                    writeInt(1)
                    val startPos = dataPosition()
                    parcelable.writeToParcel(this, parcelableFlags)
                    val endPos = dataPosition()
                    setDataPosition(entryPos)
                    writeInt(endPos - startPos)
                    setDataPosition(endPos)
                } else {
                    writeInt(0)
                }
            }
            endSizedHeader(this, pos)
        }

        @JvmStatic
        fun Parcel.writeParcelableListField(i: Int, list: List<Parcelable?>?) {
            if (list == null) return
            val pos = beginSizedHeader(this, i)
            val count = list.size
            writeInt(count)
            for (j in 0 until count) {
                val parcelable = list[j]
                if (parcelable != null) {
                    val entryPos = dataPosition()
                    writeInt(1)
                    val startPos = dataPosition()
                    // The list form always passes flags 0 to writeToParcel.
                    parcelable.writeToParcel(this, 0)
                    val endPos = dataPosition()
                    setDataPosition(entryPos)
                    writeInt(endPos - startPos)
                    setDataPosition(endPos)
                } else {
                    writeInt(0)
                }
            }
            endSizedHeader(this, pos)
        }

        /** Writes the field header with a size placeholder and returns the position after it. */
        @JvmStatic
        fun beginSizedHeader(parcel: Parcel, i: Int): Int {
            // Field id 3 gives the header 0xFFFF0003, followed by a zero size that is filled in
            // later. The returned position is where the payload starts.
            parcel.writeInt(i or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        /** Fills in the size placeholder written by [beginSizedHeader]. */
        @JvmStatic
        fun endSizedHeader(parcel: Parcel, i: Int) {
            val endPos = parcel.dataPosition()
            // The placeholder sits 4 bytes before the payload start, and the size does not count
            // the header. With a start of 108 and an end of 140, 32 is written at 104.
            parcel.setDataPosition(i - 4)
            parcel.writeInt(endPos - i)
            // The position goes back to the end so later writes follow the field.
            parcel.setDataPosition(endPos)
        }

        @JvmStatic
        fun writeFixedHeader(parcel: Parcel, i: Int, i2: Int) {
            // Id 2 with size 4 packs to 0x00040002.
            parcel.writeInt(i or (i2 shl 16))
        }
    }

    override fun create(binder: ScopeBinder): Any {
        // Gathers every BindingSet.Member bound in the scope into the new set.
        val members = binder.setOf(BindingKey.of(BindingSet.Member::class.java))
        return BindingSet(members)
    }

    override fun get(): Any {
        // Throws ClassCastException if the current state is not an AppState2.
        return (StateSuppliers.current.get() as AppState2).bindingId()
    }

    override fun convert(value: Any): Any {
        // Branches are tried in order: a String passes through unchanged, a UrlSerializable uses
        // its URL form, and each of the three time types is encoded to a JSON primitive whose
        // content is returned. Anything else falls back to toString.
        return when (value) {
            is String -> value
            is UrlSerializable -> value.toUrlString()
            is TimeInstant -> JsonElements.primitiveOf(JsonTrees.encode(JsonElementConverters.converter, value, TimeInstant.Companion.serializer())).content()
            is SerializableLocalDate -> JsonElements.primitiveOf(JsonTrees.encode(JsonElementConverters.converter, value, SerializableLocalDate.Companion.serializer())).content()
            is ArrivalTime -> JsonElements.primitiveOf(JsonTrees.encode(JsonElementConverters.converter, value, ArrivalTimeSerializer)).content()
            else -> value.toString()
        }
    }
}
