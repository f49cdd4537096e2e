/*
 * Bit-level helpers that move a BitReader past a header and a payload, reading values only where
 * they decide how many bits come next. readPrefixedBits decodes a count spread over up to three
 * fields, and skipPayload uses it to learn how many entries follow. Bits are consumed in a fixed
 * order, so the reader must sit on the structure's first bit.
 */
package unnamed;

public final class BitReaderUtil {

  public static final class Sample {
    public int count;
    public long value;
    public int index;
  }

  /**
   * Reads a bits1-wide field, adds a bits2-wide field only if the first is all ones, and a
   * bits3-wide field only if the second is too; with widths 5, 8, 16, reading 31 then 10 gives 41.
   * Returns -1 when fewer bits remain than the next field needs.
   */
  public static int readPrefixedBits(BitReader reader, int bits1, int bits2, int bits3) {
        CommonUtils2.checkArgument(Math.max(Math.max(bits1, bits2), bits3) <= 31);
        int max1 = (1 << bits1) - 1;
        int max2 = (1 << bits2) - 1;
        // The sum is discarded; the call only checks that the largest result this method can
        // return fits in an int.
        CheckedMath.addExact(CheckedMath.addExact(max1, max2), 1 << bits3);
        if (reader.bitsLeft() < bits1) {
            return -1;
        }
        int result = reader.readBits(bits1);
        if (result == max1) {
            if (reader.bitsLeft() < bits2) {
                return -1;
            }
            int val2 = reader.readBits(bits2);
            result += val2;
            if (val2 == max2) {
                if (reader.bitsLeft() < bits3) {
                    return -1;
                }
                result += reader.readBits(bits3);
            }
        }
        return result;
    }

  /**
   * Always consumes 13 bits, plus 5 and 6 more when the two flags are set, so 13 to 24 bits in
   * all.
   */
  public static void skipHeader(BitReader reader) {
    reader.skipBits(3);
    reader.skipBits(8);
    boolean bit_rate_upper_flag = reader.readBoolean();
    boolean frequency_count_flag = reader.readBoolean();
    if (bit_rate_upper_flag) {
      reader.skipBits(5);
    }
    if (frequency_count_flag) {
      reader.skipBits(6);
    }
  }

  public static void skipPayload(BitReader reader) {
    int payloadType = reader.readBits(2);
    if (payloadType == 0) {
      reader.skipBits(6);
    } else {
      // Running out of bits makes readPrefixedBits return -1, so the count becomes 0 and the skips
      // below consume nothing; types above 2 stop after this count.
      int fullSamplesPerFrame = readPrefixedBits(reader, 5, 8, 16) + 1;
      if (payloadType == 1) {
        reader.skipBits(fullSamplesPerFrame * 7);
      } else if (payloadType == 2) {
        boolean hours24Flag = reader.readBoolean();
        // A set flag means 7 hour bits, 8 value bits and scale 1; a clear flag means 5, 6 and
        // scale 5, so a raw value of 36 scales to 180.
        int hoursScale = hours24Flag ? 1 : 5;
        int hoursBits = hours24Flag ? 7 : 5;
        int valueBits = hours24Flag ? 8 : 6;
        for (int i = 0; i < fullSamplesPerFrame; i++) {
          int scaledValue;
          if (reader.readBoolean()) {
            reader.skipBits(7);
            scaledValue = 0;
          } else {
            // Because && short-circuits, the hour field is read only when the 2-bit field equals
            // 3.
            if (reader.readBits(2) == 3 && reader.readBits(hoursBits) * hoursScale != 0) {
              reader.advanceBit();
            }
            scaledValue = reader.readBits(valueBits) * hoursScale;
            if (scaledValue != 0 && scaledValue != 180) {
              reader.advanceBit();
            }
            reader.advanceBit();
          }
          // When this flag is set, the entry also stands for the following one
          if (scaledValue != 0 && scaledValue != 180 && reader.readBoolean()) {
            i++;
          }
        }
      }
    }
  }
}
