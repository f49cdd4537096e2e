package unnamed

import java.io.EOFException

/**
 * Compares bytes[1 until bytesLimit], starting at segmentPos and following next when a segment
 * ends. Byte 0 is not checked here, so the caller must have matched it already.
 */
internal fun Segment.rangeEquals(
  segmentPos: Int,
  bytes: ByteArray,
  bytesLimit: Int
): Boolean {
  var segment = this
  var segmentPos1 = segmentPos
  var segmentLimit = segment.limit
  var data = segment.data

  for (i in 1 until bytesLimit) {
    if (segmentPos1 == segmentLimit) {
      // The data must hold enough bytes, because a null next throws here.
      segment = segment.next!!
      segmentPos1 = segment.pos
      segmentLimit = segment.limit
      data = segment.data
    }
    if (data[segmentPos1] != bytes[i]) return false
    segmentPos1++
  }

  return true
}

/**
 * Reads the bytes before the line terminator at [byteCount] as UTF-8 and then skips the terminator.
 * A carriage return right before it is dropped as well.
 */
@Throws(EOFException::class)
internal fun Buffer.readUtf8Line(byteCount: Long): String {
  if (byteCount > 0L) {
    val charLength = byteCount - 1L
    // Byte 13 is a carriage return. For "ab\r\n" with byteCount 3, this reads "ab" and skips both
    // terminator bytes.
    if (this[charLength] == 13.toByte()) {
      val s = readString(charLength, Charsets.UTF_8)
      skip(2L)
      return s
    }
  }
  // When byteCount is 0, this reads an empty string and skips only the terminator.
  val result = readString(byteCount, Charsets.UTF_8)
  skip(1L)
  return result
}

internal val HEX_DIGITS = "0123456789abcdef".toByteArray()

/**
 * Walks the trie of [options] over the bytes of this buffer and returns the index of the selected
 * option, or -1 if none matches. If the data runs out first, returns -2 when [selectTruncated] is set.
 */
internal fun Buffer.commonSelect(options: Options, selectTruncated: Boolean): Int {
  // An empty buffer counts as truncated data.
  val head = head ?: return if (selectTruncated) -2 else -1

  var s: Segment? = head
  var data = head.data
  var pos = head.pos
  var limit = head.limit

  val trie = options.trie
  var result = -1

  var triePos = 0

  navigateTrie@ while (true) {
    // Each node starts with scanOrSelect: a negative value means scan that many bytes, and a
    // non-negative value means select among that many choices.
    val scanOrSelect = trie[triePos++]

    // A value other than -1 means an option ends here, so the longest match seen so far is kept.
    val possibleResult = trie[triePos++]
    if (possibleResult != -1) {
      result = possibleResult
    }

    if (s == null) {
      break@navigateTrie
    }

    if (scanOrSelect < 0) {
      // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
      val scanByteCount = -1 * scanOrSelect
      val trieLimit = triePos + scanByteCount
      while (true) {
        // Masking with 0xff compares bytes as unsigned 0..255 values, as the trie stores them.
        val byte = data[pos++].toInt() and 0xff
        if (byte != trie[triePos++]) return result
        val scanComplete = (triePos == trieLimit)

        // Advance to the next buffer segment if this one is exhausted.
        if (pos == limit) {
          s = s!!.next!!
          pos = s.pos
          limit = s.limit
          data = s.data
          // The segments form a ring, so reaching head again means all the data has been consumed.
          if (s === head) {
            if (!scanComplete) break@navigateTrie // Out of data for this scan.
            s = null // No more segments. Select from here.
          }
        }

        if (scanComplete) {
          val nextStep = trie[triePos]
          // A non-negative step is the index of an option, and a negative step is the negated trie
          // position of the next node.
          if (nextStep >= 0) return nextStep
          triePos = -nextStep
          continue@navigateTrie
        }
      }
    } else {
      // Select: take one byte from the buffer and find a match in the trie.
      val selectChoiceCount = scanOrSelect
      val byte = data[pos++].toInt() and 0xff
      val selectLimit = triePos + selectChoiceCount
      while (true) {
        if (triePos == selectLimit) return result

        if (byte == trie[triePos]) {
          // Each choice's target sits selectChoiceCount entries after that choice byte.
          val nextStep = trie[triePos + selectChoiceCount]

          // Advance to the next buffer segment if this one is exhausted.
          if (pos == limit) {
            s = s!!.next!!
            pos = s.pos
            limit = s.limit
            data = s.data
            if (s === head) {
              s = null
            }
          }

          if (nextStep >= 0) return nextStep
          triePos = -nextStep
          break
        }

        triePos++
      }
    }
  }

  // The data ran out before the trie reached a decision.
  return if (selectTruncated) -2 else result
}
