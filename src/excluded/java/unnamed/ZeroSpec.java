/*
 * Shares one TaskResultBase instance constructed with the argument 0.
 */
package unnamed;

public final class ZeroSpec extends TaskResultBase {
    public static final ZeroSpec INSTANCE = new ZeroSpec();
    public ZeroSpec() {super(0);}
}
