/*
 * Encodes and decodes a list as a message in which every element is field 1, handing each element
 * to ProtoAdapter.p. The encoders write one tagged entry per element. Decoding reads entries in
 * order until the message ends. encodedSize must add up to exactly what encode writes. A null list
 * writes nothing and has size 0.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoReader32
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.util.ArrayList
import kotlin.reflect.KClass

class RepeatedListAdapter(fieldEncoding: FieldEncoding, javaType: KClass<*>, syntax: Syntax, identity: Any?, i: Int)
	: ProtoAdapter<Any?>(fieldEncoding, javaType, syntax, identity, i) {

	override fun encode(writer: ReverseProtoWriter, value: Any?)  {
		val list = value as List<*>?
		if (list != null) {
			// The reverse writer needs the elements from last to first.
			for (i in list.size - 1 downTo 0) {
				ProtoAdapter.p.encodeWithTag(
					writer,
					1,
					list[i]
				)
			}
		}

	}


	override fun encode(writer: ProtoWriter, value: Any?)  {
		val list = value as List<*>?
		if (list != null) {
			// List order is kept, so decode rebuilds the elements in the same order.
			for (element in list) {
				ProtoAdapter.p.encodeWithTag(writer, 1, element)
			}

		}
	}

	override fun decode(reader: ProtoReader32): Any {
		val result: MutableList<Any?> = ArrayList()
		// The token must go back to endMessageAndGetUnknownFields once nextTag reports -1, to
		// close the message.
		val token = reader.beginMessage()

		while(true) {
			val tag = reader.nextTag()
			if (tag == -1) {
				reader.endMessageAndGetUnknownFields(token)
				return result
			}

			if (tag == 1) {
				result.add(ProtoAdapter.p.decode(reader))
			} else {
				// Other tags are skipped and dropped, so the result holds only field 1 values.
				reader.skip()
			}
		}

	}


	override fun decode(reader: ProtoReader): Any {
		val result: MutableList<Any?> = ArrayList()
		val token = reader.beginMessage()

		while(true) {
			val tag = reader.nextTag()
			if (tag == -1) {
				reader.endMessageAndGetUnknownFields(token)
				return result
			}

			if (tag == 1) {
				result.add(ProtoAdapter.p.decode(reader))
			} else {
				reader.skip()
			}
		}

	}

	override fun encodedSize(value: Any?): Int {
		val list = value as List<*>?
		var size = 0
		if (list != null) {
			for (element in list) {
				// Each term covers the tag plus the element, matching the per-element
				// encodeWithTag calls.
				size += ProtoAdapter.p.encodedSizeWithTag(1, element)
			}
		}

		return size
	}
}
