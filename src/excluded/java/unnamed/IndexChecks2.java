/*
 * Index guards that throw IndexOutOfBoundsException naming the bad value. Element indexes must be
 * below size, while the position checks accept an index equal to size and take their messages from
 * badPositionIndex.
 */
package unnamed;

public final class IndexChecks2 {
    public static void checkElementIndex(int index, int size) {

        if (index >= 0 && index < size) {
            return;
        }
        String message;
        // Index is checked before size. A non-negative failing index means either size is
        // negative, which is an illegal argument, or index is too large, e.g. index 5 with size 5.
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(MiscUtils3.concatWithNumber(size, "negative size: "));
            }
            message = LenientFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = LenientFormatter.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index > size) {throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return LenientFormatter.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size < 0) {

            throw new IllegalArgumentException(MiscUtils3.concatWithNumber(size, "negative size: "));
        } else {
            return LenientFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {

        // Only the first fault is reported: a start outside 0..size, then an end outside it, else
        // an end below start, e.g. start 3, end 2, size 5.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(

                         start < 0 || start > size ? badPositionIndex(start, size, "start index")
                         : end < 0 || end > size ? badPositionIndex(end, size, "end index")

                         : LenientFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", end, start));
        }
    }

}
