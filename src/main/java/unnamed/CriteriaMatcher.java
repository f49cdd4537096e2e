/*
 * Tests one host configuration condition against user values fixed at construction: a country, a
 * level, a membership group, a boolean and a label. Each condition subtype is checked against one
 * of those values, and the outcome is returned as a boxed Boolean.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CriteriaMatcher implements Function1 {
    public final String country;
    public final int level;
    public final HostConfig.Condition.MembershipType group;
    public final boolean expected;
    public final String label;

    public CriteriaMatcher(String country, int level, HostConfig.Condition.MembershipType group, boolean expected, String label) {
        this.country = country;
        this.level = level;
        this.group = group;
        this.expected = expected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object inputObj) {
        HostConfig.Condition condition = (HostConfig.Condition) inputObj;
        // A null condition fails here, before any type test.
        Intrinsics.checkNotNullParameter(condition, "it");

        if (condition instanceof HostConfig.Condition.Country) {
            return ((HostConfig.Condition.Country) condition).getCountries().contains(country);
        }

        if (condition instanceof HostConfig.Condition.RideCount) {
            int min = ((HostConfig.Condition.RideCount) condition).getMin();
            // The minimum is inclusive: with min 3, level 3 matches and level 2 does not.
            return level >= min;
        }

        if (condition instanceof HostConfig.Condition.Membership) {
            Iterable value = (Iterable) ((HostConfig.Condition.Membership) condition).getValue();
            // Matches by equals on the group; an empty membership list never matches.
            return CollectionsKt.contains(value, group);
        }

        if (condition instanceof HostConfig.Condition.Authorization) {
            boolean value = ((HostConfig.Condition.Authorization) condition).getValue();
            // Matches when both values agree, whether both true or both false.
            return expected == value;
        }

        if (condition instanceof HostConfig.Condition.User) {
            Iterable value = (Iterable) ((HostConfig.Condition.User) condition).getValue();
            return CollectionsKt.contains(value, label);
        }

        // Reached for any other Condition subtype, as an exhaustive Kotlin when does.
        throw new NoWhenBranchMatchedException();
    }
}
