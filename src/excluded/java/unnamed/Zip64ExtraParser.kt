package unnamed

import okio.BufferedSource
import java.io.IOException

/**
 * Reads the ZIP64 and NTFS extra fields of a zip entry into the given holders.
 */
class Zip64ExtraParser(
  val zip64Seen: BooleanHolder,
  val minExtraSize: Long,
  val uncompressedSize: LongHolder,
  val source: BufferedSource,
  val compressedSize: LongHolder,
  val localHeaderOffset: LongHolder,
  val ntfsMtime: ValueHolder4<Long?>,
  val ntfsAtime: ValueHolder4<Long?>,
  val ntfsCtime: ValueHolder4<Long?>
) : (Int, Long) -> Unit {
  /**
   * Tag 1 is the ZIP64 extra and tag 10 the NTFS extra; any other tag reads nothing here.
   */
  override fun invoke(tag: Int, fieldSize: Long) {
    val source = source
    when (tag) {
      1 -> {
        // A second ZIP64 field in the same entry makes the zip invalid.
        if (zip64Seen.value) {
          throw IOException("bad zip: zip64 extra repeated")
        }
        zip64Seen.value = true

        // Checked before any read, so a short field fails here and does not overrun into the next
        // field.
        if (fieldSize < minExtraSize) {
          throw IOException("bad zip: zip64 extra too short")
        }

        // The order in which these fields are read matters! They only exist if the 32-bit value
        // in the standard header is 0xffffffff.
        uncompressedSize.value = if (uncompressedSize.value == 0xffffffffL) {
          source.readLongLe()
        } else {
          uncompressedSize.value
        }
        compressedSize.value = if (compressedSize.value == 0xffffffffL) {
          source.readLongLe()
        } else {
          0L
        }
        localHeaderOffset.value = if (localHeaderOffset.value == 0xffffffffL) {
          source.readLongLe()
        } else {
          0L
        }
      }

      10 -> {
        if (fieldSize < 4L) {
          throw IOException("bad zip: NTFS extra too short")
        }
        // The NTFS field starts with 4 reserved bytes; the remaining fieldSize - 4 bytes are
        // timestamp records.
        source.skip(4L) // Reserved.

        readExtra(
          source,
          (fieldSize - 4L).toInt(),
          NtfsTimestampReader(source, ntfsMtime, ntfsAtime, ntfsCtime)
        )
      }
    }
  }
}
