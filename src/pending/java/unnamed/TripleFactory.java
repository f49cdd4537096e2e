/*
 * Builds a FlowTask from the third argument, the stored owner and the first argument cast to
 * FlowEmitter; the second argument is ignored.
 */
package unnamed;

public final class TripleFactory implements TriFunction {
    public final FlowOwner owner;

    public TripleFactory(FlowOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowEmitter flowEmitter = (FlowEmitter) obj;
        return new FlowTask(obj3, this.owner, flowEmitter);
    }
}
