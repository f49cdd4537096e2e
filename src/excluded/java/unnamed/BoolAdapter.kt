/*
 * Writes a Boolean to either writer type as the integer 1 or 0, and reads it back from either
 * reader type; encodedSize always reports one.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import java.io.IOException

internal class BoolAdapter : ProtoAdapter<Boolean> {
	
	constructor(fieldEncoding: FieldEncoding, classKey: ClassKey, fieldOptions: FieldOptions, defaultValue: Any?, i:
	Int) :
		super(fieldEncoding, classKey, fieldOptions, defaultValue, i)
	
	@Throws(IOException::class)
	override fun encode(writer: ProtoWriter2, value: Boolean) {
		val byte = if (value) 1 else 0
		writer.b(byte)
	}
	
	@Throws(IOException::class)
	override fun encode(
		writer: ProtoWriter3,
		value: Boolean,
	) {
		val byte = if (value) 1 else 0
		writer.Z(byte)
	}
	
	@Throws(IOException::class)
	override fun decode(
		reader: ByteSource,
	): Boolean {
		// Any nonzero integer decodes to true, so 2 reads as true and only 0 gives false; the
		// second decode follows the same rule.
		return reader.readFixedInt() != 0
	}
	
	@Throws(IOException::class)
	override fun decode(
		reader: SourceAdapter,
	): Boolean {
		return reader.readFixedInt() != 0
	}
	
	override fun encodedSize(value: Boolean): Int {
		return 1
	}
	
	
}
