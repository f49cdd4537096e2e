/*
 * Event that passes its two stored ints to onPairChanged on each listener it is invoked with. Each
 * listener is cast to ProgressBuilder.Listener.
 */
package unnamed;

public final class IntPairInvoker implements ListenerSet3.Event2 {
    public final int first;
    public final int second;

    public IntPairInvoker(final int first, final int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(final Object o) {
        ((ProgressBuilder.Listener)o).onPairChanged(this.first, this.second);
    }

}
