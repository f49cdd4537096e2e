/*
 * Abstract base that calls its superclass constructor with zero and declares a zero flag constant.
 */
package unnamed;

public abstract class AbstractFlaggedBase extends SplitInstallCallbackStub implements SplitInstallCallback {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractFlaggedBase() {
        super(0);
    }
}
