/*
 * On each invoke, computes anew the wrapper's type projection for its own bound.
 */
package unnamed;

public final class ValueProvider7 implements Function0 {

    public final UpperBoundWrapper wrapper;

    public ValueProvider7(UpperBoundWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke() {
        return wrapper.getTypeProjectionBase(wrapper.bound);
    }
}
