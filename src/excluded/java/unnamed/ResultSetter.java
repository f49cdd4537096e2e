/*
 * Callback whose three arguments are cast but not used. It stores newState.Z into owner through
 * the Kv1.b field updater and passes the same value to owner.B.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResultSetter implements ME0 {
    public final Kv1.cON newState;

    public final Kv1 owner;

    public ResultSetter(Kv1 owner, Kv1.cON newState) {
        this.owner = owner;
        this.newState = newState;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        Throwable cause = (Throwable)o;
        HT2 unit = (HT2)o2;
        jZ context = (jZ)o3;
        AtomicReferenceFieldUpdater updater = Kv1.b;
        updater.set(owner, this.newState.Z);
        this.owner.B(this.newState.Z);
        // The updater write happens before owner.B runs.
        return HT2.C;
    }
}
