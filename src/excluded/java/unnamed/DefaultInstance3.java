/*
 * Shared TaskResultBase instance that passes 0 to the superclass constructor.
 */
package unnamed;

public final class DefaultInstance3 extends TaskResultBase {
    public static final DefaultInstance3 INSTANCE = new DefaultInstance3();

    public DefaultInstance3() {
        super(0);
    }
}
