package unnamed;

public final class MappedInvoker implements Invokable {
    public final Invokable delegate;
    public final int kind;

    public MappedInvoker(int i, Invokable invokable) {
        this.kind = i;
        this.delegate = invokable;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Invokable invokable = this.delegate;
        // Kind 0 returns the delegate's result cast to Action. Any other kind runs the delegate
        // only for its effect and returns UnitValue.INSTANCE.
        switch (i) {
            case 0:
                return (Action) invokable.invoke();
            default:
                invokable.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
