/*
 * Checks, joins, fills and converts char arrays, and on every call rewrites the shared counters
 * start and end, each set to the other plus a fixed offset, modulo 128. Several calls throw when a
 * new counter value has a certain parity, so results depend on which calls ran before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class CharArrays {
  // Counters mixed on every call; some odd values make a call throw.
  public static int start = 1;
  public static int end;

  static {
    // The xor-plus-shifted-and form is addition: n is 82, n1 is 166 and n2 is -82, so end starts
    // at 84.
    int n = 1 ^ 0x53;
    int n1 = (1 & 0x53 | n) << 1;
    int n2 = -n;
    end = ((n1 ^ n2) + ((n2 & n1) << 1)) % 128;
  }

  public static boolean isNullOrEmpty(char[] chars) {
    int n = start;
    int n1 = n & 0x1b;
    // n2 is start + 27: a start of 1 gives 28, which is even, so the call goes on; an even start
    // gives an odd sum and throws.
    int n2 = (~n1 & (n | 0x1b)) + (n1 << 1);
    end = n2 % 128;
    if (n2 % 2 != 0) {
      throw null;
    }
    if (chars != null) {
      int n3 = n | 0x45;
      end = ((n3 << 1) - (n3 & ~(n & 0x45))) % 128;
      if (chars.length != 0) {
        int n4 = n & 0x65;
        int n5 = n4 + (n ^ 0x65 | n4);
        end = n5 % 128;
        if (n5 % 2 != 0) {
          throw null;
        }
        return false;
      }
    }
    // Null or zero-length input lands here: end becomes start + 65 and the result is true.
    int n3 = n & ~0x41 | ~n & 0x41;
    int n4 = (n & 0x41) << 1;
    end = ((n3 & n4) + (n3 | n4)) % 128;
    return true;
  }

  public static String concatChars(ArrayList arrayList) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator iterator = arrayList.iterator();
    int n = start;
    // Offsets of 49 before the loop, 121 and 39 per element, and 57 at the end are added to start;
    // an odd final sum throws.
    end = (((n | 0x31) << 1) - (n ^ 0x31)) % 128;
    while (iterator.hasNext()) {
      int n1 = start;
      end = (-2 - ~(((n1 | 0x7a) << 1) - (n1 ^ 0x7a))) % 128;
      // Each element must be a char[]; [['a','b'],['c']] joins to "abc".
      stringBuilder.append((char[]) iterator.next());
      int n2 = start;
      int n3 = n2 ^ 0x27;
      int n4 = (n2 & 0x27 | n3) << 1;
      int n5 = -n3;
      end = (((n4 | n5) << 1) - (n4 ^ n5)) % 128;
    }
    String string = stringBuilder.toString();
    int n1 = start;
    int n2 = ((n1 | 0x39) << 1) - (~n1 & 0x39 | n1 & ~0x39);
    end = n2 % 128;
    if (n2 % 2 != 0) {
      throw null;
    }
    return string;
  }

  public static void zeroOut(char[] arrC) {
    int n = end;
    int n1 = n & 0x4d;
    int n2 = n ^ 0x4d | n1;
    start = ((n1 & n2) + (n2 | n1)) % 128;
    if (CharArrays.isNullOrEmpty(arrC)) {
      int n3 = end;
      int n4 = n3 & 1;
      start = (((n3 ^ 1 | n4) << 1) - ((n3 | 1) & ~n4)) % 128;
      return;
    }
    // Writes the digit character '0' into every slot, so {'a','b'} becomes {'0','0'}.
    Arrays.fill(arrC, '0');
    end = (start + 75) % 128;
  }

  public static char[] toChars(String string) {
    int n = end;
    start = ((n ^ 0x21) + ((n & 0x21) << 1)) % 128;
    if (string != null) {
      start = ((n & ~0x4b | ~n & 0x4b) + ((n & 0x4b) << 1)) % 128;
      if (!string.isEmpty()) {
        char[] arrc = string.toCharArray();
        end = (start + 81) % 128;
        return arrc;
      }
    }
    // Null and empty strings both give a fresh zero-length array; start becomes end + 31, and an
    // even value throws.
    char[] arrc = new char[0];
    int n1 = end;
    int n2 = n1 & 0x1f;
    int n3 = ((n1 | 0x1f) & ~n2) + (n2 << 1);
    start = n3 % 128;
    if (n3 % 2 == 0) {
      throw null;
    }
    return arrc;
  }

  public static String fromChars(char[] chars) {
      int n = start;
      int n1 = n & 0x19;
      end = CounterMath.next(n1, ~(n ^ 0x19 | n1), 1, 128);
      if (chars != null) {
          int n2 = n & 0x3d;
          int n3 = -(-(n ^ 0x3d | n2));
          int n4 = (n2 ^ n3) + ((n3 & n2) << 1);
          end = n4 % 128;
          if (n4 % 2 != 0) {
              int length = chars.length;
              throw null;
          }
          // Only a non-empty array becomes a String; null and empty input fall through and return
          // null.
          if (chars.length != 0) {
              String string = new String(chars);
              int n5 = start;
              int n6 = (n5 ^ 0x37) + ((n5 & 0x37) << 1);
              end = n6 % 128;
              if (n6 % 2 != 0) {
                  int quotient = 81 / 0;
              }
              return string;
          }
      }
      int n2 = end;
      int n3 = (n2 & 0x2c) + (n2 | 0x2c) - 1;
      start = n3 % 128;
      if (n3 % 2 == 0) {
          int quotient = 70 / 0;
      }
      return null;
  }

}
