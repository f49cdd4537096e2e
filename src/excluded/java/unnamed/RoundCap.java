/*
 * A StatusResult built with code 2 and two nulls, printed as [RoundCap].
 */
package unnamed;

public final class RoundCap
extends StatusResult {
    public RoundCap() {
        super(2, null, null);
    }

    @Override
    public final String toString() {
        return "[RoundCap]";
    }
}
