/*
 * Stores integers in a slots array paired with one control byte per slot, packed eight to a long
 * in control. contains mixes the element's hash, uses the low seven bits as a tag compared against
 * a whole eight-byte group at once, and uses the higher bits as the starting slot. It keeps
 * probing at growing offsets until a group holds a byte that passes the empty test. equals,
 * hashCode and toString scan the control longs in order, treat any byte below 128 as a full slot
 * and read the element at that slot's index. The code here only reads size, mask, control and
 * slots, so whatever fills them must keep them consistent.
 */
package unnamed

/** A set of integers backed by an open-addressing hash table with eight-byte control groups. */
abstract class IntSet
{
  // Count of stored elements; equals rejects sets whose counts differ before scanning any slot.
  @JvmField var size   : Int            = 0
  // ANDed into every computed slot index so probe positions wrap within the table.
  @JvmField var mask   : Int            = 0
  // Because contains always reads control[pageIndex + 1], the array needs a long beyond the one
  // holding the last group's start.
  @JvmField var control: LongArray      = HashTableUtils.EmptyControlBytes
  @JvmField var slots  : IntArray  = EmptySlots

  fun contains(element: Int): Boolean
  {
    val hash     = element.hashCode()
    val mixed    = hash * -0x3361d2af
    val mixedInt = mixed xor (mixed shl 16)
    // The low seven bits are the tag matched against control bytes, and the remaining bits pick
    // the starting slot.
    val h2       = mixedInt and 0x7F
    var index    = mask and (mixedInt ushr 7)
    var step     = 0
    while (true)
    {
      // Read the eight control bytes starting at index, which may straddle two longs
      val pageIndex = index shr 3
      val shift     = (index and 7) shl 3
      // A shift of 0 makes shl 64 a no-op on the JVM, so the sign-derived mask drops the upper
      // long then; e.g. index 11 gives pageIndex 1, shift 24, bytes 3–7 of control[1] then bytes
      // 0–2 of control[2].
      val group     = (control[pageIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63) or (control[pageIndex] ushr shift)
      val s = h2 * 0x0101010101010101L xor group
      // XOR leaves a zero byte where a control byte equals h2, and this sets those bytes' high
      // bits; each candidate is confirmed against slots.
      var matchBitIterator = s.inv() and (s - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
      while (matchBitIterator != 0L)
      {
        // Adds the candidate's byte position to index and wraps by mask, since a group may run
        // past the table's end.
        val matchBit = ((matchBitIterator.countTrailingZeroBits() shr 3) + index) and mask
        if (slots[matchBit] == element)
        {
          return true
        }
        matchBitIterator = matchBitIterator and (matchBitIterator - 1L)
      }
      // An empty slot in the group ends the probe sequence
      val emptyBitIterator = group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
      if (emptyBitIterator != 0L)
      {
        return false
      }
      // Offsets grow by 8, 16, 24 and so on, so each round jumps farther than the last.
      step += 8
      index = (index + step) and mask
    }
  }

  override fun equals(other: Any?): Boolean
  {
    if (other === this) return true
    if (other !is IntSet) return false
    if (other.size != size) return false
    val slots    = slots
    val controlPages0 = control
    val lastPageIndex0 = controlPages0.size - 2
    if (lastPageIndex0 >= 0) {
      var page0Index = 0;
      do{
          var page = controlPages0[page0Index];
          // Skip groups without any full slot
          if ((page.inv() shl 7) and page and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              // Reads seven bytes from the last scanned long and eight from every other; e.g.
              // three control longs give lastPageIndex0 1, so long 0 yields 8 and long 1 yields 7.
              val page0SkipCount = 8 - ((page0Index - lastPageIndex0).inv() ushr 31);
              for (pageSkipIndex in 0 until page0SkipCount) {
                  // The low byte is the current slot's control byte, and shifting page right by 8
                  // after each slot brings the next one down.
                  if (page and 0xFFL < 128L && !other.contains(slots[(page0Index shl 3) + pageSkipIndex])) {
                      return false;
                  }
                  page = page shr 8;
              }

              if (page0SkipCount != 8) break;
          }

          if (page0Index == lastPageIndex0) break;
          page0Index += 1;
      } while(true)

    }
    return true;
  }

  override fun hashCode(): Int
  {
    var result   = 0
    val slots    = slots
    val controlPages0 = control
    val lastPageIndex0 = controlPages0.size - 2
    if (lastPageIndex0 >= 0) {
      var page0Index = 0;
      do{
          var page = controlPages0[page0Index];
          // Skip groups without any full slot
          if ((page.inv() shl 7) and page and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              val page0SkipCount = 8 - ((page0Index - lastPageIndex0).inv() ushr 31);
              for (pageSkipIndex in 0 until page0SkipCount) {
                  if (page and 0xFFL < 128L) {
                      // Summing ignores slot order, so equal sets with different layouts hash
                      // alike; overflow wraps.
                      result += slots[(page0Index shl 3) + pageSkipIndex].hashCode()
                  }
                  page = page shr 8;
              }

              if (page0SkipCount != 8) break;
          }

          if (page0Index == lastPageIndex0) break;
          page0Index += 1;
      } while(true)

    }
    return result;
  }

  override fun toString(): String = buildString {
    append('[')
    var first = 0;
    val slots    = slots
    val controlPages0 = control
    val lastPageIndex0 = controlPages0.size - 2
    if (lastPageIndex0 >= 0) {
      var page0Index = 0;
      do{
          var page = controlPages0[page0Index];
          // Skip groups without any full slot
          if ((page.inv() shl 7) and page and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
              val page0SkipCount = 8 - ((page0Index - lastPageIndex0).inv() ushr 31);
              for (pageSkipIndex in 0 until page0SkipCount) {
                  if (page and 0xFFL < 128L) {
                      val element = slots[(page0Index shl 3) + pageSkipIndex]
                      if (first == -1)
                      {
                        append("...")
                        return@buildString
                      }
                      // Puts a separator before every element except the first.
                      if (first != 0)
                      {
                        append(", ")
                      }
                      append(element)
                      first += 1
                  }
                  page = page shr 8;
              }

              if (page0SkipCount != 8) break;
          }

          if (page0Index == lastPageIndex0) break;
          page0Index += 1;
      } while(true)

    }
    append(']')
  }
}
