/*
 * Shares one TaskResultBase instance constructed with the argument 0.
 */
package unnamed;

public final class ZeroSpecAlt extends TaskResultBase {
    public static final ZeroSpecAlt INSTANCE = new ZeroSpecAlt();
    public ZeroSpecAlt() {super(0);}
}
