/*
 * Wire adapter for a string-keyed map, written as repeated field 1, where each entry is a
 * length-delimited message holding the key as field 1 and the value as field 2 through
 * ProtoAdapter.p. There is one encode path per writer type: ProtoWriter2 fills back to front and
 * ProtoWriter3 writes forward. Likewise, there is one decode path per reader type. encodedSize
 * adds up, per entry, the tag, the length prefix and the same field sizes the forward encoder
 * uses.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import java.io.IOException

class StringMapAdapter(
    encoding: FieldEncoding,
    type: ClassKey?,
    options: FieldOptions,
    defaultValue: Any?,
    syntax: Int
) : ProtoAdapter<Map<String, Any?>?>(encoding, type, options, defaultValue, syntax) {
    @Throws(IOException::class)
    override fun encode(
        writer: ProtoWriter2,
        value: Map<String, Any?>?
    ) {
        // A null map writes no bytes, the same as an empty one.
        if (value != null) {
            // The writer fills its buffer back to front, so the entries go in reverse order
            val entries = value.entries.toTypedArray()
            entries.reverse()
            entries.forEach {
                val entryValue = it.value
                // Since position grows as bytes are written, position minus this start is the
                // entry body length; e.g. key "a" takes 3 bytes with its tag and a 2-byte value
                // adds 2, giving 5.
                val size = writer.position
                // Value goes before key, and length and tag go after, so read forward the entry
                // comes out as tag, length, key, value.
                ProtoAdapter.p.encodeWithTag(writer, 2, entryValue)
                STRING.encodeWithTag(writer, 1, it.key)
                writer.writeVarint(writer.position - size)
                writer.writeTag(1, FieldEncoding.LENGTH_DELIMITED)
            }
        }
    }

    @Throws(IOException::class)
    override fun encode(
        writer: ProtoWriter3,
        value: Map<String, Any?>?
    ) {
        value?.entries?.forEach {
            val entryValue = it.value
            // Here the length prefix must precede the body, so it is computed up front from the
            // same two field sizes the calls below write.
            val entrySize = STRING.encodedSizeWithTag(1, it.key).plus(ProtoAdapter.p.encodedSizeWithTag(2, entryValue))
            writer.writeTag(1, FieldEncoding.LENGTH_DELIMITED)
            writer.writeVarint(entrySize)
            STRING.encodeWithTag(writer, 1, it.key)
            ProtoAdapter.p.encodeWithTag(writer, 2, entryValue)
        }
    }

    @Throws(IOException::class)
    override fun decode(reader: ByteSource): Map<String, Any?>? {
        val map = LinkedHashMap<String, Any?>()
        // The beginMessage token brackets the whole map; nextTag returning -1 marks its end.
        val endEntry = reader.beginMessage()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                reader.endMessage(endEntry)
                return map
            }

            when (tag) {
                1 -> {
                    val entryEnd = reader.beginMessage()
                    var key: String? = null
                    var entryValue: Any? = null

                    while (true) {
                        val entryTag = reader.nextTag()
                        if (entryTag == -1) {
                            reader.endMessage(entryEnd)
                            // An entry without a key is dropped, and one without a value stores
                            // null; a repeated key overwrites its value but keeps its first
                            // position in the LinkedHashMap.
                            if (key != null) {
                                map[key] = entryValue
                            }
                            break
                        }

                        when (entryTag) {
                            // If a field repeats within one entry, the last one read wins.
                            1 -> key = STRING.decode(reader)
                            2 -> entryValue = ProtoAdapter.p.decode(reader)
                            else -> reader.readUnknownField(entryTag)
                        }
                    }
                }

                else -> reader.skipField()
            }
        }
    }

    @Throws(IOException::class)
    override fun decode(reader: SourceAdapter): Map<String, Any?>? {
        val map = LinkedHashMap<String, Any?>()
        // This reader's endMessage takes a Long, hence toLong on both tokens.
        val endEntry = reader.beginMessage().toLong()

        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                reader.endMessage(endEntry)
                return map
            }

            when (tag) {
                1 -> {
                    val entryEnd = reader.beginMessage()
                    var key: String? = null
                    var entryValue: Any? = null

                    while (true) {
                        val entryTag = reader.nextTag()
                        if (entryTag == -1) {
                            reader.endMessage(entryEnd.toLong())
                            if (key != null) {
                                map[key] = entryValue
                            }
                            break
                        }

                        when (entryTag) {
                            // Here the key is read by the reader itself rather than through
                            // STRING.
                            1 -> key = reader.readString()
                            2 -> entryValue = ProtoAdapter.p.decode(reader)
                            else -> reader.readUnknownField(entryTag)
                        }
                    }
                }

                else -> reader.skipField()
            }
        }
    }

    override fun encodedSize(value: Map<String, Any?>?): Int {
        return value?.entries?.sumOf {
            val entryValue = it.value
            val entryLen =
                STRING.encodedSizeWithTag(1, it.key).toLong().plus(ProtoAdapter.p.encodedSizeWithTag(2, entryValue))
                    .toInt()
            val fieldTag = ProtoWriter3.varint32Size(8) // Field tag for 1
            // Example: a 5-byte entry needs 1 tag byte and a 1-byte length prefix, so it counts 7.
            val lenSize = ProtoWriter3.varint32Size(entryLen) // Length varint

            (fieldTag + lenSize + entryLen)
        } ?: 0
    }
}
