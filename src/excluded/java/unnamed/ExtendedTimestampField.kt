/*
 * Reads the ZIP extended timestamp extra field (header 0x5455) as an extra-field callback, storing
 * up to three little-endian Int times in the holders it was given. invoke ignores every other
 * header id. For a match, it reads a flag byte and checks that dataSize covers that byte plus four
 * bytes per set flag. It then reads the modification, access and creation times in that order.
 */
package unnamed

import java.io.IOException

class ExtendedTimestampField(
  val input: DataReader,
  val modTime: ValueHolder4<Int?>,
  val accessTime: ValueHolder4<Int?>,
  val createTime: ValueHolder4<Int?>,
) : (Int, Long) -> Unit {
  override fun invoke(headerId: Int, dataSize: Long) {
    // The extended timestamp extra field can be up to 13 bytes of data.
    // 0x5455 is the extended timestamp header id.
    if (headerId == 0x5455) {
      // The flag byte must exist before it can be read.
      if (dataSize < 1L) throw IOException("bad zip: extended timestamp extra too short")

      val flags = input.readByte().toInt()
      val hasModTime = flags and 0x0001 == 0x0001
      val hasAccessTime = flags and 0x0002 == 0x0002
      val hasCreateTime = flags and 0x0004 == 0x0004

      // Example: flags 0x03 give 1 + 4 + 4 = 9, so a dataSize of 5 throws before any time is read.
      var requiredSize = 1L
      if (hasModTime) requiredSize += 4L
      if (hasAccessTime) requiredSize += 4L
      if (hasCreateTime) requiredSize += 4L
      if (dataSize < requiredSize) throw IOException("bad zip: extended timestamp extra too short")

      // Reads follow bit order. Holders for unset flags keep their earlier value, and bytes past
      // requiredSize are left unread.
      if (hasModTime) modTime.value = input.readIntLe()
      if (hasAccessTime) accessTime.value = input.readIntLe()
      if (hasCreateTime) createTime.value = input.readIntLe()
    }
  }
}
