package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MappedInvoker implements Function0 {
    public final Function0 delegate;
    public final int kind;

    public MappedInvoker(int i, Function0 invokable) {
        this.kind = i;
        this.delegate = invokable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Function0 invokable = this.delegate;
        // Kind 0 returns the delegate's result cast to Action. Any other kind runs the delegate
        // only for its effect and returns Unit.INSTANCE.
        switch (i) {
            case 0:
                return (Action) invokable.invoke();
            default:
                invokable.invoke();
                return Unit.INSTANCE;
        }
    }
}
