/*
 * Holds one shared int constant, UNSET, whose value is zero.
 */
package unnamed;

public final class Defaults6 {

  public static final int UNSET = 0;
}
