/*
 * Accepts only candidates that are MatchingCandidate instances; null yields false, and objects
 * that are not a Candidate throw ClassCastException.
 */
package unnamed;

import java.util.function.Predicate;

public final class InstanceOfPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return MatchingCandidate.class.isInstance((Candidate) obj);
    }
}
