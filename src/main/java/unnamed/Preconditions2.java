/*
 * Static index checks that throw IndexOutOfBoundsException with a message from
 * Strings3.lenientFormat. They throw IllegalArgumentException when the size is negative and the
 * index is not. checkIndex accepts 0 <= index < size, and checkFromToIndex accepts 0 <= start <=
 * end <= size.
 */
package unnamed;

public final class Preconditions2 {
    public static void checkIndex(int index, int size) {
        String lenientFormat;
        if (index < 0 || index >= size) {
            // A negative index is reported before the size is looked at, so checkIndex(-1, -5)
            // reports the index rather than the size.
            if (index < 0) {
                lenientFormat = Strings3.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size < 0) {
                StringBuilder sb = new StringBuilder();
                sb.append("negative size: ");
                sb.append(size);
                throw new IllegalArgumentException(sb.toString());
            } else {
                lenientFormat = Strings3.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    public static void checkFromToIndex(int start, int end, int size) {
        String lenientFormat;
        if (start < 0 || end < start || end > size) {
            // Example with size 5: start -1 or start 6 reports the start, start 2 with end 7
            // reports the end, and start 2 with end 1 reports the order.
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    lenientFormat = Strings3.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                } else {
                    lenientFormat = outOfBoundsMessage(end, size, "end index");
                }
            } else {
                lenientFormat = outOfBoundsMessage(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * Returns the message rather than throwing it, except for a negative size, where it throws
     * IllegalArgumentException instead. For example, checkFromToIndex(0, 0, -1) reaches this
     * branch.
     */
    public static String outOfBoundsMessage(int index, int size, String description) {
        if (index < 0) {
            return Strings3.lenientFormat("%s (%s) must not be negative", description, Integer.valueOf(index));
        } else if (size >= 0) {
            return Strings3.lenientFormat("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("negative size: ");
            sb.append(size);
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
