/*
 * Holds a static count starting at zero and a step of one, shared by every user of the class.
 */
package unnamed;

public class SharedCounter {
    public static int count = 0;
    public static int step = 1;
}
