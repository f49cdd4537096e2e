/*
 * Holds a fixed list of the integers 1, 2, 3 and 7; Arrays.asList makes it fixed-size.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ValidCodes {
    public static final List<Integer> VALUES = Arrays.asList(1, 2, 3, 7);
}
