/*
 * Abstract binder base that passes a null descriptor up to RemoteServiceStub and defines a zero
 * flags constant.
 */
package unnamed;

public abstract class AbstractBinderBase extends RemoteServiceStub implements RemoteBinderInterface {
    public static final int FLAGS_NONE;

    static {
        FLAGS_NONE = 0;
    }

    protected AbstractBinderBase() {
        super(null);
    }
}
