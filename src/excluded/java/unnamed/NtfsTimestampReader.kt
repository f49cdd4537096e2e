/*
 * Reads the NTFS zip extra-field attribute with tag 1 into three shared holders and is called once
 * per attribute with its tag and size.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Lambda

class NtfsTimestampReader(
    val input: ByteInput,
    val modifiedTime: ValueHolder4<Long?>,
    val createTime: ValueHolder4<Long?>,
    val accessTime: ValueHolder4<Long?>,
) : Lambda(2), TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The generic entry casts both arguments to Number, so a non-numeric argument throws
        // ClassCastException.
        invoke((p1 as Number).toInt(), (p2 as Number).toLong())
        return Unit
    }

    // Tag 0x0001 holds three 8-byte timestamps: modified, created, accessed.
    operator fun invoke(tag: Int, size: Long) {
        // Other tags are ignored, and no bytes are read for them.
        if (tag == 1) {
            // A non-null modifiedTime means tag 1 was already read, so a repeat fails before any
            // input is consumed.
            if (this.modifiedTime.value != null) {
                throw IOException("bad zip: NTFS extra attribute tag 0x0001 repeated")
            } else if (size != 24L) {
                throw IOException("bad zip: NTFS extra attribute tag 0x0001 size != 24")
            } else {
                this.modifiedTime.value = this.input.readLong()
                this.createTime.value = this.input.readLong()
                this.accessTime.value = this.input.readLong()
            }
        }
    }
}
