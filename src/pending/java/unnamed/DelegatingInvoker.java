/*
 * A Kotlin Function0 that runs one of two calls, chosen by kind, on the stored target. Kind 0 asks
 * a StringResolver to resolve p0 with p1 as a String and returns that result; any other kind
 * applies p1 as an AttributeSet and p0 to a ProgressButtonView and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.util.AttributeSet;

// Delegating Function0 that forwards a stored target + 2 extra fields, based on an integer kind
public final class DelegatingInvoker implements Function0 {
    public final Object target;
    public final Object p1;
    public final int p0;
    public final int kind;

    /**
     * The parameter order is p0, then kind, then target, then p1, which differs from the field
     * order, so callers must pass arguments in this order.
     */
    public DelegatingInvoker(int p0, int kind, Object target, Object p1) {
        this.p0 = p0;
        this.kind = kind;
        this.target = target;
        this.p1 = p1;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The target and p1 are cast without checks, so they must match the branch chosen
                // by kind.
                return ((StringResolver) target).resolve(p0, (String) p1);
            }
            default: {
                int DEFAULT_STATE = ProgressButtonView.DEFAULT_STATE;
                ((ProgressButtonView) target).applyAttributes((AttributeSet) p1, p0);
                return Unit.INSTANCE;
            }
        }
    }
}
