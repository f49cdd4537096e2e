/*
 * Runs the action held by a BaseFactory.Entry input and returns its result.
 */
package unnamed;

public final class InvokerFunction implements UnaryFunction {

    @Override
    public final Object invoke(Object value) {
        BaseFactory.Entry entry = (BaseFactory.Entry) value;
        return entry.action.invoke();
    }
}
