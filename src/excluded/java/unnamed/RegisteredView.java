/*
 * Abstract description of a registered view whose parts subclasses supply; toString shows only the
 * selector and the view, and leaves out the other three getters.
 */
package unnamed;

public abstract class RegisteredView {
    public abstract int getInstrumentType();

    public abstract Selector getSelector();

    public abstract StackTraceProvider getStrategy();

    public abstract TaggedDecoder getLifecycle();

    public abstract ViewHandle getView();

    @Override
    public final String toString() {
        return "RegisteredView{instrumentSelector=" + getSelector() + ", view=" + getView() + "}";
    }
}
