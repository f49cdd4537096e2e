/*
 * Holds static helpers for hex text, IPv6 parsing and host canonicalization, plus a provider whose
 * kind selects one of two sources. canonicalizeHost sends hosts that contain ':' to parseIpv6,
 * which fills a 16-byte array one group at a time and then expands '::'. The address is then
 * printed with its longest zero run collapsed. Other hosts go through IDN to lowercase ASCII and a
 * character filter. toGroupedHex draws its digits from HEX_DIGITS.
 */
package unnamed

import java.net.IDN
import java.net.InetAddress
import java.util.Locale

class ResourceMapper(val kind: Int) : Provider3 {
  override fun provideValue(): Any {
    return when(kind){
      // Kind 6 takes the Factory from GV3Provider.lazyScope and creates a value; every other kind
      // returns the AppState2 current value.
      6 -> {  (GV3Provider.lazyScope.get() as Factory).create()}
      else -> {  (LazyProvider3.lazyValue.get() as AppState2).currentValue()}
    }
  }
  companion object {

    @JvmStatic
    fun f82?.toStringOrEmpty(): String {
      // Returns "" both when the receiver is null and when its C() result is null.
      return this?.C()?.toString() ?: ""
    }

    @JvmStatic
    fun ReduxStore.toResourceRef(
    ): ResourceRef = ResourceRef(this)


    @JvmStatic
    fun toHexString(high: Long, low: Long): String {
      // When both halves are zero, the method returns 32 '0' characters without using the buffer.
      if (high == 0L && low == 0L) {
        return "00000000000000000000000000000000"
      }

      val result = charBuffer(32)

      // high is written from offset 0 and low from offset 16, so the high half comes first in the
      // text.
      writeHex(high, result, 0)
      writeHex(low, result, 16)

      return String(result, 0, 32)
    }

    /** Hex-encodes [bytes], putting '-' before each group of [groupSize] bytes after the first. */
    @JvmStatic
    fun toGroupedHex(
      groupSize: Int,
      bytes: ByteArray
    ): String {
      val size = bytes.size
      val totalDigits = size shl 1
      val capacity = when {
        // One '-' per full group is an upper bound, since separators are one fewer than the
        // groups. For example, 3 bytes in groups of 2 reserve 6 + 1 chars, and 01 AB FF gives
        // "01AB-FF".
        groupSize > 0 -> totalDigits + (size / groupSize)
        else -> totalDigits
      }.let { CharArray(it) }

      var index = 0
      (0 until size).forEach { i ->
        if (groupSize > 0 && i % groupSize == 0 && index > 0) {
          capacity[index++] = '-'
        }
        val v = bytes[i].toInt()
        // toInt sign-extends the byte, so masking keeps both nibble indexes in 0 to 15 for
        // negative bytes.
        capacity[index++] = HEX_DIGITS[v and 0xF0 ushr 4]
        capacity[index++] = HEX_DIGITS[v and 0x0F]
      }

      // Only the characters written are returned, because index can stay below the reserved
      // capacity.
      return String(capacity, 0, index)
    }

    /** Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or ::1. */
    @JvmStatic
    fun parseIpv6(startIndex: Int, limit: Int, input: String): InetAddress? {
      // pointer walks the input, pos is the next byte to fill, compressStart is the byte index of
      // '::', and groupStart is the first char of the current group.
      var pointer = startIndex
      val address = ByteArray(16)
      var pos = 0
      var compressStart = -1
      var groupStart = -1

      while (pointer < limit) {
        if (pos == 16) {
          return null // Too many groups.
        }

        if (pointer + 2 <= limit && input.startsWith("::", pointer)) {
          if (compressStart != -1) {
            return null // Multiple :: groups.
          }
          pointer += 2
          // '::' reserves at least one zero group. Eight explicit groups plus '::' therefore reach
          // pos 16 and fail, while "1:2:3:4:5:6:7::" ends at pos 16 and needs no shift.
          pos += 2

          if (pointer == limit) {
            compressStart = pos
            break
          }

          compressStart = pos
          groupStart = pointer
        } else {
          // Every group after the first needs a preceding ':', or a '.' for a trailing IPv4 part;
          // '::' has already consumed its own delimiter.
          if (pos != 0) {
            if (input.startsWith(":", pointer)) {
              pointer++
            } else if (input.startsWith(".", pointer)) {
              // Re-read the last group as an embedded IPv4 address.
              val ipv4Start = pos - 2
              // The last group was read as hex from groupStart, so its two bytes at pos - 2 are
              // overwritten by the dotted decimal bytes.
              var groupOffset = ipv4Start

              var ipv4Pos = groupStart
              while (ipv4Pos < limit) {
                if (groupOffset == 16) {
                  return null // Too many groups.
                }
                if (groupOffset != ipv4Start) {
                  if (input[ipv4Pos] != '.') return null // Wrong delimiter.
                  ipv4Pos++
                }

                var ipv4Byte = 0
                var end = ipv4Pos
                while (end < limit) {
                  val c = input[end]
                  if (c < '0' || c > '9') break
                  // A zero followed by more digits is rejected, so "01" fails while "0" passes.
                  if (ipv4Byte == 0 && ipv4Pos != end) return null // Leading '0'.
                  ipv4Byte = ipv4Byte * 10 + (c - '0')
                  if (ipv4Byte > 255) return null // Byte too big.
                  end++
                }
                if (end - ipv4Pos == 0) return null // Empty byte.
                address[groupOffset++] = ipv4Byte.toByte()
                ipv4Pos = end
              }

              // Exactly four bytes must land, from pos - 2 to pos + 2; for example, "::ffff:1.2.3"
              // stops one byte short.
              if (groupOffset != pos + 2) {
                return null // Not enough bytes.
              }
              pos += 2
              // The inner loop runs to limit, so nothing can follow the IPv4 part.
              break // Success. We've parsed the IPv4 section.
            } else {
              return null // Wrong delimiter.
            }
          }
          groupStart = pointer
        }

        pointer = groupStart
        var groupValue = 0
        while (pointer < limit) {
          val hexDigit = HexParsing.parseHexDigit(input[pointer])
          if (hexDigit == -1) break
          // The length check below allows at most four digits, so the value fits in 16 bits; "db8"
          // gives 0x0DB8.
          groupValue = (groupValue shl 4) + hexDigit
          pointer++
        }
        val groupLength = pointer - groupStart
        if (groupLength == 0 || groupLength > 4) {
          return null // Group is the wrong size.
        }

        // Bytes are stored big-endian, so 0x0DB8 becomes 0x0D, 0xB8.
        address[pos++] = (groupValue.ushr(8) and 0xff).toByte()
        address[pos++] = (groupValue and 0xff).toByte()
      }

      if (pos != 16) {
        if (compressStart == -1) {
          return null // Address didn't have compression or enough groups.
        }
        // For "::1", compressStart and pos are 2 after '::', and group 1 fills bytes 2 and 3,
        // leaving pos at 4. The 2 bytes after compression move to 14 and 15, and bytes 2 to 13 are
        // zeroed.
        val bytesAfterCompression = pos - compressStart
        System.arraycopy(
          address,
          compressStart,
          address,
          16 - bytesAfterCompression,
          bytesAfterCompression
        )
        address.fill(
          element = 0,
          fromIndex = compressStart,
          toIndex = compressStart + 16 - pos
        )
      }

      // From 16 bytes, getByAddress returns an Inet4Address for an IPv4-mapped address, which is
      // the size-4 case in canonicalizeHost.
      return InetAddress.getByAddress(address)
    }

    @JvmStatic
    fun KeyValuePair.toUnitValue(): MetadataVersion = MetadataVersion.CURRENT

    @JvmField
    val HEX_DIGITS: CharArray = charArrayOf(
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    )

    /**
     * Returns a normalized host for [host] if it is a valid domain name or IP address.
     */
    @JvmStatic
    fun canonicalizeHost(host: String): String? {
      // If the input contains a :, it’s an IPv6 address.
      if (':' in host) {
        // If the input is encased in square braces "[...]", drop 'em.
        val inetAddress = when {
          // Brackets are dropped only when both are present; a lone '[' reaches the parser and
          // fails as an empty group.
          host.startsWith("[", ignoreCase = false) && host.endsWith("]", ignoreCase = false) -> {
            parseIpv6(1, host.length - 1, host)
          }

          else -> parseIpv6(0, host.length, host)
        } ?: return null
        val address = inetAddress.address
        if (address.size == 16) {
          // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
          var longest = 0
          var start = -1
          var pos = 0
          while (pos < address.size) {
            val currStart = pos
            while (pos < 16 && address[pos].toInt() == 0 && address[pos + 1].toInt() == 0) {
              pos += 2
            }
            val currLength = pos - currStart
            // A run must cover at least two groups, and the strict > keeps the first of equally
            // long runs. In 1:0:0:2:0:0:0:3, the run at byte 8 wins.
            if (currLength > longest && currLength >= 4) {
              longest = currLength
              start = currStart
            }
            // Skips the nonzero group that ended the run, or moves past 16 when the run reached
            // the end.
            pos += 2
          }
          // Emit each 2-byte group in hex, separated by ':'. The longest run of 0s is "::"
          val result = hx()
          pos = 0
          while (pos < address.size) {
            // This ':' and the next group's leading ':' form '::'; a run that ends the address
            // gets its second ':' below.
            if (pos == start) {
              result.o1(':'.code)
              pos += longest
              if (pos == 16) {
                result.o1(':'.code)
              }
            } else {
              if (pos > 0) {
                result.o1(':'.code)
              }
              // The two bytes are masked to unsigned and joined into one 16-bit group value before
              // they go to q1.
              result.q1(((address[pos].toInt() and 0xff shl 8) or (address[pos + 1].toInt() and 0xff)).toLong())
              pos += 2
            }
          }
          return result.U0()
        } else if (address.size == 4) {
          return inetAddress.hostAddress // An IPv4-mapped address.
        } else {
          throw AssertionError("Invalid IPv6 address: '$host'")
        }
      }
      try {
        // Convert to ASCII and lowercase.
        val result = IDN.toASCII(host)
          .lowercase(Locale.US)
        if (result.isEmpty()) return null

        // Reject control, non-ASCII and forbidden characters.
        if (result.any { c ->
            c <= '\u001f' || c >= '\u007f' || c in " #%/:?@[\\]"
          }) return null

        return result
      } catch (e: IllegalArgumentException) {
        // IDN.toASCII throws this for input it cannot convert, and such input is rejected like any
        // other invalid host.
        return null
      }
    }
  }
}
