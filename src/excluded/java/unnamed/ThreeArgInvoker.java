/*
 * TriFunction that ignores its first two arguments. It casts the third to CoroutineContext and
 * passes it, with the stored function and argument, to ByteBuffer2.callWithContext, then returns
 * Unit.
 */
package unnamed;

public final class ThreeArgInvoker implements TriFunction {
    public final Function1 function;
    public final Object argument;

    public ThreeArgInvoker(Function1 function, Object arg) {
        this.function = function;
        this.argument = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ByteBuffer2.callWithContext(this.function, this.argument, (CoroutineContext) obj3);
        return Unit.INSTANCE;
    }
}
