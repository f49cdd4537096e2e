/*
 * Static helpers for int values: checked or clamped narrowing from long, big-endian decoding of
 * four bytes, decimal parsing to Integer, and conversion between int arrays and Integer lists.
 * asList and subList return IntArrayView, a fixed-size List that reads and writes straight through
 * to a shared int array between start and end. toIntArray copies back out of such a view. The
 * methods keep no state; the protected constructor only passes 0 to TaggedDecoder.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntUtils extends TaggedDecoder {
    /**
     * Wraps the caller's array without copying, so later writes to the array show up in the list,
     * and set on the list writes into the array. An empty array yields Collections.emptyList()
     * instead of a view.
     */
    public static List<Integer> asList(int... array) {
        if (array.length == 0) {
            return Collections.emptyList();
        }
        return new IntArrayView(0, array.length, array);
    }

    /**
     * Narrows by cast and passes whether the cast kept the value to checkArgument. For example,
     * 4294967296L casts to 0, so the comparison is false, while -5L round-trips unchanged.
     */
    public static int checkedToInt(long l) {
        int result = (int)l;
        CoroutineLauncher.checkArgument(l, "Out of range: %s", result == l);
        return result;
    }

    /**
     * Reads the first four bytes big-endian and ignores any bytes after them; fewer than four
     * throws IllegalArgumentException with both lengths in the message. For example, {0x12, 0x34,
     * 0x56, 0x78} gives 0x12345678 and {-1, -1, -1, -1} gives -1.
     */
    public static int bytesToInt(byte array[]) {
        boolean x = array.length >= 4;
        int value = array.length;
        if (x == false) {
            throw new IllegalArgumentException(SharedHelpers2.lenientFormat("array too small: %s < %s", new Object[] { Integer.valueOf(value), Integer.valueOf(4) }));
        }

        // This implementation treats sign bits like all other bits.
        return array[0] << 24 | (array[1] & 0xFF) << 16 | (array[2] & 0xFF) << 8 | (array[3] & 0xFF);
    }

    /**
     * Clamps instead of wrapping: 3000000000L returns Integer.MAX_VALUE, whereas a plain cast
     * would give -1294967296.
     */
    public static int saturatedToInt(long l) {
        if (l > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (l < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int)l;
    }

    public static int[] toIntArray(Collection<? extends Number> collection) {
        // A view is copied straight from its backing range, so only the elements between start and
        // end are returned.
        if (collection instanceof IntArrayView) {
            IntArrayView arrayView = (IntArrayView)collection;
            return Arrays.copyOfRange(arrayView.array, arrayView.start, arrayView.end);
        }
 
        // Snapshots the collection first so the array length matches the elements read. Each
        // element is narrowed by intValue, so a Long 4294967297L becomes 1 and a Double 2.9
        // becomes 2.
        Object[] values = collection.toArray();
        int array[] = new int[values.length];
        for (int i = 0; i < array.length; i++) {
            Object value = values[i];
            // Throws NullPointerException for a null element before the Number cast.
            value.getClass();
            array[i] = ((Number)value).intValue();
        }
        return array;
    }

    /**
     * Parses an optionally minus-signed decimal string. It returns null instead of throwing when
     * the string is empty, is only a sign, contains a non-digit or does not fit in an int. A null
     * string throws NullPointerException at the getClass call.
     */
    public static Integer parseInt(String str) {
        str.getClass();
        Long result = null;
        if (!str.isEmpty()) {
            int index = 0;
            if (str.charAt(0) == '-') {
                index = 1;
            }
            // A lone "-" leaves index equal to the length and falls through to null.
            if (index != str.length()) {
                int index1 = index + 1;
                int radix = 10;

                char c = str.charAt(index);
                int digit;
                // Characters at or above 0x80 are never digits; smaller ones are looked up in the
                // table, and only values from 0 to 9 are accepted.
                if (c < '\u0080') {
                    digit = LongHasher.DigitTable.VALUES[c];
                } else {
                    digit = -1;
                }

                if (digit >= 0 && digit < radix) {
                    // Accumulated negatively so that Long.MIN_VALUE can be represented
                    long accumulated = -digit;
                    // Any accumulated value below this limit would overflow when multiplied by 10,
                    // so reaching it ends the loop as invalid.
                    long limit = Long.MIN_VALUE / radix;
                    boolean valid = true;
                    while (index1 < str.length()) {

                        int index2 = index1 + 1;
                        int digit2;
                        char ch = str.charAt(index1);
                        if (ch < '\u0080') {
                            digit2 = LongHasher.DigitTable.VALUES[ch];
                        } else {
                            digit2 = -1;
                        }

                        if (digit2 < 0 || digit2 >= radix || accumulated < limit) {
                            valid = false;
                            break;
                        }

                        long multiplied = accumulated * radix;
                        // Rejects the case where subtracting the next digit would go past
                        // Long.MIN_VALUE.
                        if (multiplied < digit2 + Long.MIN_VALUE) {
                            valid = false;
                            break;
                        }

                        // For "123" the total runs -1, -12, -123, and the sign is applied after
                        // the loop.
                        accumulated = multiplied - digit2;
                        index1 = index2;
                    }
                    if (valid) {
                        // With a leading minus the negative total is kept as is; otherwise it is
                        // negated. Long.MIN_VALUE has no positive long, so in that case result
                        // stays null.
                        if (index != 0) {
                            result = accumulated;
                        } else if (accumulated != Long.MIN_VALUE) {
                            result = -accumulated;
                        }
                    }
                }
            }
        }
        // The long result is accepted only if it survives narrowing, so "2147483648" returns null
        // while "-2147483648" returns Integer.MIN_VALUE.
        return result != null && result.longValue() == result.intValue() ? Integer.valueOf(result.intValue()) : null;
    }

    protected IntUtils() {
        super(0);
    }

    /**
     * Fixed-size List view over array positions start up to end. It supports get and set, but add
     * and remove are rejected by AbstractList.
     */
    public static final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
        public final int[] array;
        public final int start;
        public final int end;

        /**
         * Stores the array reference as given. Callers must keep 0 <= start <= end <=
         * array.length, since nothing is checked here.
         */
        public IntArrayView(int start, int end, int[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override
        public final boolean contains(Object obj) {
            // Non-Integer arguments, including Long, are never contained, even when they are
            // numerically equal.
            if (obj instanceof Integer) {
                int number = (Integer)obj;
                int start = this.start;
                while (start < this.end) {
                    if (this.array[start] == number) {
                        return true;
                    }
                    start++;
                }
            }
            return false;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Two views compare element by element across their own ranges, so views over
            // different arrays or offsets can still be equal.
            if (obj instanceof IntArrayView) {
                IntArrayView arrayView = (IntArrayView) obj;
                int size = size();
                if (arrayView.size() != size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    if (array[start + i] != arrayView.array[arrayView.start + i]) {
                        return false;
                    }
                }
                return true;
            }
            // Any other object falls back to AbstractList.equals, which compares against other
            // lists element by element.
            return super.equals(obj);
        }

        @Override
        public final Object get(int index) {
            CoroutineLauncher.checkElementIndex(index, size());
            return array[start + index];
        }

        /**
         * Follows the List hashCode formula with each int as its own Integer hash, so it matches
         * an ArrayList of the same values. For example, [1, 2] hashes to 31 * (31 + 1) + 2 = 994.
         */
        @Override
        public final int hashCode() {
            int hash = 1;
            for (int i = start; i < end; i++) {
                hash = 31 * hash + array[i];
            }
            return hash;
        }

        @Override
        public final int indexOf(Object obj) {
            int found;
            if (obj instanceof Integer) {
                int number = (Integer)obj;
                int start = this.start;
                while (true) {
                    
                    if (start >= end) {
                        found = -1;
                        break;
                    } else if (array[start] == number) {
                        found = start;
                        break;
                    } else {
                        start = start + 1;
                    }
                }
                if (found >= 0) {
                    // The match is found as an absolute array index and converted back to a view
                    // index; in a view starting at 3, a hit at array[5] returns 2.
                    return found - this.start;
                }
            }
            return -1;
        }

        @Override
        public final boolean isEmpty() {
            // Reports non-empty without checking size; the factory methods here return
            // Collections.emptyList() rather than an empty view.
            return false;
        }

        @Override
        public final int lastIndexOf(Object obj) {
            int found;
            if (obj instanceof Integer) {
                int number = (Integer)obj;
                int end = this.end;
                while (true) {

                    // Scans backward from end, so the highest matching position in the range is
                    // returned.
                    if (end - 1 >= start) {
                        --end;
                        if (array[end] == number) {
                            found = end;
                            break;
                        }
                    } else {
                        found = -1;
                        break;
                    }
                }

                if (found >= 0) {
                    return found - start;
                }
            }
            return -1;
        }

        @Override
        public final Object set(int index, Object obj) {
            // The cast runs before the bounds check, so a non-Integer throws ClassCastException
            // first. A null passes the cast and the check, then throws NullPointerException at
            // getClass before the array is written.
            Integer newValue = (Integer) obj;
            CoroutineLauncher.checkElementIndex(index, size());
            int origIndex = start + index;
            int orig = array[origIndex];
            newValue.getClass();
            array[origIndex] = newValue;
            // Returns the previous value, as List.set requires; the change is visible through
            // every view that shares the array.
            return orig;
        }

        @Override
        public final int size() {
            return end - start;
        }

        @Override
        public final List<Integer> subList(int fromIndex, int toIndex) {
            CoroutineLauncher.checkPositionIndexes(fromIndex, toIndex, size());
            if (fromIndex == toIndex) {
                return Collections.emptyList();
            }
            return new IntArrayView(fromIndex + start, toIndex + start, array);
        }

        @Override
        public final String toString() {
            // Pre-sizes the buffer at five characters per element. It appends array[start] before
            // checking the range, so it relies on the view holding at least one element.
            StringBuilder builder = new StringBuilder(size() * 5);
            builder.append('[').append(array[start]);
            int i = start;
            while (true) {
                i = i + 1;
                if (i >= end) break;

                builder.append(", ").append(array[i]);
            }
            builder.append(']');
            return builder.toString();
        }
    }
}
