/*
 * Abstract base that passes null to its parent constructor; DEFAULT_FLAGS is 0.
 */
package unnamed;

public abstract class NoOpBase extends AbstractNoOp implements NoOpContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected NoOpBase() {
        super(null);
    }
}
