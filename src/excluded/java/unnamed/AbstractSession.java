/*
 * Abstract session base whose constructor passes null to the remote service stub.
 */
package unnamed;

public abstract class AbstractSession extends RemoteServiceStub implements SessionContract {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    protected AbstractSession() {
        super(null);
    }
}
