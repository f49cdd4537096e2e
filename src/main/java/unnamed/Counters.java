/*
 * Holds two mutable static ints: counter starts at zero and defaultValue at one.
 */
package unnamed;

public final class Counters {
    public static int counter;
    public static int defaultValue = 1;
}
