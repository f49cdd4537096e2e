/*
 * Finds where JPEG data ends at its end-of-image marker, scanning only for devices matched by
 * LargeJpegImageQuirk or for very large inputs. The secondary constructor fills value by kind: a
 * quirk lookup, an empty ObjectHolder, or a DataParser over the fixed EncodedData bytes.
 * findJpegEnd expects value to be the quirk, while get expects a ValueBox.
 */
package unnamed

import android.os.Build
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import java.io.ByteArrayInputStream
import java.util.Locale

class JpegEndFinder : ValueProvider {
    @JvmField
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    constructor(kind: Int) {
        value = when (kind) {
            1 -> DeviceQuirkProvider.INSTANCE.get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            3 -> ObjectHolder<Any?>()
            else -> {
                val stream = ByteArrayInputStream(EncodedData.BYTES)
                val reader = DataReader(stream)
                val options = ReadOptions()
                DataParser(reader, options)
            }
        }
    }

    override fun get(): Any? {
        return (value as ValueBox).value
    }

    fun findJpegEnd(bytes: ByteArray): Int {
        // Scans only when value is a quirk and either brand and model are listed,
        // LargeJpegImageQuirk.Code() holds, or the data exceeds 10,000,000 bytes; otherwise the
        // full length is returned.
        if ((value as LargeJpegImageQuirk?) != null && ("Samsung".equals(Build.BRAND, ignoreCase = true)
                    && LargeJpegImageQuirk.C.contains(Build.MODEL.uppercase(Locale.US)) || LargeJpegImageQuirk.Code()
                    || bytes.size > 10000000)
        ) {
            var end = -1
            // Starts at 2, just after the two-byte start-of-image marker.
            var offset = 2
            // walk the marker segments: 0xFF, marker id, 2-byte segment length
            while (offset + 4 <= bytes.size) {
                val marker = bytes[offset].toInt()
                // Bytes are signed, so 0xFF reads as -1; any other byte at a marker position stops
                // the walk and yields the full length.
                if (marker != -1) {
                    break
                }
                var position = offset + 2
                // Big-endian length from the two bytes after the marker; it counts those two bytes
                // but not the marker itself.
                val segmentLength =
                    ((bytes[position].toInt() and 0xff) shl 8) or (bytes[offset + 3].toInt() and 0xff)
                if (marker == -1 && bytes[offset + 1].toInt() == -38) {
                    // start of scan (0xFFDA): search for the end-of-image marker 0xFFD9
                    while (true) {
                        val next = position + 2
                        if (next > bytes.size) {
                            end = -1
                            break
                        }
                        // end is the index just past the marker, e.g. a match at 500 gives 502; if
                        // the data runs out first, end stays -1.
                        if (bytes[position].toInt() == -1 && bytes[position + 1].toInt() == -39) {
                            end = next
                            break
                        }
                        position++
                    }
                    break
                }
                // Skips marker plus segment, e.g. offset 2 with length 16 moves to 20.
                offset += segmentLength + 2
            }
            // No end marker found, or an early stop, returns the whole array length.
            return if (end == -1) bytes.size else end
        }
        return bytes.size
    }
}
