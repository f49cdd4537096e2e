/*
 * Extends Signature3 with one withArguments call that returns a ChainedBuilder, so calls can
 * chain.
 */
package unnamed;

import java.util.ArrayList;

public interface ChainedBuilder extends Signature3 {
    ChainedBuilder withArguments(UpperBound upperBound, ArrayList arrayList, UpperBound upperBound2, Pair2 pair2);
}
